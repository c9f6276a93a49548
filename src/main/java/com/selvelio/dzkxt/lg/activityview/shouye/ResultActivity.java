/*
 * Takes a scanned payment code, lets the user enter an amount and, for account-balance payments, a
 * pay password, then posts a signed, encrypted payment request and on success opens
 * PayResultActivity with a semicolon-joined receipt string. The extras read in initData decide
 * both the payment label and whether the password dialog is needed. The dialog is kept in a field
 * so its own click handler can dismiss it.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.dangjian.PayResultActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.base.StateCallback;
import com.selvelio.dzkxt.lg.utils.BaseInputPassPayDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.SignUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;


/**
 * 扫到卡类付款码后的付款页面。extras：result（二维码内容）、codeType（"1" 一卡通 / "2" 餐补）、
 * flag（"豫卡通余额" 时从豫卡通账户付款，需要支付密码）。付款成功后进入 PayResultActivity，
 * strFlag 为 "工号;姓名;金额;时间;flag 或 codeType"。
 */
public class ResultActivity extends BaseActivity {

    private TextView tvPayType;
    private TextView tvCode;
    private EditText etMoney;
    /**
     * Raw scanned content, sent as codeinfo.
     */
    private String result;
    /**
     * Code kind from the scanner, sent as codeType.
     */
    private String codeType;
    /**
     * Payment source; only the exact account-balance text changes behaviour on this page.
     */
    private String flag;
    private BaseInputPassPayDialog passPayDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_result;
    }

    @Override
    public void initView() {
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvCode = (TextView) findViewById(R.id.tv_code);
        etMoney = (EditText) findViewById(R.id.et_money);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etMoney.getText().toString().trim();
                // Only emptiness is checked; the amount's format is left to the server.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入金额");
                    return;
                }
                Utils.hideKeyboard(etMoney);
                //豫卡通账户付款先输入支付密码，卡内付款直接提交
                if ("豫卡通余额".equals(flag)) {
                    inputPayPass(money);
                } else {
                    // Card payments send an empty payPassword, so the key is present in the signed
                    // map either way.
                    pay(money, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        result = getIntent().getStringExtra("result");
        codeType = getIntent().getStringExtra("codeType");
        flag = getIntent().getStringExtra("flag");
        tvCode.setText("付款码：" + result);
        // flag is checked first, so an account-balance flag sets its label even when codeType is
        // "2".
        if ("豫卡通余额".equals(flag)) {
            tvPayType.setText("付款方式：豫卡通账户余额");
        } else if ("2".equals(codeType)) {
            tvPayType.setText("付款方式：餐补消费");
        } else {
            tvPayType.setText("付款方式：一卡通消费");
        }
    }

    private void inputPayPass(final String money) {
        passPayDialog = new BaseInputPassPayDialog(this, money, sharedPreferences, "扫码支付");
        passPayDialog.setOnClick(new BaseInputPassPayDialog.onSureClick() {
            @Override
            public void onClick(String s) {
                passPayDialog.dismiss();
                // The dialog hands back the typed password as s, which becomes payPassword.
                pay(money, s);
            }
        });
        passPayDialog.show();
    }

    //提交付款
    private void pay(final String money, String payPassword) {
        show();
        // A TreeMap iterates keys in sorted order: codeType, codeinfo, money, payPassword, phone.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("payPassword", payPassword);
        params.put("phone", sharedPreferences.getString("phone", ""));
        // result + "" and codeType + "" turn a missing extra into the text null.
        params.put("codeinfo", result + "");
        params.put("codeType", codeType + "");
        params.put("money", money);
        // sign is computed from the map while it holds only the five fields above; SORTENcry then
        // runs over all six.
        params.put("sign", SignUtils.signForInspiry(params, ConVers.publicKey));
        SortedMap<String, String> m = EnDEcryPtionUtil.SORTENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.payCode, m, new StateCallback(this, "服务器异常") {
            @Override
            protected void onState(String state, String message) {
                if ("0".equals(state)) {
                    // The time is taken on the device when the success reply arrives, not from the
                    // server.
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                    // With no flag the receipt ends in the code type, e.g. "2"; with a flag it
                    // ends in the flag text.
                    String payType = TextUtils.isEmpty(flag) ? codeType : flag;
                    Bundle bundle = new Bundle();
                    // Fields are joined in the fixed order num, name, amount, time, payType; money
                    // is the entered string as typed.
                    bundle.putString("strFlag", sharedPreferences.getString("num", "") + ";"
                            + sharedPreferences.getString("name", "") + ";" + money + ";" + time + ";" + payType);
                    startActivity(new Intent(mActivity, PayResultActivity.class).putExtras(bundle));
                    // Finishing here means going back from the result page skips the payment page.
                    finish();
                } else {
                    showToast(message);
                }
            }
        }, TAG);
    }
}
