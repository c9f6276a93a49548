/*
 * Security settings screen with rows for changing the login password, changing the pay password
 * and changing the phone number. initData reads the saved phone from the default
 * SharedPreferences, derives a display form of it, and then registers the click listeners, which
 * read those values when clicked. The two password rows open InputSmsCodeActivity with a flag
 * naming the change wanted. The pay-password row first requires an identity-check value stored in
 * the same preferences.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.ChangePhoneNumberActivity;
import com.selvelio.dzkxt.lg.activityview.InputSmsCodeActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.UnApproveDialog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

public class SecurityMangermentActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    RelativeLayout actElecsocoalReviselogin;
    RelativeLayout actElecsocoalRevisepaypass;
    RelativeLayout actElecsocoalXiaoemianmi;
    RelativeLayout actElecsocoalChangephone;
    private String memberPhone;
    private String showPhone;
    private SharedPreferences sharedPreferences;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("安全管理");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Empty string when no phone was saved, and that empty value is what the password screens
        // then receive.
        memberPhone = sharedPreferences.getString("phone", "");
        showPhone = Utils.getShowPhone(memberPhone);
        // Listeners are registered last, after memberPhone and showPhone are set.
        initListener();
    }

    private void initListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actElecsocoalReviselogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecurityMangermentActivity.this, InputSmsCodeActivity.class);
                intent.putExtra("memberPhone", memberPhone);
                intent.putExtra("showPhone", showPhone);
                // The flag is the only extra that differs from the pay-password row, which sends
                // "securityPay".
                intent.putExtra("flag", "securityPwd");
                startActivity(intent);
            }
        });
        actElecsocoalRevisepaypass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than in initData, so a verification saved after this
                // screen opened still counts. Only the exact value "Y" passes; a missing key gives
                // "" and shows UnApproveDialog.
                if ("Y".equals(sharedPreferences.getString("isIdCardVerify", ""))) {
                    Intent intent = new Intent(SecurityMangermentActivity.this, InputSmsCodeActivity.class);
                    intent.putExtra("memberPhone", memberPhone);
                    intent.putExtra("showPhone", showPhone);
                    intent.putExtra("flag", "securityPay");
                    startActivity(intent);
                } else {
                    UnApproveDialog mDialog = new UnApproveDialog(SecurityMangermentActivity.this, ConVers.AUTHEN);
                    mDialog.show();
                }
            }
        });
        actElecsocoalChangephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecurityMangermentActivity.this, ChangePhoneNumberActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_securitymangerment;
    }
}
