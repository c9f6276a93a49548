/*
 * Screen for writing and sending feedback: initView sets the title, reads the default
 * SharedPreferences and shows the corner icon, and onViewClick closes the screen, opens
 * FeedBackActivity, or submits. On submit, the stored phone and the typed text are encrypted into
 * a key-value map and posted asynchronously with OkHttp. The callbacks run off the main thread, so
 * every toast and finish is posted through runOnUiThread. A reply whose state is "0" closes the
 * screen; any other reply only shows its message.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 提交意见反馈
 */

public class SubmitFeedBackActivity extends BaseActivity {
    /**
     * The view fields are package-private because the binder in this package assigns them and sets
     * them back to null.
     */
    TextView titleBack;
    TextView titleTv;
    EditText etFeedback;
    TextView tvSubmit;
    ImageView ivNoticeChoose;
    /**
     * Assigned in initView; postFeedback reads it, so a submit click must come after initView.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_account_feedback;
    }

    @Override
    public void initView() {
        preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        titleTv.setText("意见反馈");
        ivNoticeChoose.setVisibility(View.VISIBLE);
        ivNoticeChoose.setImageDrawable(getResources().getDrawable(R.mipmap.feedback_rightimage));
    }

    @Override
    public void initData() {
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_notice_choose:
                startActivity(new Intent(mActivity,FeedBackActivity.class));
                break;
            case R.id.tv_submit:
                // TextUtils.isEmpty treats both null and "" as empty, so neither case sends a
                // request.
                if(TextUtils.isEmpty(gettext(etFeedback))){
                    showToast("请填写意见再提交");
                    return;
                }
                postFeedback(gettext(etFeedback));
                break;
        }
    }
    private void postFeedback(String content) {
        Map<String,String  > map = new HashMap<>();
        // When no phone has been saved, the default "" is sent as memberPhone.
        map.put("memberPhone",preferences.getString("phone",""));
        map.put("content",content);
        // Only the encrypted map goes to the server, never the raw map.
        Map<String, String> enCryptMap = EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.submitFeedback, enCryptMap,
                new Callback() {
                    @Override
                    public void onFailure(Request request, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("网络连接不可用");
                            }
                        });
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // The body can be read only once, so it is kept in ret for logging and
                        // parsing.
                        final String ret = response.body().string();
                        KLog.d("发布意见反馈" + ret);
                        // Once the activity is finishing, the reply is dropped so that no toast or
                        // finish runs for a screen that is closing.
                        if (mActivity.isFinishing()) {
                            KLog.d("已结束收到回调");
                            return;
                        }
                        // When Utils.ifServiceError flags the body, a generic server error toast
                        // is shown and no JSON is parsed.
                        if (Utils.ifServiceError(ret)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("服务器异常");
                                }
                            });
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(ret);
                                // optString returns "" for a missing key, so a reply without state
                                // is handled as a failure and shows its message, which may be
                                // empty.
                                final String state = jsonObject.optString("state");
                                final String message = jsonObject.optString("message");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For example, {"state":"0","message":"ok"} shows "ok" and
                                        // closes the screen, while state "1" shows its message and
                                        // leaves the typed text for another try.
                                        if ("0".equals(state)) {
                                            showToast(message);
                                            finish();
                                        }else{
                                            showToast(message);
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                // A body that is not JSON is logged and reported as a server
                                // error.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("服务器异常");
                                    }
                                });
                            }
                        }
                    }
                });
    }

}
