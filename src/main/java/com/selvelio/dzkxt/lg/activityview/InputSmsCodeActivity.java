/*
 * Drives an SMS verification step: on open it shows the masked phone and requests a code, the
 * get-code button re-requests it under a 60-second lockout, and the next button asks the server to
 * verify the typed code before handing flag, phone and code to SetPwdActivity. Both requests send
 * the phone under two keys plus the stored uuid, run through EnDEcryPtionUtil.ENcry before
 * posting. The countdown timer is kept in a field so onDestroy can cancel it.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.base.StateCallback;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证码页面：发送验证码（getCodeNew）、校验验证码（getBooleanCode），通过后带着
 * flag、memberPhone、code 进入 SetPwdActivity。flag 为 forget / smsLogin / register /
 * securityPwd / securityPay，由上一个页面传入。
 */
public class InputSmsCodeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvSendHint;
    private EditText etCode;
    private Button btGetCode;
    /**
     * Purpose passed in by the caller; it is never inspected here, only forwarded to
     * SetPwdActivity.
     */
    private String flag;
    /**
     * Full phone number from the intent; if the extra is missing, the + "" concatenations below
     * send the text null.
     */
    private String memberPhone;
    /**
     * Current lockout timer; replaced on every send and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_input_sms_code;
    }

    @Override
    public void initView() {
        tvSendHint = (TextView) findViewById(R.id.tv_send_hint);
        etCode = (EditText) findViewById(R.id.et_sms_code);
        btGetCode = (Button) findViewById(R.id.bt_get_code);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
        btGetCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag");
        memberPhone = getIntent().getStringExtra("memberPhone");
        String showPhone = getIntent().getStringExtra("showPhone");
        // A display phone from the caller wins; only when it is null or empty is one built from
        // memberPhone.
        if (TextUtils.isEmpty(showPhone)) {
            showPhone = Utils.getShowPhone(memberPhone);
        }
        tvSendHint.setText("验证码将发送至 " + showPhone);
        //进入页面即发送验证码
        sendCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_get_code:
                sendCode();
                break;
            case R.id.bt_next:
                // Only emptiness is checked locally; whether the code is right is decided by the
                // server.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                Utils.hideKeyboard(etCode);
                checkCode(code);
                break;
        }
    }

    //60秒内不能重发
    private void startCountDown() {
        // The button is disabled first, so further taps cannot start another send while a lockout
        // is running.
        btGetCode.setEnabled(false);
        // Ticks every second for 60 s; onTick shows whole seconds left, e.g. 59999 ms left shows
        // 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only here, after the full 60 seconds.
                btGetCode.setEnabled(true);
                btGetCode.setText("重新获取");
            }
        }.start();
    }

    //发送验证码
    private void sendCode() {
        // The lockout starts before the request and is not undone on failure, so a failed send
        // still has to wait 60 s.
        startCountDown();
        Map<String, String> params = new HashMap<>();
        // The server receives the same number under both phoneNo and memberPhone.
        params.put("phoneNo", memberPhone + "");
        params.put("memberPhone", memberPhone + "");
        // uuid comes from shared preferences and is an empty string when absent.
        params.put("uuid", sharedPreferences.getString("uuid", ""));
        EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getCodeNew, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                // OkHttp calls back on a background thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // An OkHttp body can be read only once, so it is kept in a local for both logging
                // and parsing.
                final String body = response.body().string();
                KLog.i(body);
                // A reply that arrives while the page is finishing is logged and dropped, so no
                // toast appears over a closing page.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Server-error bodies get a generic toast and are not parsed.
                if (Utils.ifServiceError(body)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The server's message is shown whatever the outcome; a body without a message
                    // key throws JSONException and shows nothing.
                    final String message = jsonObject.getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(message);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, TAG);
    }

    //校验验证码，正确后进入设置密码页面
    private void checkCode(final String code) {
        show();
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", memberPhone + "");
        params.put("phoneNo", memberPhone + "");
        params.put("code", code);
        params.put("uuid", sharedPreferences.getString("uuid", ""));
        EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getBooleanCode, params, new StateCallback(this, "服务器异常,请稍后重试") {
            @Override
            protected void onState(String state, String message) {
                // Only state "0" counts as a correct code; any other state shows the server's
                // message and leaves the page open for another try.
                if ("0".equals(state)) {
                    Intent intent = new Intent(mActivity, SetPwdActivity.class);
                    intent.putExtra("flag", flag);
                    intent.putExtra("memberPhone", memberPhone);
                    intent.putExtra("code", code);
                    startActivity(intent);
                    // Finishing here removes the code page, so going back from SetPwdActivity
                    // skips it.
                    finish();
                } else {
                    showToast(message);
                }
            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the button of a
        // destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
