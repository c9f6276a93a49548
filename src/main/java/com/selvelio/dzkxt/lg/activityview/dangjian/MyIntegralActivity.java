/*
 * Shows the member's points total, fetched from the server using the phone number stored in
 * default shared preferences, and opens the points record screen. initView sets the title and gets
 * the preferences, which initData then reads before calling show() and starting the request, so
 * initView must run first. The callback returns early once the activity is finishing. Otherwise it
 * uses runOnUiThread to hide the progress indicator and then update the count or show a toast. The
 * same phone number is passed to IntegralRecordActivity.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: MyIntegralActivity
 * @Description: My_我的积分 页面
 */
public class MyIntegralActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    TextView tvIntegralCount;
    TextView tvIntegralRecord;
    TextView tvExchange;
    /**
     * Set when the object is constructed; used for the finishing check in callbacks and as the
     * Intent context.
     */
    private Activity mActivity = this;
    private SharedPreferences sharedPreferences;
    private String phone;
    /**
     * Last pointNum text received, set on the UI thread when the server reports success.
     */
    private String integral;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_myintegral;
    }

    @Override
    public void initView() {
        titleTv.setText("我的积分");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void initData() {
        // An empty string stands in when no phone was saved, and that value is still sent.
        phone = sharedPreferences.getString("phone", "");
        // show() before the request pairs with the hide() that every callback path calls, except
        // the early returns taken while finishing.
        show();
        getMyIntegral();
    }

    private void getMyIntegral() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberPhone", phone);
        // The return value of ENcry is not used, so the request sends paramsMap exactly as it is
        // after this call.
        EnDEcryPtionUtil.ENcry(paramsMap);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyIntegralCount, paramsMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Once the activity is finishing, no toast or view update is attempted.
                if ((mActivity == null) || mActivity.isFinishing()) {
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
                // An OkHttp body can be read only once, so it is read before the finishing check
                // and responseString is the only copy.
                final String responseString = response.body().string();
                if ((mActivity == null) || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Utils.ifServiceError checks the raw text first; when it reports an error, the
                // JSON is never parsed.
                if (Utils.ifServiceError(responseString)) {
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
                    final JSONObject result = new JSONObject(responseString);
                    // optString returns an empty string for a missing key, so a reply with no
                    // state goes to the else branch and shows message.
                    String state = result.optString("state");
                    final String message = result.optString("message");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            // State "0" means success: for example,
                            // {"state":"0","data":{"pointNum":"120"}} puts 120 in the count view.
                            if ("0".equals(state)) {
                                JSONObject data = result.optJSONObject("data");
                                integral = data.optString("pointNum");
                                tvIntegralCount.setText(integral);
                            } else {
                                showToast(message);
                            }
                        }
                    });

                } catch (JSONException e) {
                    // Malformed JSON gets the same toast as a server error.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                }

            }
        });
    }

    public void onViewClick(View view) {
        // The back view finishes this screen; the record entry passes the stored phone number on
        // as the "phone" extra.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_integral_record:
                Intent intentRecord = new Intent(mActivity, IntegralRecordActivity.class);
                intentRecord.putExtra("phone", phone);
                startActivity(intentRecord);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after the base class's onCreate and fills the view fields and
        // click listeners through MyIntegralActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

}
