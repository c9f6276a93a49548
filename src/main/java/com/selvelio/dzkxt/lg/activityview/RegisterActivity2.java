/*
 * Second registration step: the user enters a password twice, can reveal either field, and submits
 * the registration. On submit, the request holds the phone and code from default shared
 * preferences, the password, and a comma-joined set of device identifiers. It is passed to
 * EnDEcryPtionUtil.ENcry and posted asynchronously. The callback runs off the UI thread, so toasts
 * and the progress hide are posted back with runOnUiThread. A "0" state stores login preferences,
 * opens LoginActivity and finishes this screen. Any other state, an unparsable body or a network
 * failure shows a toast and leaves the user here.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.IdUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity2 extends BaseActivity {
    ImageView imgBack;
    EditText etPassword;
    EditText etPassword2;
    Button btNowRegist;
    ImageView imgHintpass1;
    /**
     * flag1 and flag2 are true while the matching password field shows plain text, and each tap on
     * its icon flips it.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    ImageView imgHintpass2;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
    }

    private TimerTask timerTask;
    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register2;
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bt_now_regist:
                // isNull returns true only for valid input; on false it has already shown the
                // reason.
                if (!isNull())
                    return;
                // 准备参数 注册
                String memberPass = etPassword.getText().toString().trim();
                String IMEI = IdUtils.id(this);
                String ANDROIDID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The progress indicator opened here is closed by hide() on every path that posts
                // to the UI thread.
                show();
                String UID = IdUtils.getPseudo().trim();    //设备唯一标识码
                Map<String, String> map = new HashMap<>();
                // Missing preference keys fall back to an empty string rather than null, so the
                // map never holds null values.
                map.put("memberPhone", sharedPreferences.getString("memberPhone", ""));
                map.put("code", sharedPreferences.getString("code", ""));
                map.put("memberPass", memberPass);
                // The three identifiers are joined with commas in a fixed order; for example UID
                // "u1", IMEI "i1" and Android ID "a1" give "u1,i1,a1".
                map.put("memberImei", UID + "," + IMEI + "," + ANDROIDID);
                // 加密content
                EnDEcryPtionUtil.ENcry(map);
                KLog.i("注册打印" + ConVers.baseHttp + ConVers.register);
                OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.register, map, new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        e.printStackTrace();
                        // Skips UI work when the screen is gone or finishing, so a late reply does
                        // not toast over another screen.
                        if (mActivity != null && !mActivity.isFinishing()) {
                            RegisterActivity2.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("网络连接不可用");
                                }
                            });
                        } else {
                            KLog.d("已结束收到回调");
                        }
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // The response body can be read only once, so it is kept as a string for
                        // both the error check and JSON parsing.
                        String json = response.body().string();
                        KLog.i(json);
                        if (mActivity != null && !mActivity.isFinishing()) {
                            // Utils.ifServiceError is checked before parsing, and the early return
                            // keeps the JSON code from running on that reply.
                            if (Utils.ifServiceError(json)) {
                                RegisterActivity2.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast("服务器异常,请稍后重试");
                                    }
                                });
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // A missing "state" or "message" key throws JSONException, which
                                // the catch turns into the generic server-error toast.
                                final String state = jsonObject.getString("state");
                                final String message = jsonObject.getString("message");
                                if ("0".equals(state)) {
                                    RegisterActivity2.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hide();
                                            showToast(message);
                                        }
                                    });
                                    // The password is stored only when the ConVers.IS_CHECK
                                    // preference is true; otherwise "pass" is set to "".
                                    // memberPhone is cleared and the bare UID is stored as
                                    // memberImei. commit writes synchronously on this callback
                                    // thread.
                                    editor.putString("pass", sharedPreferences.getBoolean(ConVers.IS_CHECK, false) ? memberPass : "");
                                    editor.putString("memberPhone", "");
                                    editor.putString("memberImei", UID);
                                    editor.commit();
                                    jumpView(RegisterActivity2.this, LoginActivity.class, null);
                                    finish();
                                } else{
                                    RegisterActivity2.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hide();
                                            showToast(message);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                RegisterActivity2.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast("服务器异常,请稍后重试");
                                    }
                                });
                                e.printStackTrace();
                            }
                        } else {
                            KLog.d("已结束收到回调");
                        }
                    }
                });
                break;
            case R.id.img_hintpass1:
                // When the field is currently visible, it switches back to masked with the hide
                // icon; the else branch does the reverse.
                if (flag1) {
                    imgHintpass1.setImageResource(R.mipmap.password_hide);
                    flag1 = false;
                    // Combining TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD masks the
                    // characters, and the VISIBLE_PASSWORD variation shows them.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    imgHintpass1.setImageResource(R.mipmap.password_show);
                    flag1 = true;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.img_hintpass2:
                if (flag2) {
                    imgHintpass2.setImageResource(R.mipmap.password_hide);
                    flag2 = false;
                    etPassword2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    imgHintpass2.setImageResource(R.mipmap.password_show);
                    flag2 = true;
                    etPassword2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
        }
    }


    /**
     * Requires a non-empty trimmed first password and an identical trimmed second one. "abc " and
     * "abc" pass because both trim to "abc". An empty second field fails only through the mismatch
     * check.
     */
    private boolean isNull() {
        if ("".equals(etPassword.getText().toString().trim())) {
            showToast("密码不能为空！");
            return false;
        } else if (!etPassword2.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            showToast("两次密码不一致！");
            return false;
        }
        return true;
    }
}
