/*
 * Shows a paged list of learning resources of one type, fetched from the server and appended each
 * time the user pulls to load more. initView reads the type and title from the launching intent.
 * initData attaches the adapter and makes the first request, and each later load-more gesture
 * repeats that request with the next page number. Every successful page is appended to
 * sourceDataList, the only list the adapter reads, so rows accumulate across pages. Tapping a row
 * opens the detail screen with the row's id, title and image string, plus a type derived from this
 * screen's type.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.TwoLearnsResourceBean;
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

public class TwoLearnActivity extends BaseActivity {
    // 以下视图由 TwoLearnActivity$$ViewBinder 绑定
    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    RecyclerView rlTwoLearn;
    SmartRefreshLayout refreshLayout;

    /**
     * Instance fields, so each instance of this screen has its own lists. initData empties
     * sourceDataList before the first request.
     */
    private List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> resourceList = new ArrayList<>();  //当前页的学习资源
    private List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> sourceDataList = new ArrayList();  //所有学习资源
    private LinearLayoutManager linearLayoutManager;
    private TwoLearnsResourceAdapter mAdapter;

    // 分页加载的当前页
    private int currentPage = 0;
    //访问下一页，判断是否加载过了！
    private int previousTotal = 0;
    //是否在进行加载
    private boolean loading = true;
    //资源类型，作为请求参数
    private String type="0";
    private String title=" ";

    @Override
    public void initView() {
        if(getIntent()!=null){
             // The caller's type becomes the request's type parameter and also decides which type
             // is passed on to the detail screen.
             type = getIntent().getStringExtra("type");
             title = getIntent().getStringExtra("title");
             titleTv.setText(title);

        }else {
            titleTv.setText(" ");
        }
    }

    @Override
    public void initData() {
        // Must run before the first request, so the list starts empty.
        sourceDataList.clear();
        // The adapter is attached before the first request so that the notifyDataSetChanged in the
        // response reaches the RecyclerView.
        mAdapter = new TwoLearnsResourceAdapter(this);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rlTwoLearn.setLayoutManager(linearLayoutManager);
        rlTwoLearn.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The first request sends pageNo 0, because currentPage starts at 0.
        getTwoLearnsResource();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off and only load-more at the bottom is enabled. Each load-more sends
        // currentPage, which the previous successful response has already advanced.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getTwoLearnsResource();
            }
        });
    }


    private  void setLoadMore(){
        rlTwoLearn.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 当前的可见的item数量
                int visibleItemCount = recyclerView.getChildCount();
                // 总的item的个数
                int totalPageCount = linearLayoutManager.getItemCount();
                // 当前可见的item中第一个条目的position
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (loading) { // 必须加载完页面才会计算下面这些参数的值
                    KLog.e("wnwn", "firstVisibleItem: " + firstVisibleItem);
                    KLog.e("wnwn", "totalPageCount:" + totalPageCount);
                    KLog.e("wnwn", "visibleItemCount:" + visibleItemCount);
                    if (totalPageCount > previousTotal) {//如果总条目大于上一次的总条目
                        // 正在加载结束
                        loading = false;
                        //重新获取当前view的总条目
                        previousTotal = totalPageCount;
                    }
                }
                if (!loading && (totalPageCount - visibleItemCount) <= firstVisibleItem) {                    //最后一条可见条目的position = 第一条可见条目的position+完整显示在界面的条目的数量
                    currentPage++;
                    getTwoLearnsResource();
                    KLog.e("HK", "加载更多1");
                    // 正在加载
                    loading = true;
                }
            }
        });
    }




    /**
     * 获取学习资源列表
     */
    private void getTwoLearnsResource() {

        // Both parameters are strings: pageNo is the decimal page index and type is the value read
        // from the intent. The map goes through EnDEcryPtionUtil.ENcry before it is posted.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", currentPage + "");
        map.put("type", type);
        EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getLearnResourceList, map, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                // A failure leaves currentPage unchanged, so the next load-more asks for the same
                // page again. finishLoadMore stops the footer only if a load-more gesture started
                // this request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                        if(refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
               final String string = response.body().string();
                KLog.e("HK,获取的学习资源列表,", string + "");

                // If the screen is already finishing, the body is still read, but no UI work is
                // posted.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Utils.ifServiceError judges the raw body before any JSON parsing, so a server
                // error never reaches Gson.
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                            if(refreshLayout.isLoading()){
                                refreshLayout.finishLoadMore();
                            }
                        }
                    });
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final TwoLearnsResourceBean listbean = new Gson().fromJson(string, TwoLearnsResourceBean.class);
                        if (listbean == null) {
                            return;
                        }
                        // State "0" means a page was returned. Any other state ends load-more with
                        // no more data, so further pulls are not offered, and the server's message
                        // is shown.
                        if ("0".equals(listbean.getState())) {
                            if (listbean == null || listbean.getData() == null) {
                                return;
                            }
                            if (mAdapter!=null) {
                                // Clearing the previous page's list does not affect
                                // sourceDataList, because addAll copied the element references
                                // into it. resourceList is then replaced by the new page.
                                resourceList.clear();
                                resourceList = listbean.getData().getLearnResourceList();
                                sourceDataList.addAll(resourceList);
                                KLog.e("列表查询", "" + resourceList.size());
                                KLog.e("stringList+sourceList=", resourceList.size() + "、" + sourceDataList.size());
                                mAdapter.notifyDataSetChanged();
                                hide();
                            }

                            // currentPage advances only on success. For example, the reply for
                            // pageNo 0 sets it to 1, so the next load-more requests page 1.
                            currentPage++;
                            refreshLayout.finishLoadMore();
                        } else {
                            // This code already runs on the UI thread, so runOnUiThread executes
                            // the block immediately.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    hide();
                                    showToast(listbean.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        });
    }


    //学习资源列表适配器
    class TwoLearnsResourceAdapter extends RecyclerView.Adapter<TwoLearnsResourceAdapter.ViewHolder> {
        private String img;
        private Context context;

        public TwoLearnsResourceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_resource, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Rows read sourceDataList, which holds every loaded page, not just the latest one.
            holder.tvLearnsTitle.setText(sourceDataList.get(position).getTittle());
            holder.tvLearnsDate.setText(sourceDataList.get(position).getCreateDate());
            img = sourceDataList.get(position).getImgs() + "";
            String url = "";
            // TextUtils.isEmpty already covers both null and the empty string. Visibility is set
            // in both branches because a recycled holder keeps the previous row's state.
            if (!TextUtils.isEmpty(sourceDataList.get(position).getImgs())&& !"".equals(sourceDataList.get(position).getImgs())) {
                holder.ivImg.setVisibility(View.VISIBLE);
                KLog.e("获取的图片路径" + img);
                //取“|”之后的路径部分
                String[] split = img.split("[|]");
                // Example: "a|b" splits into ["a","b"] and url becomes "b". With no '|' the array
                // has one element, url stays empty, and only ConVers.baseHttp is requested.
                if (split.length > 1) url = split[1];
                KLog.e("拼接图片路径" +ConVers.baseHttp + url);

                // The same default image serves as the placeholder while loading and as the error
                // image. DiskCacheStrategy.ALL caches both the fetched data and the decoded
                // resource.
                Glide.with(context).load(ConVers.baseHttp + url)
                        .error(R.mipmap.twolearn_default)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.mipmap.twolearn_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg);
            } else {
                holder.ivImg.setVisibility(View.GONE);
            }
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the click reads whatever
                    // sourceDataList holds at that index when the row is tapped.
                    Intent intent = new Intent(TwoLearnActivity.this, TwoLearnsDetailActivity.class);
                    intent.putExtra("Id", sourceDataList.get(position).getId());
                    // Type "1" maps to "PartyHistory" for the detail screen; every other type,
                    // including null, maps to "learn".
                    if("1".equals(type)){
                        intent.putExtra("type", "PartyHistory");
                    }else {
                        intent.putExtra("type", "learn");
                    }
                    intent.putExtra("title", sourceDataList.get(position).getTittle());
                    intent.putExtra("image", sourceDataList.get(position).getImgs() + "");
                    startActivity(intent);


                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the accumulated list, so after each successful page it grows
            // by that page's size.
            return sourceDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            // 以下视图由 ViewHolder$$ViewBinder 绑定
            LinearLayout rlItem;
            ImageView ivImg;
            TextView tvLearnsTitle;
            TextView tvLearnsDate;

            ViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the four row fields from the inflated item view before
                // onBindViewHolder reads them.
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * The ViewBinder wires this method only to the back view, so any other id falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Supplies the layout that must contain every id the activity's ViewBinder requires.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.activity_two_learn;
    }
}
