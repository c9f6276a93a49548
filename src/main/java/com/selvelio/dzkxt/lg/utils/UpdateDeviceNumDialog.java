/*
 * A confirm dialog. "Change device" dismisses it and opens the SMS-code screen with the given
 * phone number and the "smsLogin" flag; cancel only dismisses. The Activity is held so the next
 * screen can be started from it.
 */
package com.selvelio.dzkxt.lg.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.InputSmsCodeActivity;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 登录返回"用户的设备号错误"时弹出：账号绑定的是别的设备，"更换设备"走短信验证码登录
 * （InputSmsCodeActivity，flag "smsLogin"），验证后 SetPwdActivity 以本机设备号提交 loginByMsg，账号即改绑到本机。
 * 密码在那里重新设置，所以这里的 pass 不用提交。
 */
public class UpdateDeviceNumDialog extends Dialog {

    private final Activity activity;
    private final String phone;

    /**
     * pass is accepted but not stored; only phone is carried to the next screen.
     */
    public UpdateDeviceNumDialog(Activity activity, String phone, String pass) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        ((TextView) findViewById(R.id.tv_title)).setText("设备变更");
        ((TextView) findViewById(R.id.tv_message)).setText("您的账号已绑定其他设备，是否通过短信验证将账号更换到本设备？");
        Button yes = findViewById(R.id.yes);
        yes.setText("更换设备");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, InputSmsCodeActivity.class);
                // The receiving screen gets the phone under memberPhone and the mode under flag.
                intent.putExtra("memberPhone", phone);
                intent.putExtra("flag", "smsLogin");
                activity.startActivity(intent);
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
