/*
 * Runs the splash screen: it plays a one-shot GIF, tries a silent login with saved credentials,
 * and gets privacy consent before moving to the guide, login or main screen. Two things run in
 * parallel. The GIF timer posts a delayed message to the handler, and the OkHttp login calls back
 * on a worker thread that hops to the UI thread. They meet through two string flags:
 * isLoginSuccess holds the login outcome and isPassed records that the timer or the consent button
 * has already run. Whichever side finishes second does the navigation. initView must run before
 * initData because it assigns the preferences object that initData reads.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.Jpush.TagAliasOperatorHelper;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.NewLoginbean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.IdUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    /**
     * Static flag that onResume sets to true; nothing in this class resets it.
     */
    public static boolean isForeground = false;
    ImageView background;
    /**
     * The only message code the handler acts on; it is posted once the GIF's total duration has
     * been computed.
     */
    private static final int MSG_DELAYED_JUMP = 0;

    private RateInstructionDialog mRateInstructionDialog;

    GifDrawable drawable;

    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;

    private TextView tv2;
    private Button btn_refuse;
    private Button btn_agree;

    /**
     * Login outcome: "0" means still pending, "1" means the server accepted the saved credentials,
     * and "2" means the login failed or no saved credentials exist. The timer and the agree button
     * read it to pick the next screen.
     */
    private String isLoginSuccess = "0";
    /**
     * "0" until the timer or the agree button has run with consent given ("1" on first run, "2"
     * otherwise, "3" when agreeing while the login is still pending). Login callbacks navigate
     * only when it is no longer "0", so the screen does not leave before the animation ends.
     */
    private String isPassed = "0";
    String phone, pass;
    boolean isFirstLogin = true;
    boolean isAgree = false;
    /**
     * Time of the last accepted tap on the agree button, used to ignore taps that come within one
     * second.
     */
    private long lastBtnAgree = 0;

    /**
     * The handler is built with no looper argument, so it runs on the thread that created the
     * activity; the timer's routing therefore shares a thread with the runOnUiThread blocks that
     * write the flags.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The isFinishing check stops a late message from starting a screen after the activity
            // has already left, for example after the agree button navigated.
            if (msg.what == MSG_DELAYED_JUMP && !isFinishing()) {
                if (drawable != null) {
                    drawable.stop();
                }
                //判断是否第一次开时候
                if (sp.getBoolean(ConVers.IS_FIRST_LOGIN, true)) {
                    if (!isAgree) {
                        mRateInstructionDialog = new RateInstructionDialog(SplashActivity.this, R.style.MyDialog);
                        mRateInstructionDialog.show();
                        mRateInstructionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    } else {
                        LocationClient.setAgreePrivacy(true); // 设置已获得用户同意
                        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
                        KLog.d("地图同意隐私：" + SDKInitializer.getAgreePrivacy());
                        // Marks the timer as passed; the activity finishes here, so a later login
                        // callback finds it finishing and does nothing.
                        isPassed = "1";
                        Intent mainIntent = new Intent(SplashActivity.this, GuidActivity.class);
                        SplashActivity.this.startActivity(mainIntent);
                        SplashActivity.this.finish();
                    }

                } else {
                    if (!isAgree) {
                        mRateInstructionDialog = new RateInstructionDialog(SplashActivity.this, R.style.MyDialog);
                        mRateInstructionDialog.show();
                        mRateInstructionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        LocationClient.setAgreePrivacy(true); // 设置已获得用户同意
                        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
                        KLog.d("地图同意隐私：" + SDKInitializer.getAgreePrivacy());
                        // Marks the timer as passed so that a login that is still pending
                        // navigates by itself when it completes.
                        isPassed = "2";
                        int version = sp.getInt("version", 0);
                        int clientVersion = Utils.getVersionCode(SplashActivity.this);
                        KLog.e("version = " + version + "、clientVersion = " + clientVersion);
                        // A stored version below the installed version code sends the user to the
                        // guide again. For example, a stored value of 0 (the default) with version
                        // code 5 goes to GuidActivity.
                        if (version < clientVersion) {
                            Intent mainIntent = new Intent(SplashActivity.this, GuidActivity.class);
                            SplashActivity.this.startActivity(mainIntent);
                            SplashActivity.this.finish();
                            return;
                        }
                        // The login has not answered yet; isPassed is already "2", so the login
                        // callback will open the main or login screen.
                        if ("0".equals(isLoginSuccess)) {
                            return;
                        } else if ("1".equals(isLoginSuccess)) {
                            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                            SplashActivity.this.startActivity(mainIntent);
                            SplashActivity.this.finish();
                        } else if ("2".equals(isLoginSuccess)) {
                            Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                            SplashActivity.this.startActivity(mainIntent);
                            SplashActivity.this.finish();
                        }

                    }
                }


            }


        }
    };
    /**
     * Consumes the first back-key event so the privacy dialog cannot be dismissed with back;
     * repeated events (repeat count above 0) are not consumed.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {


        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * Returns true as soon as any network reported by the connectivity service is in the CONNECTED
     * state, and false when the service is missing or no network is connected. Each network's
     * state and type are printed while scanning.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    protected void onResume() {
        // The static flag is set before the animation is stopped; stopping only affects a GIF that
        // has already finished loading.
        isForeground = true;
        if (drawable != null) {
            drawable.stop();
        }
        super.onResume();
    }


    @Override
    public void initData() {
        // Relies on sp having been assigned in initView. The consent flag read here decides
        // whether the timer shows the dialog or navigates.
        isAgree = sp.getBoolean("IS_Agree_argument", false);
        isFirstLogin = sp.getBoolean(ConVers.IS_FIRST_LOGIN, true);
        initLoginHttp();
    }

    /**
     * Posts the saved phone and password to the login endpoint when the saved check and read flags
     * are both true and both strings are non-empty. Otherwise it marks the login as failed at
     * once. Every outcome ends by writing isLoginSuccess and navigating only if isPassed is no
     * longer "0".
     */
    private void initLoginHttp() {
        phone = sp.getString("phone", "");
        pass = sp.getString("pass", "");
        if (sp.getBoolean(ConVers.IS_CHECK, false) && !Utils.isStrEmpty(phone)
                && sp.getBoolean(ConVers.IS_READ, false) && !Utils.isStrEmpty(pass)) {
            String androiId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // The removal is only staged on the inherited editor and is written the next time that
            // editor is applied or committed.
            editor.remove("tokenChat");
            String newDeviceId = IdUtils.id(this);
            String pseudoID = IdUtils.getPseudo();
            Map<String, String> map = new HashMap<>();
            map.put("memberPhone", phone);
            map.put("Password", pass);
            // Three device identifiers joined by commas. The same string is saved as "deviceId"
            // after a successful login.
            map.put("memberImei", pseudoID + "," + newDeviceId + "," + androiId);
            KLog.e("登录前的map = " + map.keySet());
            // The map is handed to the encryption helper before posting, so the post sends
            // whatever that call leaves in the map.
            EnDEcryPtionUtil.ENcry(map);
            OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.login, map, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    KLog.i("Alex明辉登录接口", "onFailure:连接失败 ");
                    e.printStackTrace();
                    // A failure that arrives after the activity has closed is only logged, so no
                    // screen is started from a dead activity.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                hide();
                                isLoginSuccess = "2";
                                // Navigates only if the timer or agree button already ran;
                                // otherwise the "2" written above makes that later step open
                                // LoginActivity.
                                if (!"0".equals(isPassed)) {
                                    Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                                    SplashActivity.this.startActivity(mainIntent);
                                    SplashActivity.this.finish();
                                }
                            }
                        });
                    } else {
                        KLog.d("已结束收到回调");
                    }

                }

                // A refused or unreadable login is marked on the UI thread, where the GIF's timer reads it.
                private final Runnable loginFailed = new Runnable() {
                    @Override
                    public void run() {
                        isLoginSuccess = "2";
                        if (!"0".equals(isPassed)) {
                            Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                            SplashActivity.this.startActivity(mainIntent);
                            SplashActivity.this.finish();
                        }
                    }
                };

                @Override
                public void onResponse(Response response) throws IOException {
                    String urltoast = "登录URL:" + ConVers.baseHttp + ConVers.login;
                    KLog.i("", urltoast);
                    String response2 = response.body().string();
                    KLog.e("登录获取数据" + response2);
                    try {
                        if (mActivity.isFinishing()) {
                            KLog.d("已结束收到回调");
                        } else {
                            // A body that the shared helper classifies as a service error is
                            // treated like a refused login without being parsed.
                            if (Utils.ifServiceError(response2)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isLoginSuccess = "2";
                                        if (!"0".equals(isPassed)) {
                                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                Gson gson = new Gson();
                                final NewLoginbean newLoginbean = gson.fromJson(response2, NewLoginbean.class);
                                // The parsed bean is published through the application's static
                                // field before the state is checked, so other screens can read it
                                // even when the login is refused.
                                MyApplication.newLoginbean = newLoginbean;

                                try {
                                    JSONObject jsonObject = new JSONObject(response2);
                                    // getString throws JSONException when a key is absent, so a
                                    // body lacking either "state" or "message" goes to the catch
                                    // block and counts as a failed login, even though the message
                                    // value is not used.
                                    String success = jsonObject.getString("state");
                                    jsonObject.getString("message");
                                    KLog.i("获取到的数据" + response2);
                                    if ("0".equals(success)) {
                                        // The push alias is set to the phone number only when the
                                        // stored "is_Jpush" value equals the current phone.
                                        if (sp.getString("is_Jpush", "") == null || phone.equals(sp.getString("is_Jpush", ""))) {
                                            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                            tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                                            tagAliasBean.alias = phone;
                                            tagAliasBean.isAliasAction = true;
                                            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 2001, tagAliasBean);
                                        }
                                        // A success state without a data object is treated as a
                                        // failure.
                                        if (newLoginbean.getData() != null) {
                                            // Profile fields are saved for other screens. Values
                                            // are concatenated with "" before storing, so a null
                                            // number or flag is stored as the text "null" rather
                                            // than failing. The trimmed fields (uuid, name, phone)
                                            // do throw on null, and that exception lands in the
                                            // outer catch.
                                            editor.putString("loginTime", System.currentTimeMillis() + "");
                                            editor.putString("num", String.valueOf(newLoginbean.getData().getMemberNum() + ""));
                                            editor.putString("pass", pass);
                                            editor.putString("cardNo", String.valueOf(newLoginbean.getData().getCardNo() + "").trim());
                                            editor.putString("uuid", MyApplication.newLoginbean.getData().getUuid().trim());
                                            editor.putString("name", newLoginbean.getData().getListMap().getMemberName().trim());
                                            editor.putString("phone", newLoginbean.getData().getListMap().getMemberPhone().trim());
                                            editor.putString("isSetPayPassword", newLoginbean.getData().getIsSetPayPassword());
                                            editor.putString("idenitifyCard", newLoginbean.getData().getListMap().getIsIdCardVerify() + "");
                                            editor.putString("idenitifyName", newLoginbean.getData().getListMap().getIsAuthorization() + "");
                                            editor.putString("mealcard_authorization", newLoginbean.getData().getListMap().getMealcard_authorization() + "");
                                            editor.putString("is_bank_card", newLoginbean.getData().getListMap().getIs_bank_card() + "");
                                            editor.putString(ConVers.AUTHORIZATION, newLoginbean.getData().getListMap().getIsAuthorization());
                                            editor.putString("deviceId", pseudoID + "," + newDeviceId + "," + androiId);
                                            editor.putString("picture", newLoginbean.getData().getPictureUrl());
                                            editor.putString("faceState", newLoginbean.getData().getListMap().getAuditStatus());
                                            editor.putString("tokenChat", newLoginbean.getData().getToken());
                                            if (!TextUtils.isEmpty(newLoginbean.getData().getListMap().getBirthdayDate())) {
                                                editor.putString("birthdayDate", newLoginbean.getData().getListMap().getBirthdayDate());
                                            }
                                            if (newLoginbean.getData().getListMap().getFacePictureUrl() != null) {
                                                editor.putString("facePhoto", newLoginbean.getData().getListMap().getFacePictureUrl());
                                            }
                                            // The profile is written before the UI-thread block
                                            // runs, so MainActivity finds it saved whenever the
                                            // block navigates.
                                            editor.apply();
                                            editor.commit();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    isLoginSuccess = "1";
                                                    // The two verification flags are derived from the
                                                    // response. Both "Y" stores Y/Y, only the ID card
                                                    // "Y" stores Y/N, and anything else stores N/N.
                                                    // Every branch ends on MainActivity.
                                                    if ("Y".equals(newLoginbean.getData().getListMap().getIsIdCardVerify()) && "Y".equals(newLoginbean.getData().getListMap().getIsAuthorization())) {
                                                        editor.putString("isIdCardVerify", "Y");
                                                        hide();
                                                        editor.putString("isAuthorization", "Y");
                                                        editor.apply();
                                                        editor.commit();
                                                        // Posts a "finish" event on the default EventBus
                                                        // before navigating, in the same way in all three
                                                        // branches.
                                                        EventBus.getDefault().post(new EventStrBean("finish"));
                                                        if (!"0".equals(isPassed)) {
                                                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                                            SplashActivity.this.finish();
                                                        }


                                                    } else if ("Y".equals(newLoginbean.getData().getListMap().getIsIdCardVerify())) {
                                                        editor.putString("isIdCardVerify", "Y");
                                                        editor.putString("isAuthorization", "N");
                                                        editor.apply();
                                                        editor.commit();
                                                        hide();
                                                        EventBus.getDefault().post(new EventStrBean("finish"));
                                                        if (!"0".equals(isPassed)) {
                                                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                                            SplashActivity.this.finish();
                                                        }
                                                    } else {
                                                        editor.putString("isIdCardVerify", "N");
                                                        editor.putString("isAuthorization", "N");
                                                        editor.apply();
                                                        editor.commit();
                                                        EventBus.getDefault().post(new EventStrBean("finish"));
                                                        hide();
                                                        if (!"0".equals(isPassed)) {
                                                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                                            SplashActivity.this.finish();
                                                        }
                                                    }

                                                }
                                            });

                                        } else {
                                            runOnUiThread(loginFailed);

                                        }
                                    } else {
                                        runOnUiThread(loginFailed);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    KLog.e("哪里错了？", "你告诉我");
                                    runOnUiThread(loginFailed);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions from parsing or from reading the bean's nested fields end
                        // here and are treated as a failed login.
                        runOnUiThread(loginFailed);
                    }
                }
            });
        } else {
            // With no usable saved credentials, the timer or agree button later sends the user to
            // LoginActivity.
            isLoginSuccess = "2";
            if (!"0".equals(isPassed)) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }

        }
    }

    @Override
    public void initView() {
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The first launch writes log_debug as false, so logging starts disabled until that
        // preference is changed.
        if (sp.contains("log_debug")) {
            boolean debug = sp.getBoolean("log_debug", false);
            KLog.init(debug);
        } else {
            sp.edit().putBoolean("log_debug", false).apply();
            KLog.init(false);
        }
        background = findViewById(R.id.ll_bg);
        // The GIF's listener computes how long the animation plays and schedules the routing
        // message; the drawable is also kept so the timer can stop it.
        Glide.with(this).asGif().load(R.mipmap.flash).listener(new RequestListener<GifDrawable>() {
            // Base delay in milliseconds, added to the sum of the frame delays. For example, three
            // frames of 100 ms each give 1024 + 300 = 1324 ms.
            private int duration = 1024;

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    drawable = resource;
                    // Plays once, so the computed duration matches the visible animation.
                    drawable.setLoopCount(1);
                    // 通过反射读取每一帧的时长，累加得到动图总时长
                    Drawable.ConstantState state = drawable.getConstantState();
                    if (state != null) {
                        // Reads Glide's internal frameLoader and gifDecoder fields by name. If
                        // either field is absent, or the decoder is not a GifDecoder, the loop is
                        // skipped and only the base delay is used.
                        Object frameLoader = getValue(state, "frameLoader");
                        if (frameLoader != null) {
                            Object gifDecoder = getValue(frameLoader, "gifDecoder");
                            if (gifDecoder instanceof GifDecoder) {
                                for (int i = 0; i < drawable.getFrameCount(); i++) {
                                    duration += ((GifDecoder) gifDecoder).getDelay(i);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                KLog.e("动图时长为：" + duration);
                handler.sendEmptyMessageDelayed(MSG_DELAYED_JUMP, duration);
                // Returning false lets Glide go on to show the resource in the ImageView.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }


        }).into(background);
    }

    /**
     * Finds a field by name on the object's runtime class or its nearest superclass that declares
     * it, and returns its value after making it accessible. It returns null for a null target, an
     * empty name, or when no class below Object declares the field.
     */
    public static Object getValue(Object target, String fieldName) throws Exception {
        if (target == null) {
            return null;
        }
        if (TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Class<?> superclass = target.getClass();
        while (superclass != Object.class) {
            try {
                Field field = superclass.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (Exception e) {
                // Any failure at one level, such as the field not being declared there, moves the
                // search up one class. For example, a field declared only in the parent is found
                // on the second pass.
                superclass = superclass.getSuperclass();
            }
        }
        return null;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }

    /**
     * Turns the prompt text into a clickable link over the policy title, which opens the policy
     * page from the base URL in MyWebView.
     */
    private void callService(String context, TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(context);

        // 《隐私协议》在提示文字中的位置
        int startPosition = 33;
        // Index 33 is where the title starts in the text passed from the dialog, and the title is
        // 6 characters long, so the span covers 33 up to but not including 39. Any edit to that
        // text must keep these offsets in step.
        int endPosition = startPosition + "《隐私协议》".length();
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, MyWebView.class);
                intent.putExtra("url", ConVers.baseHttp + "/pages/privacy_agrement.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);

            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_orager));
                ds.setUnderlineText(true); // 设置下划线
            }
        }, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight avoids a colored block while the link is pressed.
        // LinkMovementMethod is what delivers taps to the ClickableSpan.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setText(ssb);
        //必须调用
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Full-screen privacy consent dialog. Its buttons write to the outer activity's fields and
     * take over the timer's routing once consent is given.
     */
    class RateInstructionDialog extends Dialog {
        Context context;
        ImageView dimiss_imageview;

        public RateInstructionDialog(Context context) {
            super(context);
            this.context = context;
        }

        public RateInstructionDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.pop_xieyi);
            // The views are stored in the outer activity's fields, so each new dialog instance
            // replaces the previous references.
            tv2 = (TextView) findViewById(R.id.tv2);
            btn_refuse = (Button) findViewById(R.id.btn_refuse);
            btn_agree = (Button) findViewById(R.id.btn_agree);
            // Back presses are swallowed, so the only ways out are the two buttons.
            setOnKeyListener(keylistener);
            callService("亲爱的用户，感谢您使用豫卡通！\n" +
                    "我们依据最新的监管要求更新了豫卡通《隐私协议》，特向您做如下说明：", tv2);


            //拒绝
            btn_refuse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    KLog.i("拒绝", "xxyi");
                    mRateInstructionDialog.dismiss();
                    // Refusing closes the dialog and hands off to AppExit from the base class; no
                    // consent is saved, so the dialog returns on the next launch.
                    AppExit();
                }
            });
            //同意
            btn_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounce: a second tap within 1000 ms of an accepted one is ignored. For
                    // example, a tap at 600 ms does nothing, while one at 1200 ms is accepted.
                    if (System.currentTimeMillis() - lastBtnAgree > 1000) {
                        lastBtnAgree = System.currentTimeMillis();
                        KLog.i("同意", "xxyi");
                        mRateInstructionDialog.dismiss();
                        isAgree = true;
                        editor = sp.edit();
                        editor.putBoolean("IS_Agree_argument", true);
                        LocationClient.setAgreePrivacy(true); // 设置已获得用户同意
                        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
                        KLog.d("地图同意隐私：" + SDKInitializer.getAgreePrivacy());
                        editor.apply();
                        editor.commit();
                        // Consent is given to the location, map and push collection SDKs only here
                        // and in the timer's consent branches, so they are never enabled before
                        // the user agrees.
                        JCollectionAuth.setAuth(mActivity, true);
                        //判断是否第一次开时候
                        boolean isFirstLogin = sp.getBoolean(ConVers.IS_FIRST_LOGIN, true);
                        KLog.e("", "修改了第一次登录状态2：" + isFirstLogin);
                        if (isFirstLogin) {
                            Intent mainIntent = new Intent(SplashActivity.this, GuidActivity.class);
                            SplashActivity.this.startActivity(mainIntent);
                            SplashActivity.this.finish();
                        } else {
                            int version = sp.getInt("version", 0);
                            int clientVersion = Utils.getVersionCode(SplashActivity.this);
                            KLog.e("version = " + version + "、clientVersion = " + clientVersion);
                            // Same version rule as the timer: a stored version below the installed
                            // version code goes to the guide.
                            if (version < clientVersion) {
                                Intent mainIntent = new Intent(SplashActivity.this, GuidActivity.class);
                                SplashActivity.this.startActivity(mainIntent);
                                SplashActivity.this.finish();
                                return;
                            }
                            if ("2".equals(isLoginSuccess)) {
                                Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                                SplashActivity.this.startActivity(mainIntent);
                                SplashActivity.this.finish();
                            } else if ("1".equals(isLoginSuccess)) {
                                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                                SplashActivity.this.startActivity(mainIntent);
                                SplashActivity.this.finish();
                            } else {
                                // The login is still pending, so "3" lets its callback navigate
                                // when it finishes; the dialog is already dismissed, and the
                                // activity stays on the splash image until then.
                                isPassed = "3";
                                KLog.i("[Splash]", "wati login finish。。。");
                            }

                        }
                    }

                }
            });
        }
    }

}
