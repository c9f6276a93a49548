/*
 * Validates an amount and routes it to one of two password-dialog flows: for top-up the dialog
 * submits by itself and reports back an encoded result string, and for any other flag the dialog
 * only returns the password and this page posts the signed withdrawal request. Both flows end in
 * showResult, which opens the result page and closes this one. flag decides every branch, while
 * presentMoney is used only to cap withdrawals.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.base.StateCallback;
import com.selvelio.dzkxt.lg.utils.BaseInputPassPayDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.SignUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.util.SortedMap;
import java.util.TreeMap;


/**
 * 钱包充值 / 提现的金额输入页。extras：flag（"充值" / "提现"）、presentMoney（可提现金额）。
 * 输入金额后弹出支付密码框：充值由 BaseInputPassPayDialog 自己提交 reChange；提现拿到密码后在这里提交。
 * 结果交给 GetRealMoneySendCodeActivity2（extras message、money、flag）显示。
 */
public class GetRealMoneySendCodeActivity1 extends BaseActivity {

    private EditText etMoney;
    private String flag;
    /**
     * Withdrawable balance as text; if it is missing or not a number the cap check below is
     * skipped.
     */
    private String presentMoney;
    /**
     * Rebuilt on every confirm tap, so the field always refers to the dialog currently shown.
     */
    private BaseInputPassPayDialog passPayDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_get_realmoney1;
    }

    @Override
    public void initView() {
        etMoney = (EditText) findViewById(R.id.et_money);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag");
        presentMoney = getIntent().getStringExtra("presentMoney");
        ((TextView) findViewById(R.id.title_tv)).setText(flag);
        TextView tvPresentMoney = (TextView) findViewById(R.id.tv_present_money);
        // Only withdrawal shows the available balance; any other flag, including a missing one,
        // gets the top-up hint.
        if ("提现".equals(flag)) {
            tvPresentMoney.setText("可提现金额：¥" + presentMoney);
            etMoney.setHint("请输入提现金额");
        } else {
            etMoney.setHint("请输入充值金额");
        }
    }

    private void sure() {
        final String money = etMoney.getText().toString().trim();
        double value;
        // Empty or unparseable input becomes 0 and is rejected with the same toast as zero or
        // negative amounts; "abc" and "-5" both fail, "0.01" passes.
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            showToast("请输入正确的金额");
            return;
        }
        if ("提现".equals(flag)) {
            try {
                // A null or non-numeric presentMoney throws here; the catch only logs, so the flow
                // continues without the cap.
                if (value > Double.parseDouble(presentMoney)) {
                    showToast("提现金额不能大于可提现金额");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Utils.hideKeyboard(etMoney);
        // Only the exact top-up text uses the self-submitting dialog; every other flag, including
        // null, goes to the withdrawal branch.
        if ("充值".equals(flag)) {
            passPayDialog = new BaseInputPassPayDialog(this, money, sharedPreferences, "充值");
            passPayDialog.setOnClick(new BaseInputPassPayDialog.onSureClick() {
                @Override
                public void onClick(String s) {
                    // s 为 "state+message;money;充值"，网络失败时为 "1"。
                    String first = s.split(";")[0];
                    // Drops the leading state character: a first part of "0OK" gives "OK", while a
                    // lone "1" has length 1 and falls back to the network text.
                    final String message = first.length() > 1 ? first.substring(1) : "网络连接不可用";
                    // Dismissing and switching pages are posted to the UI thread, so this works
                    // whichever thread the dialog calls back on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            passPayDialog.dismiss();
                            showResult(message, money);
                        }
                    });
                }
            });
        } else {
            // "扫码支付" 类型的密码框只把输入的密码交回来。
            passPayDialog = new BaseInputPassPayDialog(this, money, sharedPreferences, "扫码支付");
            passPayDialog.setOnClick(new BaseInputPassPayDialog.onSureClick() {
                @Override
                public void onClick(String s) {
                    passPayDialog.dismiss();
                    withdraw(money, s);
                }
            });
        }
        // Shown once per successful validation; each tap builds a new dialog.
        passPayDialog.show();
    }

    //提现
    private void withdraw(final String money, String payPassword) {
        show();
        // The TreeMap iterates keys sorted: memberPhone, money, payPassword, phone, uuid.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("money", money);
        map.put("phone", sharedPreferences.getString("phone", ""));
        map.put("uuid", sharedPreferences.getString("uuid", ""));
        // phone and memberPhone carry the same stored number.
        map.put("memberPhone", sharedPreferences.getString("phone", ""));
        map.put("payPassword", payPassword);
        // sign is computed from the five fields above and then added; SORTENcry runs over all six.
        map.put("sign", SignUtils.signForInspiry(map, ConVers.publicKey));
        SortedMap<String, String> m = EnDEcryPtionUtil.SORTENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getRealMoney, m, new StateCallback(this, "服务器异常") {
            @Override
            protected void onState(String state, String message) {
                // Success and failure both go to the result page; only the message differs.
                showResult(message, money);
            }
        }, TAG);
    }

    private void showResult(String message, String money) {
        Intent intent = new Intent(this, GetRealMoneySendCodeActivity2.class);
        intent.putExtra("message", message);
        intent.putExtra("money", money);
        // flag lets the result page tell which operation the message belongs to.
        intent.putExtra("flag", flag);
        startActivity(intent);
        finish();
    }
}
