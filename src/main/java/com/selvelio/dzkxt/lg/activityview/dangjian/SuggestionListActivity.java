/*
 * Shows a paged list of submitted suggestions fetched from the server, opens a detail screen for a
 * tapped row and opens a compose screen from the title bar. initData sets up the adapter and
 * requests page 0. Each getOpinionList call posts the encrypted page number asynchronously, then
 * on the UI thread appends the returned rows to the static sourcesList that the adapter reads and
 * advances currentPage. The refresh layout's load-more callback requests further pages while no
 * request is pending. An EventBus EventIntBean with count 1 clears the rows and starts again at
 * page 0.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventIntBean;
import com.selvelio.dzkxt.lg.bean.OpinionListBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SuggestionListActivity extends BaseActivity {
    SmartRefreshLayout refreshLayout;
    private OpinionListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    RecyclerView rvSuggestion;
    TextView titleBack;
    TextView titleTv;
    TextView ivNoticeChoose;
    /**
     * Page number sent as pageNo; it starts at 0 and grows by one after each successful response.
     */
    private int currentPage = 0;
    /**
     * previousTotal and loading are read only by the scroll listener in setLoadMore.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * True from the moment a request is sent until its failure or response is handled on the UI
     * thread; load-more checks it so two requests do not overlap.
     */
    private boolean requesting = false;
    /**
     * Static lists outlive the activity and are shared with the static adapter. opinionList holds
     * only the latest page, while sourcesList collects every page and feeds the adapter's count
     * and rows.
     */
    private static List<OpinionListBean.DataBean.LearnResourceListBean> opinionList = new ArrayList<>();
    private static List<OpinionListBean.DataBean.LearnResourceListBean> sourcesList = new ArrayList<>();

    @Override
    public void initData() {
        titleTv.setText("吐露心声");
        // sourcesList is static and may still hold rows from an earlier visit, so it is emptied
        // before the first page is fetched.
        sourcesList.clear();
        show();
        // The request starts before the adapter exists, which is why the success handler checks
        // mAdapter for null.
        getOpinionList();
        mAdapter = new OpinionListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvSuggestion.setLayoutManager(linearLayoutManager);
        rvSuggestion.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initRefreshLayout();
    }

    @Subscribe
    public void refresh(EventIntBean bean) {
        if (1 == bean.getCount()) {
            KLog.e(" HK", "count" + bean.getCount());
            sourcesList.clear();
            currentPage = 0;
            getOpinionList();
        }
    }

    private void initRefreshLayout() {
        // Pull-down refresh is off; only load-more at the bottom of the list fetches data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // currentPage already points at the next page, because the success handler
                // advanced it. finishLoadMore runs at once, so the footer closes without waiting
                // for the response.
                if (!requesting) getOpinionList();
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * Scroll-based paging: with loading false, total 20, visible 8 and first visible 12, 20 - 8 =
     * 12 <= 12 holds, so the next page is requested and loading blocks further triggers.
     */
    private void setLoadMore() {
        rvSuggestion.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();//显示的条目数
                int totalItemCount = linearLayoutManager.getItemCount();//所有的条目数
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();//第一条显示的条目的位置
                if (loading) {
                    KLog.e("wnwn", "firstVisibleItem: " + firstVisibleItem);
                    KLog.e("wnwn", "totalPageCount:" + totalItemCount);
                    KLog.e("wnwn", "visibleItemCount:" + visibleItemCount);
                    // loading turns false only once the item count has grown past the count seen
                    // last time, that is, after new rows have arrived.
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                    currentPage++;
                    getOpinionList();
                    KLog.e("shuai", "加载更多1");
                    loading = true;
                }
            }
        });
    }

    /**
     * Posts the current page number, encrypted by EnDEcryPtionUtil.ENcry, to the opinion list
     * address. Every view update in the callbacks goes through runOnUiThread.
     */
    private void getOpinionList() {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("pageNo", "" + currentPage);
        Map<String, String> params = EnDEcryPtionUtil.ENcry(pairs);
        // Set before sending, so load-more cannot start a second request for the same page.
        requesting = true;
        OkHttpUtils.postKeyValuePairAsync(ConVers.getOpinionList, params, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requesting = false;
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The unread body is closed so its connection is released.
                    response.body().close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requesting = false;
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                // The body is read here, before posting to the UI thread, and only the resulting
                // string is passed on.
                final String string = response.body().string();
                KLog.e("HK,提出的意见列表,", string + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requesting = false;
                        // Gson returns null for an empty body, which the check below handles.
                        final OpinionListBean listbean = new Gson().fromJson(string, OpinionListBean.class);
                        if (listbean == null) {
                            hide();
                            return;
                        }
                        // State "0" means success. Any other state marks the footer as having no
                        // more data and shows the server's message.
                        if ("0".equals(listbean.getState())) {
                            if (listbean != null && listbean.getData() != null && mAdapter != null) {
                                opinionList.clear();
                                // This page's rows are appended to sourcesList; the adapter shows
                                // the rows from that list.
                                opinionList = listbean.getData().getLearnResourceList();
                                sourcesList.addAll(opinionList);
                                KLog.e("列表查询", opinionList.size() + "");
                                hide();
                                mAdapter.notifyDataSetChanged();
                                // The listener is replaced on each page. It looks up the tapped
                                // row in sourcesList and passes it as JSON under the key "bean".
                                mAdapter.setListener(new OpinionListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        Intent intent = new Intent(SuggestionListActivity.this, SuggestionDetailsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("bean", new Gson().toJson(sourcesList.get(position)));
                                        intent.putExtras(bundle);
                                        showSlideStart(intent);
                                    }
                                });
                                hide();
                            }
                            // Advanced even if the data or the adapter was null, so the next
                            // load-more asks for the following page.
                            currentPage++;
                            refreshLayout.finishLoadMore();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    showToast(listbean.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Handles the two views the binder routes here: back closes the screen, and the compose view
     * opens ReportSuggestionActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_notice_choose:
                startActivity(new Intent(this, ReportSuggestionActivity.class));
                break;
        }
    }

    /**
     * Holds no rows of its own: the count and each row come from the activity's static
     * sourcesList, and changes show after notifyDataSetChanged.
     */
    static
    class OpinionListAdapter extends RecyclerView.Adapter<OpinionListAdapter.MyViewHolder> {
        private Context context;
        private OnItemClickListener listener;

        public OpinionListAdapter(Context context) {
            this.context = context;
        }

        public interface OnItemClickListener {
            void onClick(View view, int position);
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_suggestion, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Rows are read by position; the title slot shows the work unit.
            holder.tvSuggestionTitle.setText(sourcesList.get(position).getWorkunit());
            holder.tvSuggestionPerson.setText(sourcesList.get(position).getName());
            holder.tvSuggestionDate.setText(sourcesList.get(position).getCreateDate());
            // A click listener is attached only after setListener has run, which happens after the
            // first successful page. The captured position is the row's position at its last bind.
            if (listener != null)
                holder.rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view, position);
                    }
                });
        }

        @Override
        public int getItemCount() {
            return sourcesList.size();
        }

        static
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvSuggestionTitle;
            TextView tvSuggestionPerson;
            TextView tvSuggestionDate;
            RelativeLayout rlItem;

            MyViewHolder(View itemView) {
                super(itemView);
                // Fills this row's view fields, with itemView as the search root.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click handlers once BaseActivity's onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_suggestion_list;
    }

    @Override
    public void initView() {

    }
}
