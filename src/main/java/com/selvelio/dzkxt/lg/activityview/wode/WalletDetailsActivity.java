/*
 * Shows the wallet transactions for the phone stored in the default shared preferences as a paged
 * list. initData attaches a scroll listener and an adapter that share one list, then httpData
 * posts a signed, encrypted request for the current page. The entries that come back are appended
 * to that list on the UI thread. Scrolling near the end raises currentPage and fetches again,
 * while the loading and previousTotal fields block further loads until the item count grows.
 * undoLoadMore rolls the page back when a request fails, so the next scroll asks for the same page
 * again.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.WalletDetailsBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.SignUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class WalletDetailsActivity extends BaseActivity {


    /**
     * Page number sent as curPage. It starts at 1, is raised before each load-more request and is
     * lowered again by undoLoadMore.
     */
    int currentPage = 1;
    TextView titleBack;
    RecyclerView rvWalletDetails;
    TextView titleTv;

    private LinearLayoutManager linearLayoutManager;
    private MyAdapter myAdapter;

    private SharedPreferences sharedPreferences;
    /**
     * Read from preferences on each request, defaulting to an empty string. onBindViewHolder
     * compares it to tell incoming from outgoing scan transfers.
     */
    private String phone;

    @Override
    public void initView() {
        titleTv.setText("零钱明细");
    }

    @Override
    public void initData() {
        // The listener reads linearLayoutManager only when a scroll happens, so it can be
        // registered before the manager is assigned below.
        setLoadMore();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        linearLayoutManager = new LinearLayoutManager(this);
        rvWalletDetails.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to the activity's list, so later addAll calls on that list
        // show up without a new adapter.
        myAdapter = new MyAdapter(list);
        rvWalletDetails.setAdapter(myAdapter);
        // Loads page 1; later pages are requested only from the scroll listener.
        httpData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleBack, rvWalletDetails and titleTv through the matching ViewBinder and wires
        // the back click to onViewClick.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wallet_details;
    }

    /**
     * Only the back view is routed here, and it closes the activity.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    //滑动监听数据加载
    private int previousTotal = 0; //之前加载的数据
    private boolean loading = true; //判断是否正在加载
    public void setLoadMore() {
        // 设置滑动监听
        rvWalletDetails.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount(); // 得到当前显示的Item的数量
                int totalItemCount = linearLayoutManager.getItemCount(); // 得到整个布局的Item的数量(总数)
                int firstVisibleItems = linearLayoutManager.findFirstVisibleItemPosition(); // 得到当前显示的第一个Item的int位置

                // While a load is pending, a grown item count means the page arrived. The flag is
                // cleared and the new total is remembered so the next growth can be detected.
                if (loading) {
                    if (totalItemCount > previousTotal) { // 说明数据已经加载结束
                        loading = false; /*判断之前加载的数据是否加载完成，ture未加载，flase为加载完成*/
                        previousTotal = totalItemCount; // 记录数据总数
                    }
                }
                /*totalItemCount - visibleItemCount <= firstVisibleItems 当满足这个条件时，即加载更多*/
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItems)) {
                    currentPage++;
                    httpData();
                    KLog.e("xiaoming", "加载更多1");
                    loading = true;
                }
            }
        });
    }

    /**
     * Called on each failed request. It rolls back the page raised by the scroll listener and
     * clears loading so the next scroll retries that page. On page 1 it leaves both fields as they
     * are.
     */
    private void undoLoadMore() {
        if (currentPage > 1) {
            currentPage--;
            loading = false;
        }
    }

    private void httpData() {
        // Paired with hide() in the callback branches that run on the UI thread.
        show();
        phone = sharedPreferences.getString("phone", "");
        // A TreeMap keeps the keys sorted. The sign is computed over phone, uuid, memberPhone and
        // curPage before the sign entry itself is added.
        SortedMap map = new TreeMap<>();
        map.put("phone", sharedPreferences.getString("phone", ""));
        map.put("uuid", sharedPreferences.getString("uuid", ""));
        map.put("memberPhone", sharedPreferences.getString("phone", ""));
        map.put("curPage", currentPage + "");
        map.put("sign", SignUtils.signForInspiry(map, ConVers.publicKey));
        // The signed map goes through EnDEcryPtionUtil.SORTENcry, and that result, not the plain
        // map, is what gets posted.
        SortedMap TreeMap = EnDEcryPtionUtil.SORTENcry(map);
        // Every view and toast change in the callbacks is wrapped in runOnUiThread, since OkHttp
        // delivers them off the main thread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.findByWalllet, TreeMap, new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                        undoLoadMore();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A response body can be read only once, so it is kept in a string for both the
                // error check and the JSON parse.
                String dataUrlBean = response.body().string();
                // If the activity is closing, the response is only logged and the list is left
                // untouched.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                } else {
                    if (Utils.ifServiceError(dataUrlBean)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("服务器异常");
                                undoLoadMore();
                            }
                        });
                    } else {
                        KLog.i(dataUrlBean);
                        KLog.e("xiaoming", "currentPage:" + currentPage);
                        KLog.e("xiaoming", dataUrlBean + "");
                        final WalletDetailsBean walletDetailsBean = new Gson().fromJson(dataUrlBean, WalletDetailsBean.class);
                        // State "0" marks success. Anything else, or a null parse result, shows
                        // the server message or a generic error and rolls the page back.
                        if (walletDetailsBean != null && "0".equals(walletDetailsBean.getState())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    if (walletDetailsBean.getData() != null) {
                                        // New rows are appended to the shared list, so pages
                                        // accumulate in request order. A missing data block adds
                                        // nothing but still refreshes the view.
                                        list.addAll(walletDetailsBean.getData().getConsumerDetails());
                                    }
                                    // setList hands back the same list object the adapter already
                                    // holds.
                                    myAdapter.setList(list);
                                    myAdapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(walletDetailsBean != null ? walletDetailsBean.getMessage() : "服务器异常");
                                    undoLoadMore();
                                }
                            });
                        }
                    }
                }
            }
        });
    }


    /**
     * The single list shared with MyAdapter; each successful page's entries are appended to it.
     */
    List<WalletDetailsBean.DataBean.ConsumerDetailsBean> list = new ArrayList<>();

    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        List<WalletDetailsBean.DataBean.ConsumerDetailsBean> list;

        public MyAdapter(List<WalletDetailsBean.DataBean.ConsumerDetailsBean> list) {
            this.list = list;
        }

        public void setList(List<WalletDetailsBean.DataBean.ConsumerDetailsBean> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(WalletDetailsActivity.this).inflate(R.layout.item_wallet_details, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Holders are recycled, so all three views are cleared first. Without that, a row
            // whose type matches no branch would keep the previous row's text.
            WalletDetailsBean.DataBean.ConsumerDetailsBean consumerDetails = list.get(position);
            // tranType 1, 3 and 5 show a minus amount, and 2, 4, 6 and 7 show a plus amount. Any
            // other value leaves the views blank.
            holder.tvType.setText("");
            holder.tvTime.setText("");
            holder.tvMoney.setText("");
            if (1 == consumerDetails.getTranType()) {
                holder.tvType.setText("支付");
                holder.tvTime.setText(consumerDetails.getCreatDate());
                holder.tvMoney.setText("-" + consumerDetails.getTranAmount());
            } else if (2 == consumerDetails.getTranType()) {
                holder.tvType.setText("充值");
                holder.tvTime.setText(consumerDetails.getCreatDate());
                holder.tvMoney.setText("+" + consumerDetails.getTranAmount());
            }
            if (3 == consumerDetails.getTranType()) {
                holder.tvType.setText("发红包");
                holder.tvTime.setText(consumerDetails.getCreatDate());
                holder.tvMoney.setText("-" + consumerDetails.getTranAmount());
            }
            if (4 == consumerDetails.getTranType()) {
                holder.tvType.setText("领红包");
                holder.tvTime.setText(consumerDetails.getCreatDate());
                holder.tvMoney.setText("+" + consumerDetails.getTranAmount());
            }
            if (5 == consumerDetails.getTranType()) {
                holder.tvType.setText("提现");
                holder.tvTime.setText(consumerDetails.getCreatDate());
                holder.tvMoney.setText("-" + consumerDetails.getTranAmount());
            }
            if (6 == consumerDetails.getTranType()) {
                holder.tvType.setText("退红包");
                holder.tvTime.setText(consumerDetails.getCreatDate());
                holder.tvMoney.setText("+" + consumerDetails.getTranAmount());
            }
            if (7 == consumerDetails.getTranType()) {
                holder.tvType.setText("退款");
                holder.tvTime.setText(consumerDetails.getCreatDate());
                holder.tvMoney.setText("+" + consumerDetails.getTranAmount());
            }
            // Types 8 and 9 always set the time, then pick the label and sign by matching the
            // stored phone. A match on inphone gives a receipt with a plus amount, and a match on
            // outphone gives a payment with a minus amount. If both match, the outphone check runs
            // last and wins; if neither matches, type and amount stay blank.
            if (8 == consumerDetails.getTranType()) {
                holder.tvTime.setText(consumerDetails.getCreatDate());
                if (phone.equals(consumerDetails.getInphone())) {
                    holder.tvType.setText("扫码收款");
                    holder.tvMoney.setText("+" + consumerDetails.getTranAmount());
                }
                if (phone.equals(consumerDetails.getOutphone())) {
                    holder.tvType.setText("扫码支付");
                    holder.tvMoney.setText("-" + consumerDetails.getTranAmount());
                }
            }
            // Handled exactly like type 8.
            if (9 == consumerDetails.getTranType()) {
                holder.tvTime.setText(consumerDetails.getCreatDate());
                if (phone.equals(consumerDetails.getInphone())) {
                    holder.tvType.setText("扫码收款");
                    holder.tvMoney.setText("+" + consumerDetails.getTranAmount());
                }
                if (phone.equals(consumerDetails.getOutphone())) {
                    holder.tvType.setText("扫码支付");
                    holder.tvMoney.setText("-" + consumerDetails.getTranAmount());
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            if (list != null && !list.isEmpty()) {
                return list.size();
            } else {
                return 0;
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        WalletDetailsBean walletDetailsBean;
        TextView tvType;
        TextView tvTime;
        TextView tvMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            walletDetailsBean = walletDetailsBean;
            // The three text views are looked up once per holder, so onBindViewHolder only has to
            // set text.
            tvType = (TextView) itemView.findViewById(R.id.tv_wallet_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_wallet_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_wallet_money);
        }
    }
}
