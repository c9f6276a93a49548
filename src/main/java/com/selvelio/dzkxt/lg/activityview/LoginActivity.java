/*
 * Runs the phone-and-password login screen. initData chooses one of three paths: a forced-logout
 * dialog, an automatic login using stored credentials, or clearing the push alias. onViewClick
 * validates the typed input and then calls initLoginHttp, which posts the credentials and joined
 * device identifiers asynchronously. On a "0" state, the response is written to SharedPreferences
 * and static MyApplication fields, and MainActivity is opened; every failure path re-enables the
 * submit button instead. The ifPostLogin flag blocks a second request while one is running.
 * Separately, getIfEnableAttendanceFlag asks a second server whether to show the emergency
 * attendance entry.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.Jpush.ExampleUtil;
import com.selvelio.dzkxt.lg.Jpush.TagAliasOperatorHelper;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceSpareActivity;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AttendanceFlagBean;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.NewLoginbean;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.IdUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.UpdateDeviceNumDialog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission-result callback so the READ_PHONE_STATE answer can restart or abandon
 * a login.
 */
public class LoginActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback{
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Package-private so LoginActivity$$ViewBinder can assign them; they are nulled again when its
     * unbinder runs.
     */
    EditText etUserName;
    EditText etPassword;
    Button btSubmit;
    TextView tvRegist;
    ImageView imgHintpass;
    CheckBox ckLogin;
    TextView tvForgetPass;
    ImageView ivMsgLogin;
    TextView tvUserService;
    TextView tvU;
    TextView tv_to_attendance;
    LinearLayout ly_kaoqin;
    CheckBox ck_agreement;
    View line_agreement;
    ImageView ivLogDebug;

    /**
     * Filled either from the input fields on a login click or from stored "phone"/"pass" during
     * auto-login; initLoginHttp and its callbacks read them.
     */
    private String strUserName;
    private String strPassword;
    /**
     * Start as empty strings, so the equality checks and the toast check in initData work when the
     * intent carries no extras.
     */
    private String strFlag ="";
    private String toastMsg ="";

    /**
     * Both are created in initData; onViewLongClick checks editor for null in case it runs
     * earlier.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String deviceId;
    /**
     * True from just before the login request is sent until a failure path resets it;
     * initLoginHttp returns immediately while it is set.
     */
    private boolean ifPostLogin = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解注册本类
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setAndroidNativeLightStatusBar(true,this,false);

        // Ticking the agreement hides the red hint line shown by a failed validation; unticking it
        // does not bring the line back.
        ck_agreement.setOnCheckedChangeListener((compoundButton, checked) -> {
            if(checked){
                line_agreement.setVisibility(View.INVISIBLE);
            }
        });

