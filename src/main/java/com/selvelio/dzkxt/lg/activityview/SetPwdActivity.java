/*
 * Takes a new password entered twice, checks it, and posts it to a server endpoint chosen by the
 * "flag" extra from the launching page, then moves the user on. getLayoutResID, initView and
 * initData override BaseActivity hooks. initView wires the show/hide icons and the confirm button,
 * and initData reads flag and adjusts the hint. On confirm, postPwd builds a parameter map from
 * the input, the phone and code extras and device identifiers, runs it through
 * EnDEcryPtionUtil.ENcry, and posts it; the callbacks do all view work through runOnUiThread. On
 * state "0" it saves login data to default SharedPreferences and then finishes or goes to
 * LoginActivity, depending on flag.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置或重置密码页面，在所有需要设置密码的地方都会用到这个页面
 */
public class SetPwdActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_back, tv_hint;//返回按钮，提示语言
    /**
     * Checked against "register", "smsLogin", "securityPay", "securityPwd" and "forget"; any other
     * value, including null, matches no branch.
     */
    private String flag;//上一个页面跳转过来的参数
    private EditText et_new, et_pro;//新密码、确认密码输入框
    private Button tv_sure;//确定按钮
    private ImageView iv_new_hide, iv_pro_hide;//隐藏显示密码图标
    private SharedPreferences sharedPreferences;
    /**
     * Created once in initView and reused from the network callback, so initView must run before
     * postPwd.
     */
    private SharedPreferences.Editor editor;
    /**
     * Used by the callbacks to skip UI work once the page is finishing.
     */
    private Activity mActivity=this;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_setpwd;
    }

    @Override
    public void initView() {
        // Uses the app-wide default preferences, shared with whatever else reads "pass",
        // "memberPhone" or the remember-password flag.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        editor = sharedPreferences.edit();

        tv_back = (TextView) findViewById(R.id.title_back);
        tv_sure = (Button) findViewById(R.id.tv_sure);
        //设置账号后显示的提示
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        //设置、确认密码输入框
        et_new = (EditText) findViewById(R.id.et_new_pwd);
        et_pro = (EditText) findViewById(R.id.et_pro_pwd);
        //隐藏显示图标
        iv_new_hide = (ImageView) findViewById(R.id.iv_new_hide);
        iv_pro_hide = (ImageView) findViewById(R.id.iv_pro_hide);

        //设置密码显示与隐藏点击事件
        iv_new_hide.setOnClickListener(this);
        iv_pro_hide.setOnClickListener(this);

        //返回按钮点击事件
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //确定按钮点击事件，需要校验输入长度和密码逻辑
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KLog.e("");

                // The length check uses the trimmed text, but the match check compares raw text.
                // Example: "abc123 " passes as 6 characters, yet a confirm of "abc123" fails the
                // match. The keyboard is hidden only after a request is sent; both early returns
                // leave it up.
                if (getNewText().trim().length() >= 6 && getNewText().trim().length() <= 20) {
                    if (getProText().equals(getNewText())) {
                        postPwd();
                    } else {
                        showToast("请检查两次密码输入是否一致");
                        return;
                    }
                } else {
                    showToast("请设置6-20位的新密码");
                    return;
                }
                Utils.hideKeyboard(et_new);
                Utils.hideKeyboard(et_pro);
            }
        });

    }

    @Override
    public void initData() {
        //从别的页面获取数据
        if (getIntent().getExtras() != null) {
            flag = getIntent().getStringExtra("flag");
        }

        //提示语言配置，根据不同类型，配置不同提示
        if ("securityPay".equals(flag)){
            tv_hint.setText("支付密码用于豫卡通支付");
            KLog.e("从安全管理页面进入修改支付密码");
        }
    }

    //设置密码，注册和重置登录密码
    private void postPwd() {
        //新密码，从编辑框拿到
        final String memberPass = et_new.getText().toString().trim();
        //设备唯一标识、设备内部ID
        String imei = IdUtils.id(this);
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        //提交显示
        show();
        //手机号
        final String memberPhone = getIntent().getStringExtra("memberPhone");
        //验证码
        final String code = getIntent().getStringExtra("code");
        final String memberImei = IdUtils.getPseudo().trim();

        //上传服务器需要拼写和接口地址
        String url = "";
        //提交参数
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", memberPhone);
        params.put("code", code + "");
        params.put("memberPass", memberPass);
        // Joins three identifiers as "pseudo,imei,androidId", while on success only the pseudo
        // part is saved under "memberImei".
        params.put("memberImei", memberImei + "," + imei + "," + android_id);

        //对应不同逻辑，不同参数
        if ("register".equals(flag)) {//注册界面进入
            url = ConVers.baseHttp + ConVers.register; //注册
            KLog.e("从注册页面进入\n" +
                    "url = " + url);
        } else if ("smsLogin".equals(flag)) {//验证码登录界面进入
            url = ConVers.baseHttp + ConVers.loginByMsg; //验证码登录
            KLog.e("从验证码登录页面进入\n" +
                    "url = " + url);
        } else if ("securityPay".equals(flag)) {//安全管理页面，修改支付密码
            url = ConVers.baseHttp + ConVers.vertifyPayPassCode; //安全管理页面，修改支付密码
            KLog.e("从安全管理页面进入修改支付密码\n" +
                    "url = " + url);
        } else if ("securityPwd".equals(flag)) {//安全管理页面，修改登录密码
            url = ConVers.baseHttp + ConVers.updateLoginPass; //安全管理页面，修改登录密码
            KLog.e("从安全管理页面进入修改登录密码\n" +
                    "url = " + url);
        } else if ("forget".equals(flag)) {//登录页面，忘记密码，修改登录密码
            url = ConVers.baseHttp + ConVers.updatePassForget; //忘记密码，修改登录密码
            params.clear();
            params.put("newPassWord", memberPass);
            params.put("memberPhone", memberPhone);
            KLog.e("从登录页面忘记密码修改登录密码\n" +
                    "url = " + url);
        }
        // Its return value is not used; the same params map is then handed to the post.
        EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(url, params, new Callback() {
            @Override
            public void onFailure(final Request request, IOException e) {
                e.printStackTrace();
                if (mActivity != null && !mActivity.isFinishing()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                        }
                    });
                }else {
                    KLog.d("已结束收到回调");
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, so it is kept in responseStr for both the error
                // check and the parsing.
                final String responseStr = response.body().string();
                KLog.i(responseStr);
                if (mActivity != null && !mActivity.isFinishing()){
                    // Server errors are screened before parsing, so JSON handling only sees
                    // responses that pass Utils.ifServiceError.
                    if (Utils.ifServiceError(responseStr)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("服务器异常,请稍后重试");
                            }
                        });
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        //服务器返回的状态码和消息
                        final String state = jsonObject.getString("state");
                        final String message = jsonObject.getString("message");
                        if ("0".equals(state)) {//成功的回调
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(message);
                                }
                            });
                            //保存密码和手机号（密码只在记住密码时保存）
                            editor.putString("pass", sharedPreferences.getBoolean(ConVers.IS_CHECK, false) ? memberPass : "");
                            editor.putString("memberPhone", memberPhone);
                            editor.putString("memberImei", memberImei);
                            editor.putString("memberPhone", memberPhone);
                            editor.putString("code", code);
                            editor.putString("phone", memberPhone);
                            editor.commit();

                            //注册、验证码登录、修改登录密码都需要返回登录界面
                            if ("register".equals(flag)) {//注册界面进入
                                KLog.e("从注册页面进入");
                                EventBus.getDefault().post(new EventStrBean("finish"));
                                startActivity(new Intent(SetPwdActivity.this,LoginActivity.class));
                                finish();
                            } else if ("smsLogin".equals(flag)) {//验证码登录界面进入
                                KLog.e("从验证码登录页面进入");
                                EventBus.getDefault().post(new EventStrBean("finish"));
                                startActivity(new Intent(SetPwdActivity.this,LoginActivity.class));
                                finish();
                            } else if ("securityPay".equals(flag)) {//安全管理页面，修改支付密码
                                KLog.e("从安全管理页面进入修改支付密码");
                                finish();
                            } else if ("securityPwd".equals(flag)) {//安全管理页面，修改登录密码
                                KLog.e("从安全管理页面进入修改登录密码");
                                //修改登录密码后需要退出到登录界面
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("strFlag","quit");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                removeAllActivity();
                            } else if ("forget".equals(flag)) {//登录页面，忘记密码，修改登录密码
                                KLog.e("从登录页面进入修改登录密码页面");
                                EventBus.getDefault().post(new EventStrBean("finish"));
                                startActivity(new Intent(SetPwdActivity.this,LoginActivity.class));
                                finish();
                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(message);
                                }
                            });
                        }

                    } catch (JSONException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("服务器异常,请稍后重试");
                            }
                        });
                        e.printStackTrace();
                    }
                }else {
                    KLog.d("已结束收到回调");
                }
            }
        });
    }

    //眼睛图标显示与隐藏
    private void changeIcon(EditText et, ImageView iv) {

        // Toggles by exact input-type comparison: a field whose type is exactly text|password
        // becomes visible. Any other type, including one with extra flags, falls to the else
        // branch and becomes hidden.
        if (et.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            iv.setImageResource(R.mipmap.password_show);
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is put back after the last
            // character.
            et.setSelection(et.getText().length());
        } else {
            iv.setImageResource(R.mipmap.password_hide);
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et.setSelection(et.getText().length());
        }
    }

    //获取编辑框的文字
    private String getNewText() {
        // Returns "" for empty input, so callers can trim and compare without a null check.
        if (!TextUtils.isEmpty(et_new.getText().toString())) {
            return et_new.getText().toString();
        } else {
            return "";
        }
    }

    private String getProText() {
        if (!TextUtils.isEmpty(et_pro.getText().toString())) {
            return et_pro.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the two eye icons; the back and confirm buttons have their own listeners.
        switch (v.getId()) {
            case R.id.iv_new_hide:
                changeIcon(et_new, iv_new_hide);
                break;
            case R.id.iv_pro_hide:
                changeIcon(et_pro, iv_pro_hide);
                break;
            default:
                break;
        }
    }

}
