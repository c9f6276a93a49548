package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventIntBean;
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
 * 提交一条意见（吐露心声）。成功后发出 EventIntBean(1)，SuggestionListActivity 收到后从第 0 页重新加载。
 */
public class ReportSuggestionActivity extends BaseActivity {

    private EditText etSuggestion;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_report_suggestion;
    }

    @Override
    public void initView() {
        etSuggestion = (EditText) findViewById(R.id.et_suggestion);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSuggestion.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("意见内容不能为空");
                    return;
                }
                Utils.hideKeyboard(etSuggestion);
                submit(content);
            }
        });
    }

    @Override
    public void initData() {

    }

    private void submit(String content) {
        show();
        Map<String, String> pairs = new HashMap<>();
        pairs.put("memberPhone", sharedPreferences.getString("phone", ""));
        pairs.put("name", sharedPreferences.getString("name", ""));
        pairs.put("content", content);
        Map<String, String> params = EnDEcryPtionUtil.ENcry(pairs);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + "/app/submitOpinion", params, new Callback() {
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
                String body = response.body().string();
                KLog.i(body);
                if (mActivity.isFinishing()) {
                    return;
                }
                if (Utils.ifServiceError(body)) {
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
                    JSONObject jsonObject = new JSONObject(body);
                    final String state = jsonObject.getString("state");
                    final String message = jsonObject.getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast(message);
                            if ("0".equals(state)) {
                                EventBus.getDefault().post(new EventIntBean(1));
                                finish();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                }
            }
        }, TAG);
    }
}
