/*
 * Displays one feedback entry that FeedBackActivity passes as JSON in the "bean" intent extra.
 * initData decodes the extra into a FeedbackListBean and fills the content, name, date, reply and
 * reply-date views. A missing or empty extra, or any parse failure, shows a toast and leaves the
 * views as laid out.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.FeedbackBean;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

public class FeedBackDetailsActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    TextView tvSuggestionTitle;
    TextView tvSuggestionContent;
    TextView tvSuggestionName;
    TextView tvSuggestionDate;
    TextView tvSuggestionReply;
    TextView tvSuggestionReplyDate;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback_details;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        String json = getIntent().getStringExtra("bean");
        KLog.e("意见反馈详情接收json = "+json);
        // Covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(json)) {
            showToast("未查询到相应内容");
            return;
        }
        try {
            FeedbackBean.DataBean.FeedbackListBean bean = new Gson().fromJson(json, FeedbackBean.DataBean.FeedbackListBean.class);
            tvSuggestionContent.setText(bean.getContent());
            tvSuggestionName.setText(bean.getName());
            tvSuggestionDate.setText(bean.getCreateDate());
            tvSuggestionReply.setText(bean.getReContent());
            tvSuggestionReplyDate.setText(bean.getReDate());
        }catch (Exception e){
            e.printStackTrace();
            showToast("数据解析异常！");
        }
    }

    /**
     * The binder routes only the back button here, and a tap on it closes the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
