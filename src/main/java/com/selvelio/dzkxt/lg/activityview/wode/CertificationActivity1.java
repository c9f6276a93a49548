/*
 * Shows an ID-card entry form for verification. The user must tick the agreement box and enter a
 * card number that passes Utils.isIDCard; the number and name are then saved through the inherited
 * editor and CertificationActivity2 opens. The class overrides the BaseActivity hooks
 * getLayoutResID, initView and initData, and the agreement link opens MyWebView on a privacy page
 * under ConVers.baseHttp.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvelio.dzkxt.lg.activityview.MyWebView;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 实名认证
 */

public class CertificationActivity1 extends BaseActivity {


    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.et_input_card)
    EditText etInputCard;
    @BindView(R.id.ck_login)
    CheckBox ckLogin;
    @BindView(R.id.tv_user_rule)
    TextView tvUserRule;
    @BindView(R.id.bt_certification1)
    Button btCertification1;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_certification1;
    }


    @Override
    public void initView() {
        titleTv.setText("实名认证");
    }

    @Override
    public void initData() {

    }


    /**
     * One handler serves all three ids and is wired by the generated view binder; the switch picks
     * the action by view id.
     */
    @OnClick({R.id.title_back, R.id.tv_user_rule, R.id.bt_certification1})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_certification1:
                // The agreement check comes first, so an unticked box is reported even when both
                // fields are empty.
                if(!ckLogin.isChecked()){
                    showToast("请先同意用户协议！");
                    return;
                }
                // Both values are trimmed, so " 123 " is checked as "123". The name is not
                // validated and is saved as entered.
                String idCard = etInputCard.getText().toString().trim();
                String idName = etInputName.getText().toString().trim();
                //身份证号验证
                if (idCard == null || "".equals(idCard)) {
                    showToast("身份证号不能为空！");
                    return;
                }
                if (!Utils.isIDCard(idCard)) {
                    showToast("身份证号格式有误！");
                    return;
                }
                // Both values are committed under the keys "idenitifyCard" and "idenitifyName"
                // before jumpView opens CertificationActivity2, and any reader must use these
                // exact spellings.
                editor.putString("idenitifyCard",idCard);
                editor.putString("idenitifyName",idName);
                editor.commit();
                jumpView(this, CertificationActivity2.class, null);
                break;
            case R.id.tv_user_rule:
                Intent intent = new Intent(mActivity, MyWebView.class);
                // The page path is appended to ConVers.baseHttp and passed under the "url" extra.
                intent.putExtra("url", ConVers.baseHttp + "/pages/privacy_agrement.html");
                startActivity(intent);
                break;
        }
    }


}
