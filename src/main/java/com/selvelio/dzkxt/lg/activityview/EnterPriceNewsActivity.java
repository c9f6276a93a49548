/*
 * Shows a paged list of enterprise news in a pull-to-refresh RecyclerView and opens a detail
 * screen when an item is tapped. getNews posts the page number, passed through
 * EnDEcryPtionUtil.ENcry, to the news endpoint. Its callback switches to the UI thread, ends any
 * refresh or load-more animation, and either fills mList or shows a message in tvData. The pages
 * field holds the next page to request: refresh, the tvData retry and the first load start from 1,
 * and each non-empty successful reply moves it forward by one.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.adapter.EnterPriceNewsAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EnterpriceNewsBean;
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
import java.util.Objects;

public class EnterPriceNewsActivity extends BaseActivity {


    TextView titleBack;
    RecyclerView rvNews;
    SmartRefreshLayout refresh;
    TextView tvData;
    /**
     * Only a successful reply with items advances this, so a failed or empty load-more asks for
     * the same page again. Example: the first load sends 1 and sets this to 2, and the next
     * load-more sends 2 and sets it to 3.
     */
    private int pages = 1;
    private EnterPriceNewsAdapter enterPriceNewsAdapter;
    /**
     * The adapter is built on this list, and later pages are appended to it before the adapter is
     * told to redraw, so it must stay the same instance.
     */
    private List<EnterpriceNewsBean.DataBean.EnterpriseNewsListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_enterprice_news;
    }

    @Override
    public void initData() {
        // The request is asynchronous, so the dialog shown next stays up until a callback calls
        // hide().
        getNews(pages);
        showDialog();
    }

    @Override
    public void initView() {
        setCanFinish(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying first keeps the adapter from showing stale rows while the
                // first page is refetched.
                mList.clear();
                if (enterPriceNewsAdapter != null) {
                    enterPriceNewsAdapter.notifyDataSetChanged();
                }
                pages = 1;
                getNews(pages);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page stored in pages, which already points past the last page
                // loaded.
                getNews(pages);
            }
        });
    }

    /**
     * The callbacks capture page, so their page == 1 checks refer to the page this request asked
     * for, not to the current value of pages.
     */
    public void getNews(final int page) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", String.valueOf(page));
        EnDEcryPtionUtil.ENcry(param);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttps + ConVers.enterpriceNews, param, new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                // A failure whose message Utils.isCancelRequest treats as a cancellation only
                // logs, and nothing on screen changes.
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                } else {
                    e.printStackTrace();
                    // Skips UI work once the activity is gone or finishing, because its views may
                    // no longer be usable.
                    if (mActivity == null || mActivity.isFinishing()) {
                        KLog.d("已结束收到回调");
                    } else {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (refresh != null) {
                                    refresh.finishRefresh();
                                    refresh.finishLoadMore();
                                    // Only a failed first page replaces the list with the retry
                                    // text in tvData, whose click resets pages to 1. A failed
                                    // load-more keeps the loaded rows and only shows a toast.
                                    if (page == 1) {
                                        refresh.setVisibility(View.GONE);
                                        tvData.setVisibility(View.VISIBLE);
                                        tvData.setText("网络连接失败,点击重新加载!");
                                    }
                                    hide();
                                    showToast("网络连接不可用");

                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String data = response.body().string();
                // A reply that Utils.ifServiceError flags is not parsed; it only stops the
                // animations and shows a server-error toast.
                if (Utils.ifServiceError(data)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (refresh != null) {
                                refresh.finishRefresh();
                                refresh.finishLoadMore();
                            }
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (refresh != null) {
                                refresh.finishRefresh();
                                refresh.finishLoadMore();
                            }
                            hide();
                            final EnterpriceNewsBean bean = new Gson().fromJson(data, EnterpriceNewsBean.class);
                            // A state of "0" is treated as success; any other state shows the
                            // server's message as a toast.
                            if ("0".equals(bean.getState())) {
                                hide();
                                // Restores the list after an earlier error or empty screen, for
                                // example after a tvData retry.
                                refresh.setVisibility(View.VISIBLE);
                                tvData.setVisibility(View.GONE);
                                // An empty first page shows the no-data text in tvData, and an
                                // empty later page only toasts that there is no more data. In both
                                // cases pages stays unchanged.
                                if (bean.getData().getEnterpriseNewsList().size() == 0) {
                                    if (page == 1) {
                                        refresh.setVisibility(View.GONE);
                                        tvData.setVisibility(View.VISIBLE);
                                        tvData.setText("暂无数据!");
                                    } else {
                                        showToast("暂无更多数据!");
                                    }
                                } else {
                                    // On the first page the list is rebuilt, and a new adapter,
                                    // layout manager and item click handler are attached.
                                    if (page == 1) {
                                        pages++;
                                        mList.clear();
                                        for (int i = 0; i < bean.getData().getEnterpriseNewsList().size(); i++) {
                                            mList.add(bean.getData().getEnterpriseNewsList().get(i));
                                        }
                                        enterPriceNewsAdapter = new EnterPriceNewsAdapter(mList, mActivity);
                                        enterPriceNewsAdapter.setOnItemClickListener(new EnterPriceNewsAdapter.OnItemClickListener() {
                                            @Override
                                            public void onClick(View view, int position) {
                                                Intent intent = new Intent();
                                                intent.setClass(mActivity, NewsWebViewActivity.class);
                                                Bundle bundle = new Bundle();
                                                // Reads the tapped row's id from mList at the
                                                // adapter position and passes it to
                                                // NewsWebViewActivity under the "id" extra.
                                                bundle.putString("id", mList.get(position).getId());
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        });
                                        rvNews.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                                        ((SimpleItemAnimator) Objects.requireNonNull(rvNews.getItemAnimator())).setSupportsChangeAnimations(false);
                                        rvNews.setAdapter(enterPriceNewsAdapter);
                                    } else {
                                        pages++;
                                        for (int i = 0; i < bean.getData().getEnterpriseNewsList().size(); i++) {
                                            mList.add(bean.getData().getEnterpriseNewsList().get(i));
                                        }
                                        // Later pages reuse the adapter built for page 1, which
                                        // reads from the same mList.
                                        enterPriceNewsAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(bean.getMessage());
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }, TAG);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Target of both click bindings: the back title closes the screen, and tvData refetches from
     * page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_data:
                pages = 1;
                getNews(pages);
                break;
        }
    }
}
