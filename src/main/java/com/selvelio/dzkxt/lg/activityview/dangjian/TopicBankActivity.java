/*
 * Shows a paged list of test papers with an answer count, a percentage figure and reward points,
 * and opens a question or result screen for a chosen paper. initView sets up the adapter and the
 * pull-to-refresh and load-more listeners. initData resolves the member id and fetches page 0. An
 * EventBus event with one specific message reloads page 0 without the progress dialog.
 * getPaperList posts an encrypted form request, parses the reply on the network callback thread,
 * then updates the header views and paperList on the UI thread.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.PaperBean;
import com.selvelio.dzkxt.lg.bean.TestRecordsBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class TopicBankActivity extends BaseActivity {

    TextView tvBack;
    TextView tvTitle;
    TextView tvRightRate;
    RecyclerView rvTopicMain;
    RelativeLayout rlRightRate;
    TextView tvScore;
    TextView tvAnswerTimes;
    SmartRefreshLayout refreshLayout;
    /**
     * Last page that actually returned papers; load-more asks for pageNum + 1, and pageNum is only
     * advanced when a page comes back non-empty.
     */
    private int pageNum = 0;
    /**
     * Shared with the adapter, which reads it by position; a fresh page replaces this reference
     * with the parsed list, and later pages are appended to that list.
     */
    private List<PaperBean.DataBean.TestPaperListBean> paperList = new ArrayList<>();
    private String memberId;
    private TestRecordsBean mTestRecordsBean;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Subscribe
    public void refreshTopicBank(EventStrBean bean){
        // Only this exact message triggers a reload; isRefresh true skips the progress dialog and
        // replaces the list.
        if ("刷新题库".equals(bean.getMessage())) {
            pageNum = 0;
            getPaperList(true, pageNum);
        }
    }

    /**
     * Written on the callback thread and then read inside the posted UI Runnable, so each response
     * overwrites it before the UI reads it.
     */
    private PaperBean bean;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds all rows when the user comes back, so rows are redrawn from the current list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        editor = preferences.edit();
        setAndroidNativeLightStatusBar(true, mActivity, false);
        rvTopicMain.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new TopicBankAdapter();
        rvTopicMain.setAdapter(adapter);
        // Load-more runs only on an explicit pull-up, never automatically at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 0;
                getPaperList(false, pageNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is not changed here; it moves forward only when the response for this
                // page has papers.
                getPaperList(false, pageNum + 1);
            }
        });
    }

    @Override
    public void initData() {
        memberId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(memberId)) {
            // Falls back to the memberId stored in the inherited sharedPreferences when the intent
            // has no "id" extra.
            memberId = "" + sharedPreferences.getString("memberId", "");
        }
        pageNum = 0;
        getPaperList(false, pageNum);
    }

    private void getPaperList(final boolean isRefresh, final int page) {
        // Silent event refreshes show no dialog; pull-to-refresh, load-more and the first load do.
        if (!isRefresh) {
            showDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("memberPhone", "" + preferences.getString("phone", ""));
        // The map is encrypted in place before it is posted, so the encrypted values are what get
        // sent.
        EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getPaperList, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted before the body is read, so the dialog and the refresh and
                        // load-more indicators stop even if the later steps return early.
                        hide();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
                final String result = response.body().string();
                // After the body is read, a finishing activity ends the callback here without
                // touching any views.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // When Utils.ifServiceError flags the raw result, only a toast is shown and
                // nothing is parsed.
                if (Utils.ifServiceError(result)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.d("获取试卷列表" + result);
                try {
                    bean = new Gson().fromJson(result, PaperBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("0".equals(bean.getState())) {
                                tvAnswerTimes.setText("答题次数：" + bean.getData().getAnsweredCount());
                                try {
                                    DecimalFormat df = new DecimalFormat();
                                    // Integer division of answered count times 100 by total count,
                                    // then formatted; for example 3 and 8 give 300 / 8 = 37. A
                                    // total of 0 or non-numeric counts throw, which is caught
                                    // below and leaves the old text.
                                    String rate = df.format(Integer.parseInt(bean.getData().getAnsweredCount()) * 100 / Integer.parseInt(bean.getData().getTotalCount()));
                                    // A result of 0 is shown as "00".
                                    if ("0".equals(rate)) {
                                        rate = "00";
                                    }
                                    tvRightRate.setText("" + rate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tvScore.setText("奖励积分：" + bean.getData().getTotalPoints());
                                // An empty or missing list changes nothing, so the current rows
                                // stay and pageNum keeps its old value.
                                if (bean.getData().getTestPaperList() != null && bean.getData().getTestPaperList().size() > 0) {
                                    pageNum = page;
                                    // Only a non-refresh request for a page above 0 appends; page
                                    // 0 or an event refresh replaces the list.
                                    if (!isRefresh && page != 0) {
                                        adapter.addData(bean.getData().getTestPaperList());
                                    } else {
                                        paperList = bean.getData().getTestPaperList();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_topicbank;
    }

    class TopicBankAdapter extends RecyclerView.Adapter<TopicBankViewHolder> {

        @Override
        public TopicBankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TopicBankViewHolder(getLayoutInflater().inflate(R.layout.item_topic_bank, parent, false));
        }

        @Override
        public void onBindViewHolder(final TopicBankViewHolder holder, final int position) {
            final PaperBean.DataBean.TestPaperListBean paperListBean = paperList.get(position);
            holder.name.setText(paperList.get(position).getTitle());
            // tested is true when isAnswer is "0"; despite the name, that case shows the
            // not-tested images and opens QuestionActivity.
            final boolean tested = paperList.get(position).getIsAnswer().equals("0");
            if (!tested) {
                holder.button.setBackgroundResource(R.mipmap.tested_button);
                holder.state.setBackgroundResource(R.mipmap.has_tested);
            } else {
                holder.state.setBackgroundResource(R.mipmap.not_tested);
                holder.button.setBackgroundResource(R.mipmap.not_tested_buton);
            }
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any other isAnswer value opens AnswerResultActivity with the paper as JSON,
                    // "from" set to "1", the member id and the paper id.
                    if (!tested) {
                        Intent intent = new Intent(mActivity, AnswerResultActivity.class);
                        intent.putExtra("json", (new Gson()).toJson(paperListBean));
                        intent.putExtra("from", "1");
                        intent.putExtra(ConVers.MEMBERID, memberId);
                        intent.putExtra(ConVers.PAPERID, paperList.get(position).getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, QuestionActivity.class);
                        intent.putExtra("json", (new Gson()).toJson(paperListBean));
                        intent.putExtra("id", memberId);
                        startActivity(intent);
                    }
                }
            });
        }

        public void addData(List<PaperBean.DataBean.TestPaperListBean> testPaperList) {
            // Appends to whatever list paperList currently holds, which is the list parsed from
            // the last fresh page.
            paperList.addAll(testPaperList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return paperList.size();
        }
    }

    static class TopicBankViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView state;
        TextView button;

        public TopicBankViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_test_button);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            button = (TextView) itemView.findViewById(R.id.test_state);
        }
    }

    /**
     * Created in initView; onRestart and the response handler both assume initView has already
     * run.
     */
    private TopicBankAdapter adapter;
}