        // A static flag, so third-party initialisation runs once per process even if several
        // LoginActivity instances are created.
        if (!MyApplication.isInitSDK){
            MyApplication.isInitSDK = true;
            MyApplication.initThirdService();
        }
    }


    @Override
    public void initData() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            strFlag = getIntent().getExtras().getString("strFlag");
            toastMsg = getIntent().getExtras().getString("toastMsg");
        }
        if (!TextUtils.isEmpty(toastMsg)){
            showToast(toastMsg);
        }
        // The forced-logout path only shows the dialog and returns, skipping auto-login, alias
        // clearing and the attendance-flag query.
        if ("强制退出".equals(strFlag)){
            SimpleDialog dialog = new SimpleDialog(this, "您的账号在别的设备上登录，您被迫下线!");
            dialog.setNoOnClickListener(null, new SimpleDialog.OnNoClickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
            dialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                @Override
                public void onYesClick() {
                    dialog.dismiss();
                }
            });

            // The dialog has just been built, so it is normally not showing yet; any exception
            // from show is printed and ignored so the screen still opens.
            if (dialog.isShowing()){
                return;
            }else{
                try{
                    dialog.show();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            return;//不往下走了
        }else if(!("quit".equals(strFlag))&&sharedPreferences.getBoolean(ConVers.IS_CHECK, false)&&sharedPreferences.getBoolean(ConVers.IS_READ, false)){
            strUserName =  "" + sharedPreferences.getString("phone", "");
            strPassword =  "" + sharedPreferences.getString("pass", "");
            showDialog();
            btSubmit.setEnabled(false);
            btSubmit.setTextColor(getResources().getColor(R.color.darkGrey));
            // The agreement box is ticked because IS_READ already records consent; manual
            // validation would otherwise stop on it later.
            ck_agreement.setChecked(true);
            initLoginHttp(true);
        }else if(!("quit".equals(strFlag))){
            /**
             * 解除JPush别名，防止另一账号登录后收到之前账户的消息
             * */
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            // Run only when neither forced logout nor "quit" applies and auto-login does not
            // start; 5001 is the sequence number handed to the helper.
            tagAliasBean.action = TagAliasOperatorHelper.ACTION_CLEAN;//解除别名
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 5001, tagAliasBean);
        }
        // Reached by every path except forced logout, so the attendance entry's visibility is
        // refreshed on each normal start.
        getIfEnableAttendanceFlag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the form on every resume. If phone and pass are both non-empty and remember is
        // on, both fields are filled and the box is ticked. If only the phone is stored with
        // remember off, just the phone is filled. For example, phone "138...", pass "" and
        // remember true match neither branch, so the fields are left as they are.
        if (!"".equals(sharedPreferences.getString("phone", ""))
                &&!"".equals(sharedPreferences.getString("pass", ""))
                && sharedPreferences.getBoolean(ConVers.IS_CHECK, false)){
            etUserName.setText(sharedPreferences.getString("phone", ""));
            etPassword.setText(sharedPreferences.getString("pass", ""));
            ckLogin.setChecked(true);
        }else if (!"".equals(sharedPreferences.getString("phone", ""))
                &&!sharedPreferences.getBoolean(ConVers.IS_CHECK, false)){
            etUserName.setText(sharedPreferences.getString("phone", ""));
        }
    }

    /**
     * 登录请求
     */
    private void initLoginHttp(boolean ifOK) {
        // A second call while a request is outstanding does nothing; the first request's callback
        // is responsible for resetting the flag.
        if(ifPostLogin){
            return;
        }

        // The username matches a stored deregistered account, so no request is sent. After 1500
        // ms, posted through a view so it runs on the UI thread, the dialog closes, the button is
        // re-enabled and an account-missing toast is shown.
        if (strUserName.equals(sharedPreferences.getString("cancellation_user", ""))){
            tv_to_attendance.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide();
                    ifPostLogin = false;
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    showToast("账号不存在或已注销");
                }
            }, 1500);
            return;
        }

        // Set only after the early returns above, so those paths leave it false.
        ifPostLogin = true;
        /**
         *获取终端唯一标识
         */
        deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // The system ANDROID_ID and these two identifiers are joined with commas in the order
        // second, first, system. The same string is sent as memberImei and saved as "deviceId" on
        // success.
        String deviceId1 = IdUtils.id(this);//UUID
        String deviceId2 = IdUtils.getPseudo();//手机唯一标识

        /**
         * 请求声明
         */
        final Map<String, String> pairs = new HashMap<>();
        pairs.put("memberPhone", strUserName);
        pairs.put("Password",strPassword);
        pairs.put("memberImei",deviceId2+","+deviceId1+","+deviceId);

        // Only the key names are logged, not the phone or password values.
        KLog.e("登录前的map = "+pairs.keySet().toString());
        /**
         * 创建请求
         */
        EnDEcryPtionUtil.ENcry(pairs);
        // OkHttp 2 delivers these callbacks on a background thread, so every view change below is
        // posted with runOnUiThread.
        com.squareup.okhttp.Callback okHttpCallBack =new com.squareup.okhttp.Callback(){
            // Lets the member try again when a reply ends without a login: the button is enabled
            // and the loading dialog hidden.
            private final Runnable loginEnded = new Runnable() {
                public void run() {
                    ifPostLogin = false;
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    hide();
                }};

            @Override
            public void onFailure(Request request, IOException e) {
                KLog.i("Tester登录接口","onFailure:"+"连接失败 ");
                e.printStackTrace();
                // The reply may arrive after the activity has closed; it is dropped then so no
                // views are touched.
                if(mActivity==null){
                    KLog.d("已结束收到回调");
                    return;
                }else if(mActivity.isFinishing()){
                    KLog.d("已结束收到回调");
                    return;
                }
                try{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            hide();
                            // Checked again because the activity can finish between posting this
                            // runnable and running it; the dialog is hidden before this check.
                            if(mActivity==null){
                                return;
                            }else if(mActivity.isFinishing()){
                                return;
                            }

                            btSubmit.setEnabled(true);
                            btSubmit.setTextColor(getResources().getColor(R.color.white));
                            ifPostLogin = false;
                            showToast("网络连接不可用");
                            getIfEnableAttendanceFlag();
                        }
                    });
                }catch(Exception e1){}
            }
            @Override
            public void onResponse(Response response) throws IOException {
                // This URL is built only for the log; the request itself was posted to the same
                // concatenation in initLoginHttp.
                String WYFBAURL = ConVers.baseHttp+ConVers.login;
                KLog.i("","登录URL:"+WYFBAURL);
                // The body can be read only once, so it is kept in this string for Gson,
                // JSONObject and the logs.
                final String responseString = response.body().string();
                KLog.e("登录获取数据"+responseString);
                try {
                    if (mActivity.isFinishing()) {
                        KLog.d("已结束收到回调");
                        return;
                    }
                    // A reply that Utils.ifServiceError flags is handled like a network failure.
                    // In addition it posts a "finish" EventBus event.
                    if(Utils.ifServiceError(responseString)){
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ifPostLogin = false;
                                btSubmit.setEnabled(true);
                                btSubmit.setTextColor(getResources().getColor(R.color.white));
                                hide();
                                getIfEnableAttendanceFlag();
                                showToast("网络连接不可用");
                                EventBus.getDefault().post(new EventStrBean("finish"));
                            }});
                        return;
                    }
                    Gson gson = new Gson();
                    // The parsed bean replaces MyApplication.newLoginbean before the state is
                    // checked, so a rejected login also overwrites it.
                    final NewLoginbean newLoginbean = gson.fromJson(responseString, NewLoginbean.class);
                    MyApplication.newLoginbean = newLoginbean;
                    try {
                        /**
                         * 解析登陆
                         */
                        JSONObject jsonObject = null;
                        // Parsed a second time as a JSONObject to read "state" and "message";
                        // getString throws JSONException if either is absent, which is handled at
                        // the catch below.
                        jsonObject = new JSONObject(responseString);
                        final String stae = jsonObject.getString("state");
                        final String msg = jsonObject.getString("message");
                        // A state of "0" is success; any other value goes to the error branch that
                        // shows the server message.
                        if ("0".equals(stae)){
                            /**
                             * 获取登陆成功的数据，并存储用户信息
                             */
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    /**
                                     * 创建极光别名-供推送用
                                     */
                                    if(!sharedPreferences.contains("is_Jpush") || !strUserName.equals(sharedPreferences.getString("is_Jpush", ""))){
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("is_Jpush", strUserName);
                                        editor.apply();

                                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                                        tagAliasBean.alias = strUserName;
                                        tagAliasBean.isAliasAction = true;
                                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 2001, tagAliasBean);
                                    }
                                }
                            });
                            // A success reply without a data object restores the button and stops,
                            // so the getters below are not reached with null data.
                            if (newLoginbean.getData()==null){
                                runOnUiThread(loginEnded);
                                getIfEnableAttendanceFlag();
                                return;
                            }
                            //存储登录信息
                            final SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("loginTime", ""+System.currentTimeMillis());
                            edit.putString("num", String.valueOf(""+newLoginbean.getData().getMemberNum()));

                            // The password is kept only for remember-password; nothing reads it otherwise.
                            edit.putString("pass", ckLogin.isChecked() ? etPassword.getText().toString().trim() : "");
                            edit.putString("cardNo", String.valueOf(""+newLoginbean.getData().getCardNo()).trim());
                            // Read through the static copy, which was set to this same bean above.
                            edit.putString("uuid", MyApplication.newLoginbean.getData().getUuid().trim());
                            edit.putString("name", newLoginbean.getData().getListMap().getMemberName().trim());
                            edit.putString("phone", newLoginbean.getData().getListMap().getMemberPhone().trim());
                            edit.putString("isSetPayPassword", newLoginbean.getData().getIsSetPayPassword());
                            edit.putString("idenitifyCard", ""+newLoginbean.getData().getListMap().getIsIdCardVerify());
                            edit.putString("idenitifyName", ""+newLoginbean.getData().getListMap().getIsAuthorization());
                            edit.putString("mealcard_authorization", ""+newLoginbean.getData().getListMap().getMealcard_authorization());//餐卡是否授权
                            edit.putString("is_bank_card", ""+newLoginbean.getData().getListMap().getIs_bank_card());//是否绑卡

                            edit.putString(ConVers.AUTHORIZATION, newLoginbean.getData().getListMap().getIsAuthorization());
                            edit.putString("deviceId", deviceId2+","+deviceId1+","+deviceId);
                            edit.putString("picture",newLoginbean.getData().getPictureUrl());
                            edit.putString("faceState",newLoginbean.getData().getListMap().getAuditStatus());
                            edit.putString("tokenChat",newLoginbean.getData().getToken());//聊天Token
                            // Birthday and face photo are written only when present, so values
                            // saved by an earlier login stay otherwise.
                            if(!TextUtils.isEmpty(newLoginbean.getData().getListMap().getBirthdayDate())) {
                                edit.putString("birthdayDate", newLoginbean.getData().getListMap().getBirthdayDate());
                            }
                            if(newLoginbean.getData().getListMap().getFacePictureUrl()!=null) {
                                edit.putString("facePhoto", newLoginbean.getData().getListMap().getFacePictureUrl());
                            }

                            edit.putBoolean(ConVers.IS_CHECK, ckLogin.isChecked());   //记住登录状态
                            edit.putBoolean(ConVers.IS_FIRST_LOGIN, false);
                            edit.apply();

                            // Static copies for other screens: the same joined identifier string
                            // and the member number as text.
                            MyApplication.deviceId = deviceId2+","+deviceId1+","+deviceId;
                            MyApplication.num = "" + newLoginbean.getData().getMemberNum();

                            LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // All three branches post "finish", hide the dialog, open
                                    // MainActivity and finish; they differ only in the stored
                                    // flags. If the ID check is "Y" and authorization "Y", both
                                    // flags become Y/Y. If only the ID check is "Y", they become
                                    // Y/N. Otherwise N/N. For example, ID "Y" with authorization
                                    // "N" takes the middle branch.
                                    if ("Y".equals(newLoginbean.getData().getListMap().getIsIdCardVerify())
                                            && "Y".equals(newLoginbean.getData().getListMap().getIsAuthorization())){
                                        edit.putString("isIdCardVerify","Y");
                                        hide();
                                        edit.putString("isAuthorization","Y");
                                        EventBus.getDefault().post(new EventStrBean("finish"));
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else if ("Y".equals(newLoginbean.getData().getListMap().getIsIdCardVerify())){
                                        edit.putString("isIdCardVerify","Y");
                                        edit.putString("isAuthorization","N");
                                        hide();
                                        EventBus.getDefault().post(new EventStrBean("finish"));
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else {
                                        edit.putString("isIdCardVerify","N");
                                        edit.putString("isAuthorization","N");
                                        EventBus.getDefault().post(new EventStrBean("finish"));
                                        hide();
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                    edit.apply();
                                }
                            });
                        }else{
                            /**
                             * 请求成功，但登陆异常，报错提示
                             */
                            LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    ifPostLogin = false;
                                    btSubmit.setEnabled(true);
                                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                                    KLog.e("btSubmit = true");
                                    // A device-number mismatch message opens UpdateDeviceNumDialog
                                    // with the typed password; any other message is shown as a
                                    // toast and the attendance flag is refreshed.
                                    if ("用户的设备号错误".equals(msg)){
                                        new UpdateDeviceNumDialog(LoginActivity.this,strUserName,
                                                etPassword.getText().toString()).show();
                                    }else{
                                        getIfEnableAttendanceFlag();
                                        showToast(msg);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A reply without the expected keys silently re-enables the form; no toast
                        // is shown.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ifPostLogin = false;
                                btSubmit.setEnabled(true);
                                btSubmit.setTextColor(getResources().getColor(R.color.white));
                                hide();
                                getIfEnableAttendanceFlag();
                            }});
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    // Catches any other failure in handling the reply, such as a missing nested
                    // object in the bean, and restores the form through loginEnded.
                    e.printStackTrace();
                    runOnUiThread(loginEnded);
                }
            }
        };
        // Returns at once; the result arrives in the callback above. ifPostLogin is not reset on
        // the success path because that path ends the activity.
        com.selvelio.dzkxt.lg.utils.OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp+ConVers.login, pairs, okHttpCallBack);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 2 (READ_PHONE_STATE) retries the login. If the permission is granted, the
        // login is retried with the form disabled. If it is denied, the form is restored, and a
        // login is still attempted only when the denial is permanent.
        if (requestCode == REQUEST_READ_PHONE_STATE){
            if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                showDialog();
                btSubmit.setEnabled(false);
                btSubmit.setTextColor(getResources().getColor(R.color.darkGrey));
                ifPostLogin = false;
                initLoginHttp(true);
            }else{
                btSubmit.setEnabled(true);
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                ifPostLogin = false;
                if (EasyPermissions.permissionPermanentlyDenied(mActivity,Manifest.permission.READ_PHONE_STATE)){
                    initLoginHttp(false);
                }

            }
        }else {
            // Any other request code just restores the submit button and clears the in-flight
            // flag.
            ifPostLogin = false;
            btSubmit.setEnabled(true);
            btSubmit.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 长按日志图标开启/关闭日志
     * @param view 日志图标
     * @return false
     */
    public boolean onViewLongClick(View view) {
        // Toggles the stored "log_debug" flag and reinitialises KLog to match, so the setting
        // survives restarts. It returns false, so the long press is not reported as consumed.
        switch (view.getId()){
            case R.id.iv_ykt_log_debug:
                if(editor==null){
                    return false;
                }
                if(!sharedPreferences.getBoolean("log_debug",false)){//关闭调试模式,开启调试模式
                    editor.putBoolean("log_debug",true).apply();
                    KLog.init(true);
                    showToast("开启日志");
                }else {
                    editor.putBoolean("log_debug",false).apply();
                    KLog.init(false);
                    showToast("关闭日志");
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 登录页面的点击监听
     * @param v 控件
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // The dialog and disabled button are set first. Each validation failure below
                // undoes both. The checks run in this order: empty phone, phone format, empty
                // password, unticked agreement.
                showDialog();
                btSubmit.setEnabled(false);
                btSubmit.setTextColor(getResources().getColor(R.color.darkGrey));
                KLog.e("btSubmit = false");
                strPassword = etPassword.getText().toString().trim();
                strUserName = etUserName.getText().toString().trim();
                if ("".equals(strUserName)) {
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    showToast("手机号不能为空！");
                    hide();
                } else if (!Utils.checkCellphone(strUserName)) {
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    KLog.e("btSubmit = true");
                    showToast("手机号格式不正确");
                    hide();
                } else if (strPassword == null || "".equals(strPassword)) {
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    KLog.e("btSubmit = true");
                    showToast("密码不能为空！");
                    hide();
                } else if (!ck_agreement.isChecked()){
                    // Shows the red line under the agreement; ticking the box later hides it
                    // through the listener set in initView.
                    line_agreement.setVisibility(View.VISIBLE);
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    showToast("请查看并同意用户隐私协议！");
                    hide();
                }else {
                    /**
                     * 记录是否已同意隐私政策
                     */
                    if (ck_agreement.isChecked()) {
                        // IS_READ is stored before the request so that a later start can
                        // auto-login, since initData requires it.
                        editor.putBoolean(ConVers.IS_READ, true);
                    } else {
                        editor.putBoolean(ConVers.IS_READ, false);
                    }
                    editor.apply();
                    editor.commit();
                    /**
                     * 调用登录请求的主要方法！！！
                     */
                    initLoginHttp(true);

                    getInPutAlias();
                }
                break;
            case R.id.tv_regist:
                btSubmit.setEnabled(true);
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                Intent intent = new Intent(this, RegisterActivity1.class);
                startActivity(intent);
                break;
            // Toggles password visibility; the submit button is re-enabled on most navigation
            // clicks in case an earlier tap left it disabled.
            case R.id.img_hintpass:
                btSubmit.setEnabled(true);
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                changeIcon(etPassword);
                break;
            case R.id.tv_forget_pass:
                /**
                 * 忘记密码点击事件
                 */
                btSubmit.setEnabled(true);
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                // A password reset needs a valid phone, which is passed to InputSmsCodeActivity
                // with the "forget" flag.
                String phoneNum = etUserName.getText().toString().trim();
                if(TextUtils.isEmpty(phoneNum)){
                    showToast("请填写手机号");
                }else{
                    if (Utils.checkCellphone(phoneNum)) {
                        Intent mIntent = new Intent(mActivity,InputSmsCodeActivity.class);
                        mIntent.putExtra("flag","forget");
                        mIntent.putExtra("memberPhone",phoneNum);
                        startActivity(mIntent);
                    } else {
                        showToast("请检查手机号输入是否正确");
                    }
                }
                break;
            case R.id.iv_msg_login:
                // SMS login is gated on the agreement, just like password login.
                if (!ck_agreement.isChecked()){
                    line_agreement.setVisibility(View.VISIBLE);
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    showToast("请查看并同意用户隐私协议！");
                    hide();
                }else {
                    btSubmit.setEnabled(true);
                    btSubmit.setTextColor(getResources().getColor(R.color.white));
                    Intent i = new Intent(this, MsgLoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.tv_u:
                btSubmit.setEnabled(true);
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                // The privacy policy is loaded from the server base URL; the service agreement
                // comes from a bundled asset.
                Intent u = new Intent(this, MyWebView.class);
                u.putExtra("url", ConVers.baseHttp + "/pages/privacy_agrement.html");
                u.putExtra("title", "隐私政策");
                startActivity(u);
                break;
            case R.id.tv_user_service:
                btSubmit.setEnabled(true);
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                Intent t = new Intent(this, MyWebView.class);
                t.putExtra("url", "file:///android_asset/user_service.html");
                t.putExtra("title", "服务协议");
                startActivity(t);
                break;
            case R.id.tv_to_attendance:
                // 10086 identifies this request in onActivityResult.
                startActivityForResult(new Intent(this, AttendanceSpareActivity.class), 10086);
                break;
            case R.id.ly_agreement:
                // Toggling the checkbox through its row also fires the checked-change listener
                // from initView.
                ck_agreement.setChecked(!ck_agreement.isChecked());
                break;
            case R.id.ly_remember:
                ckLogin.setChecked(!ckLogin.isChecked());
                break;
            case R.id.et_password:
                btSubmit.setEnabled(true);
                btSubmit.setTextColor(getResources().getColor(R.color.white));
                etPassword.requestFocus();
                break;
        }
    }

    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int REQUEST_READ_PHONE_STATE = 2;

    private String[] phonePerm = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 修改密码框的小图标和密码框内容可见
     *
     * @param et 输入框
     */
    private void changeIcon(EditText et) {
        // Only the exact text-plus-password input type counts as hidden. For that type, the text
        // is shown and the open-eye icon is set; any other type is switched back to hidden.
        // Changing the type moves the cursor, so it is put back at the end each time.
        if (et.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            imgHintpass.setImageResource(R.mipmap.password_show);
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            et.setSelection(et.getText().length());
        } else {
            imgHintpass.setImageResource(R.mipmap.password_hide);
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et.setSelection(et.getText().length());
        }
    }

    /**
     * 获取输入的别名
     *
     * @return 别名
     */
    private String getInPutAlias() {
        // Reads the username view directly. It returns null for empty text or text that
        // ExampleUtil.isValidTagAndAlias rejects; otherwise it returns the trimmed text.
        String alias = ((EditText) findViewById(R.id.et_username)).getText().toString().trim();
        if (TextUtils.isEmpty(alias)) {
            return null;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return null;
        }
        return alias;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK,同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            /**
             * 如果用户没有勾选记住密码，退出登录界面后自动清除记住密码
             * */
            if (!ckLogin.isChecked()) {
                editor.putBoolean(ConVers.IS_CHECK, false);
                editor.commit();
            }
            if (!sharedPreferences.getBoolean(ConVers.IS_CHECK, false)) {
                editor.putString("pass", "");
                editor.commit();
            }
            finish();return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void jumpView(Context mContext, Object ClassActivity,String dropFlag) {
        // ClassActivity must be a Class object or the cast throws ClassCastException. Without a
        // flag, the target is started, and this screen also finishes only when mContext's exact
        // class is RegisterActivity2. With the "餐卡" flag, the flag is also saved in
        // MyApplication.dropFlag. Other flags are passed only as the "strFlag" extra.
        Intent mIntent = new Intent(mContext, (Class<?>) ClassActivity);
        if(dropFlag==null||"".equals(dropFlag)){
            KLog.i("跳转界面展示1"+dropFlag);
            startActivity(mIntent);
            if (mContext.getClass() == RegisterActivity2.class) {
                finish();
            }

        }else if ("餐卡".equals(dropFlag)){
            KLog.i("跳转界面展示2"+dropFlag);
            Bundle bundle = new Bundle();
            bundle.putString("strFlag",dropFlag);
            mIntent.putExtras(bundle);
            startActivity(mIntent);
            MyApplication.dropFlag = dropFlag;
        }else{
            KLog.i("跳转界面展示2"+dropFlag);
            Bundle bundle = new Bundle();
            bundle.putString("strFlag",dropFlag);
            mIntent.putExtras(bundle);
            startActivity(mIntent);
        }
    }

    class RingtoneRunnable implements Runnable {

        @Override
        public void run() {
            // 取得声音
            Uri alert = Uri.parse("android.resource://" + mActivity.getPackageName() + "/2131689473");

            Ringtone r = RingtoneManager.getRingtone(mActivity, alert);
            r.play();
        }

    }

    /**
     * 震动代码进行消息提示
     */
    class VibrateRunnable implements Runnable {

        @Override
        public void run() {
            // 获取系统震动服务
            Vibrator vib = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates once for 1000 ms.
            vib.vibrate(1000);
        }
    }

    /**
     * 在登录按钮上面动态添加应急考勤入口
     */
    private void getIfEnableAttendanceFlag() {
        /**
         * 请求声明
         */
        Map<String, String> pairs = new HashMap<>();
        // The request carries this single fixed pair; the reply decides the entry's visibility.
        pairs.put("", " ");

        /**
         * 创建请求
         */
        com.squareup.okhttp.Callback okHttpCallBack = new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                KLog.i("应急考勤", "onFailure:" + "连接失败 ");
                e.printStackTrace();
                if (mActivity == null) {
                    KLog.d("已结束收到回调");
                    return;
                } else if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String responseString = response.body().string();
                KLog.i("应急考勤", "获取备用考勤启用状态:" + responseString);
                if (mActivity == null) {
                    KLog.d("已结束收到回调");
                    return;
                } else if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                // On a server-error reply, only a toast is shown; the entry's visibility stays as
                // it was.
                if(Utils.ifServiceError(responseString)){
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showToast("网络连接不可用");
                        }});
                    return;
                }
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson = new Gson();
                                AttendanceFlagBean attendanceFlagBean = gson.fromJson(responseString, AttendanceFlagBean.class);
                                // Only code 0 is acted on. Flag "0" hides the entry, using
                                // INVISIBLE so its space is kept, and "1" shows it. Any other flag
                                // or code leaves it unchanged. Parsing runs inside the UI
                                // runnable, so a malformed body ends in the parse-error toast
                                // there.
                                if (attendanceFlagBean.getCode() == 0) {
                                    if ("0".equals(attendanceFlagBean.getData().getFlag())) {
                                        ly_kaoqin.setVisibility(View.INVISIBLE);
                                    } else if ("1".equals(attendanceFlagBean.getData().getFlag())) {
                                        ly_kaoqin.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("解析异常");
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        com.selvelio.dzkxt.lg.utils.OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttpKaoqinSpare + "MobileAttendance/getIfEnableAttendanceFlag", pairs, okHttpCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the attendance screen hides the entry, but only when the result
        // intent carries extras.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if(data!=null&&data.getExtras()!=null){
                ly_kaoqin.setVisibility(View.INVISIBLE);
            }
        }
    }
}
