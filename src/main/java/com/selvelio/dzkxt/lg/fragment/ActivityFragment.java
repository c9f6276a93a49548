/*
 * Shows activity notices in a vertical list and fetches them page by page from one encrypted POST
 * endpoint. Each page is appended to a static list that the adapter reads.
 * MyApplication.noticeType (10 for all, 11 for LG, 12 for branch) chooses which fetch runs. That
 * happens both when an EventIntBean arrives over EventBus to switch the filter and when the user
 * pulls up to load more. Each type keeps its own page counter, which moves forward only after a
 * page for the still-current type has been appended. onCreateView binds views, builds the adapter
 * and starts the first fetch; onDestroyView undoes the binding and the EventBus registration.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.ListNews;
import com.selvelio.dzkxt.lg.activityview.dangjian.ActivityNotificeDetailActivity;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseFragment;
import com.selvelio.dzkxt.lg.bean.EventIntBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityFragment extends BaseFragment {
    /**
     * Comes from ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * rvMeeting and loadmoreView back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_meeting)
    RecyclerView rvMeeting;
    @BindView(R.id.loadmore_view)
    SmartRefreshLayout loadmoreView;
    /**
     * initView creates this adapter; getType and every successful fetch callback call
     * notifyDataSetChanged on it.
     */
    private NewsItemListAdapter adapter;
    /**
     * The first request of a type sends pageNo 0. The counter grows by one per appended page, and
     * all three counters go back to 0 whenever the filter changes or a new view is created.
     */
    int currentLGPage = 0;//请求数据页码
    int currentBranchPage = 0;//请求数据页码
    int currentAllPage = 0;//请求数据页码
    /**
     * Read once in initView from the default SharedPreferences key "phone" and trimmed (empty if
     * nothing is stored); every fetch sends it as memberPhone.
     */
    private String memberPhone;
    private SharedPreferences sp;
    private SharedPreferences.Editor e;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting, container, false);
        // Binding must come before initView and initRefresh, which both use the bound rvMeeting
        // and loadmoreView.
        unbinder = ButterKnife.bind(this, view);
        //注册eventbus
        EventBus.getDefault().register(this);
        // Both lists are static, so they outlive a previous view of this fragment. Clearing them,
        // together with the counters, makes every new view start from page 0 with an empty list.
        newsList.clear();
        soursDataList.clear();
        currentLGPage = 0;
        currentBranchPage = 0;
        currentAllPage = 0;
        initView();
        initRefresh();
        // Must be set before getAllActivityNotice, because that response is dropped unless
        // noticeType is still 10 when it arrives.
        MyApplication.noticeType = 10;//默认是全部
        getAllActivityNotice();
        return view;
    }

    /**
     * Counts 11, 12 and 10 select LG, branch and all notices. Each one empties the shown list,
     * resets all three counters and the no-more-data flag, then fetches page 0 of the chosen type.
     * Any other count changes nothing.
     */
    @Subscribe
    public void getType(EventIntBean demo) {
        KLog.e("接收到EVENTBUS"+demo.getCount());
        if (11==demo.getCount()){
            // noticeType is set first, so a response still in flight for the previous type fails
            // its type check and is not appended to the emptied list.
            MyApplication.noticeType = 11;//显示陆港通知
            soursDataList.clear();
            adapter.notifyDataSetChanged();
            currentLGPage = 0;
            currentBranchPage = 0;
            currentAllPage = 0;
            // Undoes an earlier finishLoadMoreWithNoMoreData, so pull-up works again for the newly
            // chosen type.
            loadmoreView.resetNoMoreData();
            getLGActivityNotice();
            // show() comes from BaseFragment; the fetch callbacks call hide() when they stop with
            // success, failure or a server message.
            show();
        }else if(12==demo.getCount()){
            MyApplication.noticeType = 12;//显示支部通知
            soursDataList.clear();
            adapter.notifyDataSetChanged();
            currentLGPage = 0;
            currentBranchPage = 0;
            currentAllPage = 0;
            loadmoreView.resetNoMoreData();
            getBranchActivityNotice();
            show();
        } else if(10==demo.getCount()){//显示全部通知
            MyApplication.noticeType = 10;
            soursDataList.clear();
            adapter.notifyDataSetChanged();
            currentLGPage = 0;
            currentBranchPage = 0;
            currentAllPage = 0;
            loadmoreView.resetNoMoreData();
            getAllActivityNotice();
            show();
        }
    }

    /**
     * Pull-down is turned off; pull-up continues whichever type noticeType names, at that type's
     * own page counter.
     */
    private void initRefresh() {
        //禁止下拉刷新
        loadmoreView.setEnableRefresh(false);
        //上拉加载更多数据
        loadmoreView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (11 == MyApplication.noticeType){
                    getLGActivityNotice();
                    show();
                } else if (12 == MyApplication.noticeType){
                    getBranchActivityNotice();
                    show();
                } else if (10 == MyApplication.noticeType){
                    getAllActivityNotice();
                    show();
                } else {
                    // For any other noticeType value no request is made, and the load-more
                    // animation is simply ended.
                    loadmoreView.finishLoadMore();
                }
            }
        });
    }

    /**
     * Must run before the first fetch, because the fetch callbacks use the adapter and memberPhone
     * that this method sets up.
     */
    private void initView() {
        sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
        e = sp.edit();
        memberPhone = sp.getString("phone", "").trim();
        adapter = new NewsItemListAdapter(mActivity);
        rvMeeting.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false));
        rvMeeting.setAdapter(adapter);
    }

    /**
     * newsList holds only the page most recently returned. soursDataList accumulates every page of
     * the current type and is what the adapter shows. Both are static, so all instances of this
     * fragment share them.
     */
    private static List<ListNews.DataBean.NotifyListBean> newsList = new ArrayList<>();
    private static List<ListNews.DataBean.NotifyListBean> soursDataList = new ArrayList<>();//在两个list之间存储数据源数据

    //获取陆港数据
    private void getLGActivityNotice() {
        // Requests activity notices of type "LG" for page currentLGPage; the plain parameter map
        // goes through EnDEcryPtionUtil.ENcry, and only the returned map is posted.
        KLog.e("陆港活动通知","currentLGPage = "+currentLGPage);
        Map<String, String> parame = new HashMap<>();
        parame.put("memberPhone", memberPhone);
        parame.put("notifyType", "activity");
        parame.put("pageNo", currentLGPage+"");
        parame.put("type", "LG");//陆港
        //加密
        Map<String, String> p = EnDEcryPtionUtil.ENcry(parame);
        // OkHttp runs this callback off the UI thread, so every view and adapter change below is
        // posted through mActivity.runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, p, new Callback() {
            @Override
            public void onFailure(Request request, IOException throwable) {
                throwable.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        loadmoreView.finishLoadMore();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read fully here, on the background thread; the same string is later
                // parsed on the UI thread.
                final String string = response.body().string();
                KLog.e("陆港活动通知","" + string.toString());
                // If the host activity is finishing, the response is ignored and no view is
                // touched.
                if (mActivity.isFinishing()) {//Activity生命周期已经结束
                    KLog.d("已结束收到回调");
                    return;
                }
                // Utils.ifServiceError judges the raw body; when it reports an error, a
                // server-error toast is shown and the page counter is left unchanged.
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            loadmoreView.finishLoadMore();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        final ListNews listNews = gson.fromJson(string, ListNews.class);
                        // The user may have switched filters while this request was in flight; in
                        // that case the page is dropped, so it can't be appended to the other
                        // type's list or advance currentLGPage.
                        if (11 != MyApplication.noticeType) return;
                        // State "0" means the page is usable. Any other state shows the server's
                        // message, and the message "无数据" marks the layout as having no more data,
                        // which blocks further pull-ups until getType resets it.
                        if ("0".equals(listNews.getState())) {
                            if (listNews != null && listNews.getData() != null && adapter != null) {
                                // Example: after pages 0 and 1 with 10 notices each, soursDataList
                                // holds 20 items and currentLGPage is 2, so the next pull-up
                                // requests pageNo 2.
                                newsList = listNews.getData().getNotifyList();
                                soursDataList.addAll(newsList);
                                KLog.e("列表查询",""+newsList.size());
                                adapter.notifyDataSetChanged();
                                hide();
                                loadmoreView.finishLoadMore();
                                // The counter only advances inside this success block, after the
                                // page has already been appended and shown.
                                currentLGPage++;
                            }
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    if ("无数据".equals(listNews.getMessage())){
                                        loadmoreView.finishLoadMoreWithNoMoreData();
                                    } else {
                                        loadmoreView.finishLoadMore();
                                    }
                                    showToast(listNews.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    //获取支部数据
    private void getBranchActivityNotice() {
        // Same flow as getLGActivityNotice, but with type "ZB" and currentBranchPage; the response
        // is kept only while noticeType is 12.
        KLog.e("支部活动通知","currentBranchPage"+currentBranchPage);
        Map<String, String> parame = new HashMap<>();
        parame.put("memberPhone", memberPhone);
        parame.put("notifyType", "activity");
        parame.put("pageNo", currentBranchPage+"");
        parame.put("type", "ZB");//支部
        //加密
        Map<String, String> p = EnDEcryPtionUtil.ENcry(parame);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, p, new Callback() {
            @Override
            public void onFailure(Request request, IOException throwable) {
                throwable.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        loadmoreView.finishLoadMore();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.e("支部活动通知","" + string.toString());
                if (mActivity.isFinishing()) {//Activity生命周期已经结束
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            loadmoreView.finishLoadMore();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        final ListNews listNews = gson.fromJson(string, ListNews.class);
                        // Drops this response once the filter is no longer the branch type.
                        if (12 != MyApplication.noticeType) return;
                        if ("0".equals(listNews.getState())) {
                            if (listNews != null && listNews.getData() != null && adapter != null) {
                                newsList = listNews.getData().getNotifyList();
                                soursDataList.addAll(newsList);
                                adapter.notifyDataSetChanged();
                                KLog.e("列表查询",""+newsList.size());
                                hide();
                                loadmoreView.finishLoadMore();
                                // Only the branch counter moves; the LG and all counters keep
                                // their own positions.
                                currentBranchPage++;
                            }
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    if ("无数据".equals(listNews.getMessage())){
                                        loadmoreView.finishLoadMoreWithNoMoreData();
                                    } else {
                                        loadmoreView.finishLoadMore();
                                    }
                                    showToast(listNews.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    //获取全部数据
    private void getAllActivityNotice() {
        // Same flow as the other two fetches, but with an empty type and currentAllPage; the
        // response is kept only while noticeType is 10.
        KLog.e("获取全部活动通知","currentAllPage"+currentAllPage);
        Map<String, String> parame = new HashMap<>();
        parame.put("memberPhone", memberPhone);
        parame.put("notifyType", "activity");
        parame.put("pageNo", currentAllPage+"");
        parame.put("type", "");//全部
        //加密
        Map<String, String> p = EnDEcryPtionUtil.ENcry(parame);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, p, new Callback() {
            @Override
            public void onFailure(Request request, IOException throwable) {
                throwable.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        loadmoreView.finishLoadMore();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.e("获取全部活动通知","" + string.toString());
                if (mActivity.isFinishing()) {//Activity生命周期已经结束
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            loadmoreView.finishLoadMore();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        final ListNews listNews = gson.fromJson(string, ListNews.class);
                        // Drops this response once the filter has moved away from all notices.
                        if (10 != MyApplication.noticeType) return;
                        if ("0".equals(listNews.getState())) {
                            if (listNews != null && listNews.getData() != null && adapter != null) {
                                newsList = listNews.getData().getNotifyList();
                                soursDataList.addAll(newsList);
                                adapter.notifyDataSetChanged();
                                KLog.e("列表查询",""+newsList.size());
                                hide();
                                loadmoreView.finishLoadMore();
                                currentAllPage++;
                            }
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    if ("无数据".equals(listNews.getMessage())){
                                        loadmoreView.finishLoadMoreWithNoMoreData();
                                    } else {
                                        loadmoreView.finishLoadMore();
                                    }
                                    showToast(listNews.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads rows straight from the static soursDataList; the fetches change that list and then
     * call notifyDataSetChanged, and getItemCount returns its size.
     */
    class NewsItemListAdapter extends RecyclerView.Adapter<NewsItemListAdapter.MyViewHolder> {
        private Context context;
        /**
         * Holds the picture string of the row currently being bound; each onBindViewHolder call
         * overwrites it.
         */
        private String img;

        private NewsItemListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
        }

        /**
         * position is captured as final for the click listener, so a tap reads whatever item is at
         * that index of soursDataList when the tap happens.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tvTitle.setText(soursDataList.get(position).getNotifyTitle());
            // The content line shows the notice's party branch, not its body text.
            holder.tvContent.setText(soursDataList.get(position).getPartyBranch());
            holder.tvDate.setText(soursDataList.get(position).getCreateDate());
            // A null or empty picture hides the image area.
            img = soursDataList.get(position).getNotifyPicture();
            if (TextUtils.isEmpty(img)){
                holder.rlImgs.setVisibility(View.GONE);
            } else {
                holder.rlImgs.setVisibility(View.VISIBLE);
                KLog.e("HK", "图片路径" + img);
                // Split on a literal "|", the first part is skipped, and each later part is
                // appended to ConVers.baseHttp; for example, "|p1.jpg|p2.jpg" gives three parts
                // and loads p1.jpg into ivImg1 and p2.jpg into ivImg2.
                String[] split = img.split("\\|");
                // Only 2, 3 or 4 parts load thumbnails; a string without "|" (one part) or one
                // with five or more parts shows the image area but loads no thumbnail.
                switch (split.length) {
                    case 4:
                        Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                        Glide.with(context).load(ConVers.baseHttp + split[2]).into(holder.ivImg2);
                        Glide.with(context).load(ConVers.baseHttp + split[3]).into(holder.ivImg3);
                        break;

                    case 3:
                        Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                        Glide.with(context).load(ConVers.baseHttp + split[2]).into(holder.ivImg2);
                        break;

                    case 2:
                        Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                        KLog.e("HK", "图片" + ConVers.baseHttp + split[1]);
                        break;
                }
                // The round icon always gets the bundled activity drawable, with the notification
                // drawable as fallback, and only in rows that have a picture string.
                Glide.with(context)
                        .load(R.mipmap.activity)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.mipmap.notification)
                        .into(holder.ivImg);
            }
            // A tap opens ActivityNotificeDetailActivity and passes the notice's Id and title as
            // extras.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ActivityNotificeDetailActivity.class);
                    intent.putExtra("Id", soursDataList.get(position).getId());
                    intent.putExtra("title", soursDataList.get(position).getNotifyTitle());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return soursDataList.size();
        }

        /**
         * The constructor binds the nine views from the inflated item_news row, so every field is
         * set before onBindViewHolder uses it.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_img)
            CircleImageView ivImg;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.iv_img1)
            ImageView ivImg1;
            @BindView(R.id.iv_img2)
            ImageView ivImg2;
            @BindView(R.id.iv_img3)
            ImageView ivImg3;
            @BindView(R.id.ll_item)
            RelativeLayout llItem;
            @BindView(R.id.rl_imgs)
            RelativeLayout rlImgs;

            MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling it a second time would throw, so this runs once for each
        // onCreateView.
        unbinder.unbind();
        // After unregistering, later EventIntBean posts no longer reach getType, which uses the
        // adapter and loadmoreView.
        EventBus.getDefault().unregister(this);
    }
}
