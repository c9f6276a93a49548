/*
 * Shows a paged list of company notifications inside a pull-to-refresh layout. The list comes from
 * a POST whose only parameter is pageNum, passed through EnDEcryPtionUtil.ENcry first. initView
 * asks for page 1 and sets refresh to start again at page 1 and load-more to ask for the current
 * pages value; both go through getNotify. The HTTP callback reads the body off the UI thread, then
 * moves to the UI thread to stop the spinners, parse the JSON, and either build the adapter for
 * page 1 or add to mList for later pages. If page 1 fails or is empty, the list is hidden and
 * tvData shows a message that reloads page 1 when tapped.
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
import com.selvelio.dzkxt.lg.adapter.NotifyAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.MainNotifyBean;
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

public class TongzhiActivity extends BaseActivity {

    /**
     * These three are set by the view binder and cleared on unbind, which is why the callbacks
     * check refresh for null.
     */
    RecyclerView rvNotify;
    SmartRefreshLayout refresh;
    TextView tvData;
    private NotifyAdapter notifyAdapter;
    /**
     * This list is passed to NotifyAdapter. Later pages are added here and then
     * notifyDataSetChanged is called, and item clicks look up the clicked notification by its
     * position in this list.
     */
    private List<MainNotifyBean.DataBean.EnterpriseNotifyListBean> mList = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and goes up only after a successful, non-empty
     * response. For example, after pages 1 and 2 load it is 3, so load-more asks for page 3.
     */
    private int pages = 1;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getNotify(pages);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn at once, before the request, so old items are
                // gone while page 1 is loading.
                mList.clear();
                if (notifyAdapter != null) {
                    notifyAdapter.notifyDataSetChanged();
                }
                pages = 1;
                getNotify(pages);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pages is not raised here, so after a failed or empty response the same page is
                // requested again.
                getNotify(pages);
            }
        });
    }

    //公司通知
    private void getNotify(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        Map encryption = EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttps + ConVers.mainNotifyUrl, encryption, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                String mInfo = e.getMessage();
                // A cancelled request is recognised from the exception message and ends silently,
                // with no change to the UI.
                if (Utils.isCancelRequest(mInfo)) {
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                // If the activity is gone or finishing, the UI is not touched.
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both finish calls are made so the spinner stops whichever gesture,
                        // refresh or load-more, started the request.
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                        // Only a failure on the first page swaps the list for the tappable retry
                        // text; on later pages the loaded items stay and only a toast is shown.
                        if (page == 1) {
                            if (refresh != null) {
                                refresh.setVisibility(View.GONE);
                                tvData.setVisibility(View.VISIBLE);
                                tvData.setText("网络连接失败,点击重新加载!");
                            }
                        }
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the callback thread and kept in a final local so the UI
                // runnable can parse it.
                final String s = response.body().string();
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Utils.ifServiceError checks the raw body text for a server error before any JSON
                // parsing.
                if (Utils.ifServiceError(s)) {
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
                    return;
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                        Gson gson = new Gson();
                        final MainNotifyBean bean = gson.fromJson(s, MainNotifyBean.class);
                        // A state of "0" counts as success; any other state shows the server's
                        // message as a toast.
                        if ("0".equals(bean.getState())) {
                            hide();
                            refresh.setVisibility(View.VISIBLE);
                            tvData.setVisibility(View.GONE);
                            // An empty page leaves pages unchanged. On page 1 it shows the
                            // empty-data text; on later pages it shows a no-more-data toast.
                            if (bean.getData().getEnterpriseNotifyList().size() == 0) {
                                if (page == 1) {
                                    refresh.setVisibility(View.GONE);
                                    tvData.setVisibility(View.VISIBLE);
                                    tvData.setText("暂无数据!");

                                } else {
                                    showToast("暂无更多数据!");
                                }
                            } else {
                                // Page 1 refills mList and builds a new adapter and layout
                                // manager, replacing any earlier ones. After a refresh, pages goes
                                // from 1 to 2.
                                if (page == 1) {
                                    pages++;
                                    mList.clear();
                                    for (int i = 0; i < bean.getData().getEnterpriseNotifyList().size(); i++) {
                                        mList.add(bean.getData().getEnterpriseNotifyList().get(i));
                                    }
                                    notifyAdapter = new NotifyAdapter(mList, mActivity);
                                    notifyAdapter.setItemClickListener(new NotifyAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(View view, int position) {
                                            Intent intent = new Intent();
                                            intent.setClass(mActivity, NotifyWebViewActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The id of the clicked notification is passed to
                                            // NotifyWebViewActivity under the key "id".
                                            bundle.putString("id", mList.get(position).getId());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                    rvNotify.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                                    ((SimpleItemAnimator) Objects.requireNonNull(rvNotify.getItemAnimator())).setSupportsChangeAnimations(false);
                                    rvNotify.setAdapter(notifyAdapter);
                                } else {
                                    // Later pages are added to the end of mList, and the whole
                                    // data set is then marked as changed.
                                    pages++;
                                    for (int i = 0; i < bean.getData().getEnterpriseNotifyList().size(); i++) {
                                        mList.add(bean.getData().getEnterpriseNotifyList().get(i));
                                    }
                                    notifyAdapter.notifyDataSetChanged();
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
        }, TAG);
    }

    /**
     * Called by the binder's click listeners for title_back and tv_data.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_data:
                // Tapping the message resets to page 1 and tries again; the list is shown again
                // only when that request succeeds with data.
                pages = 1;
                getNotify(pages);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvNotify, refresh and tvData and sets their click listeners through the activity's
        // view binder; findRequiredView fails if an id is missing from the current view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_company_tongzhi;
    }
}
