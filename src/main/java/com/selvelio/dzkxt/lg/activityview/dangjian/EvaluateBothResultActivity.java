/*
 * Shows the signed-in member's peer evaluation results for one year as a paged list, and, when the
 * caller allows it, offers a button that opens this year's evaluation. initData reads the year and
 * requests page currentPage. Each successful response is appended to listBeans through the adapter
 * and advances currentPage, and a load-more gesture repeats the same request. Network reading
 * happens on the OkHttp callback thread, while every view and list change is posted back with
 * runOnUiThread. Coming back from the yearly evaluation screen with result 11 hides the button.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.BothResultBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateBothResultActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    TextView tvPublish;
    TextView titleBack;
    TextView titleTv;
    RecyclerView evaluateResult;
    private String year;
    /**
     * Zero-based page index sent as pageNum. It rises by one only after a page is received, so a
     * failed load retries the same page.
     */
    private int currentPage = 0;
    /**
     * Backing list read by the adapter; pages are only ever appended to it, never removed.
     */
    private List<BothResultBean.DataBean.ExamineContentListBean> listBeans = new ArrayList<>();
    private SharedPreferences sharedPreferences;

    @Override
    public void initView() {
        titleTv.setText("党员互评");
        tvPublish.setText("本年度互评");
        tvPublish.setVisibility(View.GONE);
        // A missing extra defaults to true, so the publish button is shown only when the caller
        // passes hide=false.
        boolean flag = getIntent().getBooleanExtra("hide", true);
        if (flag) {
            tvPublish.setVisibility(View.GONE);
        } else {
            tvPublish.setVisibility(View.VISIBLE);
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        adapter = new BothResultAdapter();
        evaluateResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        evaluateResult.setAdapter(adapter);
        // Only load-more is enabled: paging moves forward, and there is no pull-to-refresh that
        // would reset currentPage.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getMyCommentListByType(year);
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_evaluate_both_result;
    }

    @Override
    public void initData() {
        year = getIntent().getStringExtra("year");
        // Without a year no request is sent, and the list stays empty.
        if (year == null) {
            showToast("网络异常");
            return;
        }
        show();
        getMyCommentListByType(year);
    }

    private void getMyCommentListByType(String year) {
        Map<String, String> body = new HashMap<>();
        // The phone stored under "phone" in the default preferences identifies the member.
        body.put("memberPhone", sharedPreferences.getString("phone", ""));
        body.put("year", year);
        body.put("pageNum", currentPage + "");
        // The plain parameters go through EnDEcryPtionUtil.ENcry, and only its result is posted.
        Map<String, String> requestParams = EnDEcryPtionUtil.ENcry(body);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getCommentListByYear, requestParams, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        // finishLoadMore is called only while a load-more is running; the first
                        // page is covered by the show()/hide() indicator instead.
                        if (refreshLayout.isLoading())
                            refreshLayout.finishLoadMore();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the callback thread; only the UI changes are posted.
                final String data = response.body().string();
                KLog.d(getClass().getSimpleName() + "获取成功" + data);
                // A server-error payload ends the request before parsing, so Gson never receives
                // it.
                if (Utils.ifServiceError(data)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                final BothResultBean bean = new Gson().fromJson(data, BothResultBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the page is appended and currentPage advances. The message
                        // "无对应互评信息" means there are no further results and stops load-more. Any
                        // other state shows the server's message.
                        if ("0".contains(bean.getState())) {
                            adapter.appendData(bean.getData().getExamineContentList());
                            currentPage++;
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                            hide();
                        } else if ("无对应互评信息".equals(bean.getMessage())) {
                            hide();
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            hide();
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                            showToast(bean.getMessage());
                        }
                    }
                });
            }
        });
    }

    BothResultAdapter adapter;

    class BothResultViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView level;
        ImageView icon;

        public BothResultViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            level = (TextView) itemView.findViewById(R.id.tv_level);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    private class BothResultAdapter extends RecyclerView.Adapter<BothResultViewHolder> {

        @Override
        public BothResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BothResultViewHolder holder = new BothResultViewHolder(getLayoutInflater().inflate(R.layout.rv_item_evaluate_both_result, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(BothResultViewHolder holder, int position) {
            // The row's name comes from reserve1.
            holder.name.setText(listBeans.get(position).getReserve1());
            String commentType = listBeans.get(position).getCommentType();
            // commentType "1" to "4" maps to 优秀, 合格, 基本合格 and 不合格. Any other value, null included,
            // shows 未知.
            String level = "未知";
            if ("1".equals(commentType)) {
                level = "优秀";
            } else if ("2".equals(commentType)) {
                level = "合格";
            } else if ("3".equals(commentType)) {
                level = "基本合格";
            } else if ("4".equals(commentType)) {
                level = "不合格";
            }
            holder.level.setText(level);
            // Appending "" turns a null URL into the text "null", so the contains check below
            // cannot throw on it.
            String iconurl = listBeans.get(position).getToMemberHeadPictureUrl() + "";
            // Relative server paths use backslashes; turn them into a full URL
            if (iconurl.contains("\\")) {
                // For example, upload\head\a.png becomes ConVers.baseHttp + "/upload/head/a.png".
                // Values without a backslash are loaded as given.
                iconurl = ConVers.baseHttp + "/" + iconurl.replaceAll("\\\\", "/");
            }
            KLog.d("加载的icon = " + iconurl);
            // If Glide cannot load the URL, default_icon is shown instead.
            Glide.with(EvaluateBothResultActivity.this).load(iconurl).error(R.mipmap.default_icon).into(holder.icon);
        }

        public void appendData(List<BothResultBean.DataBean.ExamineContentListBean> a) {
            listBeans.addAll(a);
            // The whole list is rebound after each append, not only the new rows.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listBeans.size();
        }
    }

    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_publish:
                intent = new Intent(this, YearEvaluateActivity.class);
                // Request code 10 pairs with the check in onActivityResult.
                intent.putExtra("year", "");
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 11 for request 10 hides the button; a cancelled screen leaves it visible.
        if (requestCode == 10 && resultCode == 11) {
            KLog.e("接收到从年度互评返回");
            tvPublish.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled here by the generated view binder. Until this runs, titleTv
        // and the other views are null.
        ButterKnife.bind(this);
    }

}
