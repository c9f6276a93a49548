/*
 * Hosts the democratic-review menu with three entries: a link that opens the review rules in
 * MyWebView, the self-evaluation screen and the mutual-evaluation screen. initView reads the saved
 * phone number from the default SharedPreferences. getPersonalInformation passes that number
 * through EnDEcryPtionUtil.ENcry and posts it to the person-details endpoint with OkHttpUtils. Its
 * callback runs off the UI thread, keeps the raw response in personInfoJson and sends every view
 * change back through runOnUiThread. The result is dropped if the activity is finishing.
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

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.MyWebView;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.PersonDetailsBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 民主评议
 */

public class PeopleCommentActivity extends BaseActivity {


    TextView titleBack;
    TextView titleTv;
    TextView tvCheck;
    TextView tvEvaluate;
    TextView tvBothEvaluate;

    private SharedPreferences sharedPreferences;
    /**
     * phone is filled in initView and is empty when nothing is saved under "phone"; personInfoJson
     * holds the raw text of the last response that was not a server error.
     */
    private String phone;
    private String personInfoJson;
    /**
     * A field reference to this activity, used inside anonymous classes where this would mean the
     * inner object.
     */
    Activity mActivity=this;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_people_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("民主评议");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        phone = sharedPreferences.getString("phone", "");
    }

    @Override
    public void initData() {


    }

    private void getPersonalInformation() {
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", phone);
        // ENcry returns the map that is actually sent, so the reassignment matters; the plain map
        // is not posted.
        params = EnDEcryPtionUtil.ENcry(params);
        // The loading indicator shown here is hidden again in the failure, server-error and
        // non-zero-state paths below.
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getPersonDetails, params, new com.squareup.okhttp.Callback() {

            private PersonDetailsBean.DataBean.MemberInfoBean pdBean;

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
                // The body is read once into a string, and every later step reuses this copy.
                final String string = response.body().string();
                // Skips all UI work once the activity is closing, because the runnables below
                // would hide the indicator and show toasts on a screen that is going away.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Utils.ifServiceError judges the raw text before any JSON parsing happens.
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                } else {
                    // Stored from the callback thread before parsing, so it keeps the text even
                    // when state later reports a failure.
                    personInfoJson = string;
                    KLog.e("HK,个人信息列表,", "" + string);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing happens inside the UI-thread runnable, so a body Gson cannot
                            // map to PersonDetailsBean throws on the UI thread.
                            final PersonDetailsBean personDetailsBean = new Gson().fromJson(string, PersonDetailsBean.class);
                            // state 为 "0" 表示成功，其余情况提示服务端消息
                            if (!"0".equals(personDetailsBean.getState())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(personDetailsBean.getMessage());
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_check:
                Intent intent = new Intent(PeopleCommentActivity.this, MyWebView.class);
                // The rules page address is the server base from ConVers plus a fixed path, and
                // MyWebView also receives the tag evaluate.
                intent.putExtra("url", ConVers.baseHttp+ "/jeesite/democraticReview/examineRule.html");
                intent.putExtra("tag", "evaluate");
                startActivity(intent);
                break;
            case R.id.tv_evaluate:
                // EvaluateSelfActivity gets the same tag value that the rules page passes to
                // MyWebView.
                Intent intent2 = new Intent(mActivity, EvaluateSelfActivity.class);
                intent2.putExtra("tag", "evaluate");
                startActivity(intent2);
                break;
            case R.id.tv_both_evaluate:
                // EvaluateBothActivity is started with no extras.
                Intent intent3 = new Intent(mActivity,EvaluateBothActivity.class);
                startActivity(intent3);
                break;
        }
    }
}
