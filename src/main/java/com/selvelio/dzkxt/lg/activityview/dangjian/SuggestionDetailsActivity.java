/*
 * Fills the detail views from one JSON-encoded list item passed in the intent; a missing extra
 * leaves the views as laid out, and malformed JSON is only logged.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条意见（吐露心声）的详情。extra "bean" 是列表项（OpinionListBean 的 learnResourceList 元素）的
 * Gson JSON：workunit（意见内容，列表中作标题显示）、name、createDate，有 content 时一并显示。
 */
public class SuggestionDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_suggestion_details;
    }

    @Override
    public void initView() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String json = getIntent().getStringExtra("bean");
        // The + "" lets a missing extra log as null instead of failing.
        KLog.i(json + "");
        if (json == null) {
            return;
        }
        try {
            JSONObject bean = new JSONObject(json);
            // optString returns an empty string for a missing key, so absent fields show as blank
            // rather than throwing.
            String content = bean.optString("workunit");
            if (bean.has("content")) {
                // With content present the two texts are joined by a blank line, e.g. A and B show
                // as A, an empty line, then B.
                content = content + "\n\n" + bean.optString("content");
            }
            ((TextView) findViewById(R.id.tv_suggestion_content)).setText(content);
            ((TextView) findViewById(R.id.tv_suggestion_person)).setText("提出人：" + bean.optString("name"));
            ((TextView) findViewById(R.id.tv_suggestion_date)).setText(bean.optString("createDate"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
