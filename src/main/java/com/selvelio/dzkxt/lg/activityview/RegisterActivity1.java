/*
 * First registration step: the user enters a phone number, and after validation the number is
 * passed to InputSmsCodeActivity. The extras are the trimmed number, a display form of it from
 * Utils.getShowPhone, and a "register" flag. The generated binder fills the view fields and routes
 * both clicks to onViewClick. The back title simply finishes the screen.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity1 extends BaseActivity{
    TextView tvBack;
    EditText etPhonenum;
    Button btNowRegist;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    public void initData() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
    }
    private TimerTask timerTask;
    private Timer timer;
    private int time=60;
    /**
     * Once time has reached zero or below, the handler stops the timer and restores the countdown
     * to 60 so the next run starts full.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time<=0){
                timer.cancel();
                time=60;}
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvBack, etPhonenum and btNowRegist and attaches the click handlers; binding throws
        // if the layout lacks any of those ids.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register1;
    }

    @Override
    public void initView() {

    }

    /**
     * Both bound views share this handler, which tells them apart by view id.
     */
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_now_regist:
                // isNull returns true when the input is valid, so a false result stops here after
                // its toast.
                if(!isNull())
                    return;

                String memberPhone = etPhonenum.getText().toString().trim();
                String showPhone= Utils.getShowPhone(memberPhone);
                Intent intent =new Intent(RegisterActivity1.this,InputSmsCodeActivity.class);
                intent.putExtra("memberPhone",memberPhone);
                intent.putExtra("showPhone",showPhone);
                // The flag tells the SMS-code screen that this is the registration flow.
                intent.putExtra("flag","register");
                startActivity(intent);
                break;
        }
    }
    /**
     * Returns true only when the trimmed number is non-empty and passes Utils.checkCellphone.
     * Otherwise it shows a toast and returns false. For example, "   " trims to "" and gets the
     * empty-number toast without the format check running.
     */
    private boolean isNull() {
        if("".equals(etPhonenum.getText().toString().trim())){
            showToast("手机号码不能为空！");
            return false;}
        else if(!Utils.checkCellphone(etPhonenum.getText().toString().trim())){
            showToast("手机号码格式不正确！");
            return false;
        }
        return true;}
}
