/*
 * Shows a paged list of the user's past feedback entries and opens one in FeedBackDetailsActivity
 * when tapped. initView wires pull-to-refresh and load-more to getFeedbackList, and initData
 * requests page 0 and attaches FeedbackAdapter. getFeedbackList posts the page number and stored
 * phone asynchronously. Its callback hops back to the UI thread to end the refresh animations,
 * then replaces or appends the adapter's rows. The adapter renders beanList, a list owned by the
 * activity, and setData and addData are the only places its rows change.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.FeedbackBean;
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

public class FeedBackActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    RecyclerView rvFeedback;
    SmartRefreshLayout refreshLayout;
    private FeedbackAdapter adapter;
    /**
     * Last page number that actually returned rows; load-more asks for the next one, refresh
     * resets it to 0.
     */
    private int pageNum = 0;
    /**
     * Backing list read directly by FeedbackAdapter; the adapter holds no list of its own.
     */
    List<FeedbackBean.DataBean.FeedbackListBean> beanList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        titleTv.setText("历史反馈");
        refreshLayout.setEnableAutoLoadMore(false);//滚动到底部时不自动加载更多
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is not advanced here; it moves only once a non-empty page arrives. After
                // page 2, an empty page 3 leaves pageNum at 2, so the next load-more asks for 3
                // again.
                getFeedbackList(pageNum + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the response is handled as page 0 and replaces the
                // list instead of appending.
                pageNum = 0;
                getFeedbackList(pageNum);
            }
        });

    }

    @Override
    public void initData() {
        getFeedbackList(pageNum);

        adapter = new FeedbackAdapter();
        rvFeedback.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvFeedback.setAdapter(adapter);
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 获取历史反馈集合
     */
    private void getFeedbackList(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        // An empty string is sent when nothing has been saved under "phone".
        map.put("memberPhone", sharedPreferences.getString("phone", "") + "");
        // The map goes through EnDEcryPtionUtil.ENcry before it is posted, and the same map object
        // is what the request sends.
        EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getFeedbackList, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the worker thread before any UI work, and the runnables
                // below capture the resulting string.
                final String string = response.body().string();
                // If the activity is closing, nothing else runs: no animation end, no toast, no
                // list change.
                if (mActivity.isFinishing()) {
                    return;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both the refresh and load-more animations are stopped, since this
                            // callback does not know which gesture started the request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    });
                }
                // When Utils.ifServiceError flags the body, only a toast is shown and the list
                // keeps its current rows.
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                } else {
                    KLog.d("获取意见反馈列表" + string);
                    // Parsing happens off the UI thread; only the view updates are posted.
                    final FeedbackBean bean = new Gson().fromJson(string, FeedbackBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // State "0" is the success case; any other state shows the server's
                            // message instead.
                            if ("0".equals(bean.getState())) {
                                // A null or empty list leaves pageNum and the rows unchanged,
                                // which keeps load-more from advancing past the last page.
                                if (bean.getData().getFeedbackList() != null && bean.getData().getFeedbackList().size() > 0) {
                                    // Page 0 replaces all rows (initial load or refresh); any
                                    // higher page appends to what is shown.
                                    if (page == 0) {
                                        pageNum = page;
                                        adapter.setData(bean.getData().getFeedbackList());
                                    } else {
                                        pageNum = page;
                                        adapter.addData(bean.getData().getFeedbackList());
                                    }
                                }
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 适配器
     */
    class FeedbackAdapter extends RecyclerView.Adapter<FeedbackViewHolder> {

        @Override
        public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FeedbackViewHolder holder = new FeedbackViewHolder(getLayoutInflater()
                    .inflate(R.layout.item_check_feedback, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(FeedbackViewHolder holder, int position) {
            // Position indexes beanList directly, matching the size that getItemCount reports.
            final FeedbackBean.DataBean.FeedbackListBean bean = beanList.get(position);
            holder.item.setText(bean.getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, FeedBackDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole entry travels as JSON under the "bean" extra, which
                    // FeedBackDetailsActivity parses back into the same type.
                    bundle.putString("bean", new Gson().toJson(bean));
                    intent.putExtras(bundle);
                    showSlideStart(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }

        /**
         * Appends the page and redraws the whole list.
         */
        public void addData(List<FeedbackBean.DataBean.FeedbackListBean> list) {
            beanList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Clears first so a refresh drops rows loaded from earlier pages.
         */
        public void setData(List<FeedbackBean.DataBean.FeedbackListBean> list) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    class FeedbackViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            // Looks up the text view once per holder, so binding only has to set the text.
            item = (TextView) itemView.findViewById(R.id.tv_feedback_item);
        }
    }
}
