/*
 * Asks for a phone number, checks it, and hands it to InputSmsCodeActivity for an SMS-code login.
 * An EventBus "finish" message closes this screen, and onDestroy unregisters it from the default
 * bus.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgLoginActivity extends BaseActivity {


    TextView titleBack;
    EditText etInputPhone;
    Button btSure;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_msglogin;
    }

    /**
     * Events carrying any message other than "finish" are ignored.
     */
    @Subscribe
    public void finishThis(EventStrBean eventStrBean) {
        if ("finish".equals(eventStrBean.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_sure:
                // Whitespace is trimmed before the checks, so input of only spaces counts as
                // empty.
                final String phone = etInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!Utils.checkCellphone(phone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                // Passes the checked phone under "memberPhone" and the value "smsLogin" under
                // "flag". This screen stays open until back is pressed or a "finish" event
                // arrives.
                Intent intent = new Intent(this, InputSmsCodeActivity.class);
                intent.putExtra("memberPhone", phone);
                intent.putExtra("flag", "smsLogin");
                startActivity(intent);
                break;
        }
    }
}
