/*
 * Shows a password-entry dialog whose behavior depends on a type string given at construction.
 * When the password field reports a complete entry, the 充值 type builds a signed, transformed
 * parameter map with the amount and the stored phone and uuid, posts it, and reports the server's
 * state and message to the onSureClick callback. The 扫码支付 type hands the raw password straight to
 * that callback. The cancel image, wired by the view binder, only dismisses the dialog, and a
 * one-shot timer raises the soft keyboard shortly after creation.
 */
package com.selvelio.dzkxt.lg.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import lsp.com.lib.PasswordInputEdt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 输入密码
 */
public class BaseInputPassPayDialog extends Dialog {

    Context context;

    ImageView imgCancelPay;
    PasswordInputEdt edtPassInput;

    String money;

    SharedPreferences sharedPreferences;

    /**
     * Selects the action taken when input completes; only 充值 and 扫码支付 do anything.
     */
    String type;

    /**
     * 输入完成的密码后通知
     */
    private onSureClick onClick;

    /**
     * Used once: the task cancels it after showing the keyboard, which ends its thread.
     */
    Timer timer = new Timer();

    String targetId;


    public BaseInputPassPayDialog(Context context, String money, SharedPreferences sharedPreferences,
                                  String type) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.money = money;
        this.sharedPreferences = sharedPreferences;
        this.type = type;
    }

    /**
     * Leaves money, preferences and type unset, so with this constructor a completed password
     * matches neither branch.
     */
    public BaseInputPassPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    String count;
    String conversationType;

    String extra;

    String senderPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_input_pay_pass);
        ButterKnife.bind(this);

        edtPassInput.setFocusable(true);
        edtPassInput.setFocusableInTouchMode(true);
        edtPassInput.requestFocus();


        // Runs on the timer's own thread 998 ms after creation, then cancels the timer so it
        // cannot run again.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) edtPassInput.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edtPassInput, 0);
                timer.cancel();
            }
        }, 998);

        edtPassInput.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String s) {
                // The callback must be set through setOnClick before the password is complete,
                // since each branch calls it without a null check.
                if ("充值".equals(type)) {
                    SortedMap<String, String> map;
                    map = new TreeMap<>();

                    map.put("money", money);
                    map.put("phone", sharedPreferences.getString("phone", ""));
                    map.put("uuid", sharedPreferences.getString("uuid", ""));
                    // memberPhone reuses the stored phone value, and missing preferences become
                    // empty strings.
                    map.put("memberPhone", sharedPreferences.getString("phone", ""));
                    map.put("payPassword", s);

                    String sign = SignUtils.signForInspiry(map,
                            ConVers.publicKey);

                    // The signature is computed before it is added, so the sign entry is not part
                    // of the signed data.
                    map.put("sign", sign);

                    SortedMap<String, String> m = EnDEcryPtionUtil.SORTENcry(map);

                    KLog.i(ConVers.baseHttp + ConVers.reChange);

                    // Results reach the callback as state+message;money;充值, for example state 0,
                    // message OK and money 50 give "0OK;50;充值", while a transport failure sends
                    // just "1".
                    OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.reChange, m, new
                            Callback() {
                                @Override
                                public void onFailure(Request request, IOException e) {
                                    e.printStackTrace();
                                    onClick.onClick("1");
                                }

                                @Override
                                public void onResponse(Response response) throws IOException {
                                    String result = response.body().string();
                                    KLog.i(result);
                                    // Service errors and unparsable JSON both report 1网络请求失败 with
                                    // amount 0.
                                    if (Utils.ifServiceError(result)) {
                                        onClick.onClick("1网络请求失败" + ";" + "0" + ";" + "充值");
                                        return;
                                    }
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        String state = jsonObject.getString("state");
                                        String message = jsonObject.getString("message");
                                        onClick.onClick(state + message + ";" + money + ";" + "充值");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        onClick.onClick("1网络请求失败" + ";" + "0" + ";" + "充值");
                                    }
                                }
                            });
                } else if ("扫码支付".equals(type)) {
                    // The entered password is passed on unchanged.
                    onClick.onClick(s);
                }
            }
        });
    }

    /**
     * Called by the view binder for the cancel image; any other id is ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel_pay:
                dismiss();
                break;
        }
    }

    public void setOnClick(onSureClick onClick) {
        this.onClick = onClick;
    }

    public interface onSureClick {
        void onClick(String s);
    }
}
