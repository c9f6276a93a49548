/*
 * Screen for moving an account to a new phone number. The submit button checks both number fields
 * and the password, then changePhoneNumber shows a loading popup, passes the parameters through
 * EnDEcryPtionUtil and posts them asynchronously. The callbacks switch to the UI thread to hide
 * the popup and act on the server's state: "0" stores an updatePhone flag and restarts at
 * LoginActivity in a fresh task, while "1" may send the user to login with a quit flag. A
 * rightward swipe also closes the screen.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改手机号的界面
 */
public class ChangePhoneNumberActivity extends BaseActivity {
    EditText repasswordPhonenumber;
    EditText repasswordNewphonenumber;
    EditText repasswordPassword;
    Button repasswordComment;
    TextView titleBack;
    TextView titleTv;
    private SharedPreferences sharedPreferences;
    private PopupWindow popupWindow;
    /**
     * Touch coordinates for swipe detection: x1 and y1 hold the press point, x2 and y2 the release
     * point.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_phonenum;
    }

    @Override
    public void initView() {
        titleTv.setText("更换手机号");
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        repasswordComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull returns true when the fields pass and shows its own toast when they fail,
                // so the flow continues only on valid input.
                if (!isNull()) return;
                if (repasswordPassword.getText().toString().trim().equals("")) {
                    showToast("密码不能为空");
                    return;
                }
                changePhoneNumber();
            }
        });
        //返回按钮添加点击事件 返回上一个Activity
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 修改手机号的网络请求
     */
    private void changePhoneNumber() {
        // show creates the popup the first time it is called, and hide expects it to exist, so
        // this call has to come before any callback can run hide.
        show();
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", sharedPreferences.getString("phone",""));
        // A HashMap keeps only the last value for a key, so this typed number replaces the stored
        // phone put on the line above.
        params.put("memberPhone", repasswordPhonenumber.getText().toString());//电话号码
        params.put("newMemberPhone", repasswordNewphonenumber.getText().toString());//新电话号码
        params.put("Password", repasswordPassword.getText().toString().trim());//密码
        params.put("uuid", sharedPreferences.getString("uuid",""));
        // The return value of ENcry is not used; the same params map is what gets posted on the
        // next line.
        EnDEcryPtionUtil.ENcry(params);
        // OkHttp calls these callbacks off the main thread, so every UI change below goes through
        // runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.changePhoneNumber, params, new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                e.printStackTrace();

                // Skips the UI work when the activity is gone or closing, so no toast or popup
                // call lands on a finished window.
                if (ChangePhoneNumberActivity.this.mActivity == null || ChangePhoneNumberActivity.this.mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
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
                // string() reads the body stream to the end and can be called only once, so str is
                // reused for every later check.
                final String str = response.body().string();

                if (ChangePhoneNumberActivity.this.mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Responses that Utils.ifServiceError flags stop here with a server-error toast,
                // before any JSON parsing.
                if (Utils.ifServiceError(str)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject object = new JSONObject(str);
                    // getString throws when state or message is missing, which sends control to
                    // the catch below, where the popup is hidden.
                    final String state = object.getString("state");

                    final String message = object.getString("message");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The server's message is shown for every state, before the handling
                            // for each state.
                            showToast(message);
                            if ("0".equals(state)) {//数据请求成功
                                KLog.i("更换成功，请重新登录");
                                showToast("更换成功，请重新登录");
                                sharedPreferences.edit().putBoolean("updatePhone",true).apply();
                                Intent i = new Intent(ChangePhoneNumberActivity.this, LoginActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes this and every other
                                // activity in the task, so Back cannot return to this screen after
                                // the change.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                hide();
                                startActivity(i);
                            } else if ("1".equals(state)){
                                hide();
                                // Only a state "1" reply that Utils.isNeedReLogin accepts forces a
                                // new login; otherwise the user stays here with the message toast.
                                if (Utils.isNeedReLogin(str)) {

                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The quit flag and the server message go to LoginActivity as
                                    // extras in the bundle.
                                    bundle.putString("strFlag","quit");
                                    bundle.putString("toastMsg",message);
                                    intent.putExtras(bundle);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(intent);
                                }
                            }else {
                                hide();
                            }
                        }
                    });

                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns true when both numbers are filled in and pass Utils.checkCellphone, the reverse of
     * what its name suggests. The first failing check wins, so an empty original number is
     * reported before any problem with the new one.
     */
    private boolean isNull() {
        if ("".equals(repasswordPhonenumber.getText().toString().trim())) {
            showToast("原登陆手机号不能为空");
            return false;
        } else if ("".equals(repasswordNewphonenumber.getText().toString().trim())) {
            showToast("新手机号不能为空");
            return false;
        } else if (!Utils.checkCellphone(repasswordPhonenumber.getText().toString().trim())) {
            showToast("原登陆手机号格式不对");
            return false;
        } else if (!Utils.checkCellphone(repasswordNewphonenumber.getText().toString().trim())) {
            showToast("新手机号格式不对");
            return false;
        }
        return true;
    }


    //获取屏幕手势状态
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
        }
        // A swipe counts when the release is more than 160 pixels to the right of the press with
        // less than 50 pixels of vertical drift; for example, press at (100, 300) and release at
        // (300, 320) give dx 200 and dy 20, so the screen closes.
        if (event.getAction() == MotionEvent.ACTION_UP && x2 - x1 > 160 && Math.abs(y2 - y1) < 50) {
            finish();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        // The popup is created only once and is shown again on later calls.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.loading_pop, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        }
        // Skips the popup when it is already visible, so repeated calls to show do not stack it.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hide() {
        // Dismisses only while the popup is showing and the activity is not finishing, so a late
        // callback does not touch a closing window.
        if (popupWindow.isShowing() && !this.isFinishing()) {
            popupWindow.dismiss();
        }
    }
}
