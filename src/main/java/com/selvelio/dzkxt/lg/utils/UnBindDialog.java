/*
 * Confirms and then performs revoking the account's authorization. "Confirm" dismisses the dialog
 * and calls unBind, which reads the phone and uuid from the default SharedPreferences, runs
 * EnDEcryPtionUtil.ENcry on the parameters and posts them asynchronously. The reply is handled on
 * OkHttp's worker thread. Every toast and listener call goes to the main thread through the shared
 * Handler; the re-login redirect is the exception and starts LoginActivity directly.
 */
package com.selvelio.dzkxt.lg.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.myapplication.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 解除授权确认框。"确定"后请求解除授权，结果（state、message）在主线程交给 OnBindClickListenner；
 * 失败时另弹出 message。
 */
public class UnBindDialog extends Dialog {

    private final Context context;
    /**
     * A main-looper handler so that network callbacks can show toasts and call the listener on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBindClickListenner onBindClickListenner;

    public UnBindDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public void setOnBindClick(OnBindClickListenner listenner) {
        this.onBindClickListenner = listenner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        ((TextView) findViewById(R.id.tv_title)).setText("解除授权");
        ((TextView) findViewById(R.id.tv_message)).setText("解除授权后将无法使用社保卡相关功能，确定解除吗？");
        Button yes = findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                unBind();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void unBind() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Map<String, String> params = new HashMap<>();
        // Missing preferences become empty strings rather than null, so the request is still sent.
        params.put("memberPhone", sp.getString("phone", ""));
        params.put("uuid", sp.getString("uuid", ""));
        params.put("phoneNo", sp.getString("phone", ""));
        EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.cancelAccredit, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                toast("网络连接不可用");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String body = response.body().string();
                KLog.i(body);
                // Non-JSON bodies, such as empty text or an HTML page, stop here with a generic
                // toast before any parsing.
                if (Utils.ifServiceError(body)) {
                    toast("服务器异常,请稍后重试");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getString throws if state or message is absent, which lands in the catch
                    // below with the same generic toast.
                    final String state = jsonObject.getString("state");
                    final String message = jsonObject.getString("message");
                    // Session-expired replies skip the listener. NEW_TASK lets a non-Activity
                    // context start the screen, and CLEAR_TASK removes the existing screens.
                    if (Utils.isNeedReLogin(body)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("strFlag", "quit");
                        intent.putExtra("toastMsg", message);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // State "0" shows no toast; any other state shows the server message,
                            // and the listener is called in both cases. For example, state "2"
                            // with message "x" toasts "x" and then calls onBinkClick("2", "x").
                            if (!"0".equals(state)) {
                                Utils.showToast(context, message);
                            }
                            if (onBindClickListenner != null) {
                                onBindClickListenner.onBinkClick(state, message);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("服务器异常,请稍后重试");
                }
            }
        });
    }

    /**
     * Posts to the main thread, because every caller runs on OkHttp's worker thread.
     */
    private void toast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Utils.showToast(context, msg);
            }
        });
    }

    /**
     * Receives the server state as code, together with its message.
     */
    public interface OnBindClickListenner {
        void onBinkClick(String code, String message);
    }
}
