/*
 * Lets the user change either the payment password or the login password; the intent's flag extra
 * picks which. initData reads the flag and adjusts the hint. onViewClick toggles visibility for
 * the three password inputs, or on confirm checks the new password's length and that it matches
 * the confirmation before calling postPwd. postPwd picks the endpoint by flag, encrypts the
 * parameter map and posts it asynchronously. Its callback parses state and message and moves to
 * the UI thread to hide the progress indicator and react. After a login-password change succeeds,
 * every activity is closed and the login screen opens. After a payment-password change succeeds, a
 * finish event is posted and this screen closes.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改支付密码或登录密码
 */
public class OldPassSetNewPassActivity extends BaseActivity {
    TextView tvHint;
    EditText etOldPwd;
    ImageView ivOldHide;
    EditText etNewPwd;
    ImageView ivNewHide;
    EditText etProPwd;
    ImageView ivProHide;
    TextView titleBack;
    TextView titleTv;
    TextView tvSure;
    String phone;
    /**
     * securityPay selects the payment password and securityPwd the login password. The flag
     * decides the hint, the endpoint and what happens after success.
     */
    String flag;

    @Override
    public int getLayoutResID() {
        return R.layout.oldpass_setnewpass;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (getIntent()!=null){
            flag = getIntent().getStringExtra("flag");
            phone = getIntent().getStringExtra("memberPhone");
        }

        if ("securityPay".equals(flag)){
            tvHint.setText("支付密码用于豫卡通支付");
            KLog.e("安全管理进入修改支付密码地址为 = " );
        }else if ("securityPwd".equals(flag)){
            KLog.e("安全管理进入修改登录密码" );
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_old_hide:
                changeIcon(etOldPwd, ivOldHide);
                break;
            case R.id.iv_new_hide:
                changeIcon(etNewPwd, ivNewHide);
                break;
            case R.id.iv_pro_hide:
                changeIcon(etProPwd, ivProHide);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_sure:
                // The progress indicator is shown before validation, so each early return below
                // has to call hide.
                show();
                // The untrimmed length must be 6 to 20 characters: 5 or 21 characters are
                // rejected, while 6 and 20 pass.
                if (getNewPwd().length() < 6 || getNewPwd().length() > 20) {
                    showToast("请设置6-20位的密码");
                    hide();
                    return;
                } else if (!getNewPwd().equals(getProPwd())) {
                    showToast("请确认两次新密码输入是否一致");
                    hide();
                    return;
                }
                postPwd();
                break;
        }
    }

    private void postPwd() {
        String url = "";
        if ("securityPay".equals(flag)){
            url = ConVers.baseHttp + ConVers.updatePayPass;
            KLog.e("安全管理进入修改支付密码地址为 = " );
        }else if ("securityPwd".equals(flag)){

            url = ConVers.baseHttp + ConVers.updateLoginPass;
            KLog.e("安全管理进入修改登录密码" );
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put("newPassWord", getNewPwd());
        params.put("oldPassWord", getOldPwd());
        // The phone sent is the one saved in shared preferences under phone, or an empty string if
        // none is saved.
        params.put("memberPhone", sharedPreferences.getString("phone", ""));
        params.put("uuid", sharedPreferences.getString("uuid", ""));

        // The whole parameter map goes through ENcry, and the encrypted map is posted.
        Map<String, String> userID = EnDEcryPtionUtil.ENcry(params);
        // The request runs off the UI thread, so every view or toast action in these callbacks
        // goes through runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(url, userID, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // An OkHttp response body can be read only once, so the text is kept in str for
                // both logging and parsing.
                final String str = response.body().string();
                KLog.i(str);
                // If the screen is already closing, the reply is dropped without hiding the
                // progress indicator or showing a toast.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // The raw text is parsed as JSON only when Utils.ifServiceError does not flag it
                // as a server error.
                if (Utils.ifServiceError(str)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //服务器异常时，关闭进度条，提示服务器异常
                            hide();
                            showToast("服务器异常");
                        }
                    });
                } else {

                    try {
                        JSONObject json = new JSONObject(str);
                        // getString throws JSONException when state or message is missing. That
                        // lands in the catch below, which only hides the progress indicator.
                        final String state = json.getString("state");
                        final String message = json.getString("message");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                // State "0" means success. Any other state only shows the server's
                                // message and leaves the screen open for another try.
                                if ("0".equals(state)) {
                                    showToast(message);
                                    if ("securityPwd".equals(flag)){
                                        Intent intent = new Intent(mActivity, LoginActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("strFlag", "quit");
                                        intent.putExtras(bundle);
                                        // All activities are closed before the login screen starts
                                        // with strFlag set to quit, so the user has to sign in
                                        // again with the new password.
                                        removeAllActivity();
                                        startActivity(intent);
                                    }else {
                                        // Screens listening on EventBus for the finish string can
                                        // react before this one closes.
                                        EventBus.getDefault().post(new EventStrBean("finish"));
                                        finish();
                                    }
                                } else {
                                    showToast(message);
                                }
                            }
                        });

                    } catch (JSONException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                            }
                        });
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * An empty input yields an empty string, which the length and equality checks in onViewClick
     * handle like any other text.
     */
    private String getOldPwd() {
        if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
            return "";
        }
        return etOldPwd.getText().toString();
    }

    private String getNewPwd() {
        if (TextUtils.isEmpty(etNewPwd.getText().toString())) {
            return "";
        }
        return etNewPwd.getText().toString();
    }

    private String getProPwd() {
        if (TextUtils.isEmpty(etProPwd.getText().toString())) {
            return "";
        }
        return etProPwd.getText().toString();
    }

    /**
     * The toggle compares the exact input type. Only the text-password type switches to visible,
     * and any other type, including visible, switches back to hidden.
     */
    private void changeIcon(EditText editText, ImageView imageView) {
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            //显示密码
            imageView.setImageResource(R.mipmap.password_show);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Keeps the cursor at the end of the text after the type change, so typing continues
            // where it left off.
            editText.setSelection(editText.getText().length());
        } else {
            //隐藏密码
            imageView.setImageResource(R.mipmap.password_hide);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
        }
    }

}
