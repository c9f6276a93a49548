/*
 * Collects a non-empty suggestion, posts it with the user's stored phone and name, and on success
 * notifies listeners over the EventBus and closes.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.base.StateCallback;
import com.selvelio.dzkxt.lg.bean.EventIntBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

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
                // The text is trimmed before the check, so input made only of spaces is rejected
                // with a toast.
                String content = etSuggestion.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("意见内容不能为空");
                    return;
                }
                Utils.hideKeyboard(etSuggestion);
                // Only the trimmed text is sent.
                submit(content);
            }
        });
    }

    /**
     * Nothing to load; the page starts with an empty input.
     */
    @Override
    public void initData() {

    }

    private void submit(String content) {
        show();
        Map<String, String> pairs = new HashMap<>();
        // Phone and name come from shared preferences and fall back to empty strings when absent.
        pairs.put("memberPhone", sharedPreferences.getString("phone", ""));
        pairs.put("name", sharedPreferences.getString("name", ""));
        pairs.put("content", content);
        // The map returned by ENcry is the one posted, not pairs itself.
        Map<String, String> params = EnDEcryPtionUtil.ENcry(pairs);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.submitOpinion, params, new StateCallback(this, "服务器异常") {
            @Override
            protected void onState(String state, String message) {
                // The server's message is shown on success and on failure alike.
                showToast(message);
                // Only state "0" posts the event and closes; any other state leaves the typed text
                // in place for another try.
                if ("0".equals(state)) {
                    EventBus.getDefault().post(new EventIntBean(1));
                    finish();
                }
            }
        }, TAG);
    }
}
