/*
 * Shows a paged list of meeting notices that can switch between all, LG and ZB notices.
 * onCreateView binds the views, registers with EventBus, clears the shared list and fetches page 0
 * of all notices. An EventIntBean carrying 10, 11 or 12 resets the list and every page counter,
 * then fetches that type. Each load-more pull fetches the next page of the type named by
 * MyApplication.noticeType. All three fetch methods post an encrypted form to one endpoint and, on
 * the UI thread, append the page to the static soursDataList that the inner adapter draws from.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selvelio.dzkxt.lg.activityview.dangjian.NotificeDetailActivity;
import com.selvelio.dzkxt.lg.adapter.NewsItemListAdapter;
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

/**
 * 会议通知列表
 */
public class MeetingFragment extends BaseFragment {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * The login phone is read once in initView, trimmed, and sent as memberPhone in every request.
     */
    private String memberPhone;

    @BindView(R.id.rv_meeting)
    RecyclerView rvMeeting;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls rvMeeting
     * and loadmoreView.
     */
    Unbinder unbinder;
    @BindView(R.id.loadmore_view)
    SmartRefreshLayout loadmoreView;

    /*陆港会议的页码*/
    int currentLGPage = 0;
    /*支部会议*/
    int currentBranchPage = 0;
    /*全部  会议*/
    int currentAllPage = 0;
    /**
     * Keeps no rows of its own and reads soursDataList directly, so each change to that list is
     * followed by notifyDataSetChanged.
     */
    private MeetingItemListAdapter mAdapter;

    /**
     * Holds only the most recently received page; it is replaced on every successful reply and
     * then appended to soursDataList.
     */
    private static List<ListNews.DataBean.NotifyListBean> newsList = new ArrayList<>();
    /**
     * Static, so it is shared by every MeetingFragment instance and outlives the view;
     * onCreateView and every type switch clear it before the first page is requested.
     */
    private static List<ListNews.DataBean.NotifyListBean> soursDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting, container, false);
        // Must run before initView and initRefresh, which use rvMeeting and loadmoreView.
        unbinder = ButterKnife.bind(this, view);
        //注册事件
        EventBus.getDefault().register(this);
        // Drops rows left in the static list by an earlier view, so page 0 does not get appended
        // after them.
        soursDataList.clear();
        initView();
        initRefresh();
        //        首次加载显示全部会议
        MyApplication.noticeType = 10;
        // noticeType is set to 10 just before this call because the response handler discards the
        // page unless noticeType is still 10.
        getAllMeetingNotice();
        return view;
    }

    private void initView() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MeetingFragment.this.mActivity);
        editor = sharedPreferences.edit();
        // The default "" is returned when no phone is stored, so trim runs on a non-null string.
        memberPhone = sharedPreferences.getString("phone", "").trim();

        mAdapter = new MeetingItemListAdapter(mActivity);
        rvMeeting.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvMeeting.setAdapter(mAdapter);
    }

    //监听EventBus事件处理方法
    @Subscribe
    public void getType(EventIntBean eventIntBean) {
        //        消息类别(全部)：10
//        消息类别(陆港)：11
//        消息类别(支部)：12
        if (11 == eventIntBean.getCount()) {
//            陆港
            MyApplication.noticeType = 11;
            // Each branch keeps the same order: set noticeType, empty the list and notify so the
            // old rows disappear, zero all three counters, re-enable load-more in case an earlier
            // no-data reply had switched it off, then fetch. For example, after three pages of all
            // notices (currentAllPage 3), an event with 12 sets every counter to 0 and requests ZB
            // page 0.
            soursDataList.clear();
            mAdapter.notifyDataSetChanged();
            currentAllPage = currentBranchPage = currentLGPage = 0;
            loadmoreView.resetNoMoreData();
            getLGMettingNotifice();
        } else if (12 == eventIntBean.getCount()) {
//            支部
            MyApplication.noticeType = 12;
            soursDataList.clear();
            mAdapter.notifyDataSetChanged();
            currentAllPage = currentBranchPage = currentLGPage = 0;
            loadmoreView.resetNoMoreData();
            getBranchMettingNotifice();
        } else if (10 == eventIntBean.getCount()) {
//            全部
            MyApplication.noticeType = 10;
            // A count other than 10, 11 or 12 matches no branch and changes nothing.
            soursDataList.clear();
            mAdapter.notifyDataSetChanged();
            currentAllPage = currentBranchPage = currentLGPage = 0;
            loadmoreView.resetNoMoreData();
            getAllMeetingNotice();
        }
    }

    private void initRefresh() {
        // Only pull-up loading is on, so the first page comes only from onCreateView or a type
        // event.
        loadmoreView.setEnableRefresh(false);//是否启用下拉刷新功能
        loadmoreView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Dispatches on the last chosen type, and each fetch reads and advances its own
                // page counter; a noticeType outside 10 to 12 only ends the loading animation.
                if (11 == MyApplication.noticeType) {
//            陆港
                    getLGMettingNotifice();
                } else if (12 == MyApplication.noticeType) {
//            支部
                    getBranchMettingNotifice();
                } else if (10 == MyApplication.noticeType) {
                    getAllMeetingNotice();
                } else {
//                    刷新不可用
                    loadmoreView.finishLoadMore();
                }

            }
        });
    }

    /**
     * 请求接口 加载全部
     */
    private void getAllMeetingNotice() {
        KLog.e("查看全部会议消息","currentAllPage = " + currentAllPage);
        Map<String, String> map = new HashMap<>();
        //        memberPhone	用户登录名
//        notifyType 消息类型	会议：meeting
        //        type 通知类型(全部为空, 陆港 LG, 支部 ZB)
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "meeting");
        // Sent as a decimal string. The counter advances only after a reply with state "0", so
        // after a failed pull the same page is requested again.
        map.put("pageNo", currentAllPage + "");
        map.put("type", "");
        // Only the map returned by EnDEcryPtionUtil.ENcry is posted.
        Map<String, String> mapENcry = EnDEcryPtionUtil.ENcry(map);

        // Paired with the hide() calls made on the UI thread in the callbacks below.
        show();

        // The callbacks may run off the UI thread, so every branch moves its view work onto it
        // with runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, mapENcry, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        // loadmoreView is null once onDestroyView has unbound the views, so it is
                        // checked before the loading animation is ended.
                        if (loadmoreView != null) loadmoreView.finishLoadMore();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read here, and the resulting string is captured by the UI runnables
                // below.
                final String string = response.body().string();
                KLog.e("查看全部会议消息", string);
                // A reply that arrives after the host activity has begun finishing is logged and
                // dropped.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // When Utils.ifServiceError flags the body, it is not parsed: the loader is
                // hidden, the pull ends and a server-error toast is shown, leaving the list as it
                // was.
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (loadmoreView != null) loadmoreView.finishLoadMore();
                            showToast("服务器异常");
                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the page if the view was destroyed or the user switched type
                            // while the request was pending; without the type check, a page of all
                            // notices could land in an LG or ZB list.
                            if (loadmoreView == null || MyApplication.noticeType != 10) return;
                            final ListNews listNews = new Gson().fromJson(string, ListNews.class);
                            // State "0" is success; any other state goes to the message branch
                            // below.
                            if ("0".equals(listNews.getState())) {
                                if (listNews != null && listNews.getData() != null && mAdapter != null) {
                                    newsList = listNews.getData().getNotifyList();
                                    // Pages are appended rather than replaced, so rows build up
                                    // across pulls: two pages of 10 notices give 20 rows.
                                    soursDataList.addAll(newsList);
                                    mAdapter.notifyDataSetChanged();
                                    hide();
                                }
                                // The counter goes up by exactly one, from 0 to 1 for example,
                                // even when the data block was missing.
                                currentAllPage = ++currentAllPage;
                                loadmoreView.finishLoadMore();
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        // The message "无数据" marks the end of the list: further
                                        // loading stays off until resetNoMoreData in getType turns
                                        // it back on. Any other message only ends this pull.
                                        if ("无数据".equals(listNews.getMessage())) {
                                            loadmoreView.finishLoadMoreWithNoMoreData();
                                        } else {
                                            loadmoreView.finishLoadMore();
                                        }
                                        // The server's message is shown in both cases.
                                        showToast(listNews.getMessage());
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 请求接口 陆港会议通知
     */
    private void getLGMettingNotifice() {
        // Follows the same flow as getAllMeetingNotice, but with type "LG", the counter
        // currentLGPage and the guard noticeType 11.
        KLog.e("陆港会议通知","currentLGPage = " + currentLGPage);
        Map<String, String> map = new HashMap<>();
        //        memberPhone	用户登录名
//        notifyType 消息类型	会议：meeting
        //        type 通知类型(全部为空, 陆港 LG, 支部 ZB)
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "meeting");
        map.put("pageNo", currentLGPage + "");
        map.put("type", "LG");
        Map<String, String> mapENcry = EnDEcryPtionUtil.ENcry(map);

        show();

        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, mapENcry, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        if (loadmoreView != null) loadmoreView.finishLoadMore();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.e("陆港会议通知", string + "");
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (loadmoreView != null) loadmoreView.finishLoadMore();
                            showToast("服务器异常");
                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The check against 11 keeps a late LG page out of a list that now
                            // shows another type.
                            if (loadmoreView == null || MyApplication.noticeType != 11) return;
                            final ListNews listNews = new Gson().fromJson(string, ListNews.class);
                            if ("0".equals(listNews.getState())) {
                                if (listNews != null && listNews.getData() != null && mAdapter != null) {
                                    newsList = listNews.getData().getNotifyList();
                                    soursDataList.addAll(newsList);
                                    KLog.e("列表查询", newsList.size() + "");
                                    mAdapter.notifyDataSetChanged();
                                    hide();
                                }
                                // Advances by one only on state "0", so the next pull asks for the
                                // following LG page.
                                currentLGPage = ++currentLGPage;
                                loadmoreView.finishLoadMore();
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        // A "无数据" reply stops further LG loading until a type
                                        // event resets it.
                                        if ("无数据".equals(listNews.getMessage())) {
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
            }
        });
    }

    /**
     * 请求接口 支部会议通知
     */
    private void getBranchMettingNotifice() {
       // Follows the same flow as getAllMeetingNotice, but with type "ZB", the counter
       // currentBranchPage and the guard noticeType 12.
       KLog.e("支部会议通知","currentBranchPage = " + currentBranchPage);
        Map<String, String> map = new HashMap<>();
        //        memberPhone	用户登录名
//        notifyType 消息类型	会议：meeting
        //        type 通知类型(全部为空, 陆港 LG, 支部 ZB)
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "meeting");
        map.put("pageNo", currentBranchPage + "");
        map.put("type", "ZB");
        Map<String, String> mapENcry = EnDEcryPtionUtil.ENcry(map);

        show();

        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, mapENcry, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        if (loadmoreView != null) loadmoreView.finishLoadMore();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.e("支部会议通知", string + "");
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (loadmoreView != null) loadmoreView.finishLoadMore();
                            showToast("服务器异常");
                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The check against 12 keeps a late ZB page out of a list that now
                            // shows another type.
                            if (loadmoreView == null || MyApplication.noticeType != 12) return;
                            final ListNews listNews = new Gson().fromJson(string, ListNews.class);
                            if ("0".equals(listNews.getState())) {
                                if (listNews != null && listNews.getData() != null && mAdapter != null) {
                                    newsList = listNews.getData().getNotifyList();
                                    soursDataList.addAll(newsList);
                                    KLog.e("列表查询", newsList.size() + "");
                                    mAdapter.notifyDataSetChanged();
                                    hide();
                                }
                                // Advances by one only on state "0", so the next pull asks for the
                                // following ZB page.
                                currentBranchPage = ++currentBranchPage;
                                loadmoreView.finishLoadMore();
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        // A "无数据" reply stops further ZB loading until a type
                                        // event resets it.
                                        if ("无数据".equals(listNews.getMessage())) {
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
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销事件，避免重建视图时重复注册
        EventBus.getDefault().unregister(this);
        // Nulls rvMeeting and loadmoreView, so late network callbacks find loadmoreView null and
        // skip their UI updates.
        unbinder.unbind();
    }

    /**
     * An inner, non-static class, so it can read the fragment's soursDataList and call the
     * fragment's startActivity; its row count and row content both come from that shared list.
     */
    public class MeetingItemListAdapter extends RecyclerView.Adapter<MeetingItemListAdapter.MyViewHolder> {

        private Context context;
        private NewsItemListAdapter.OnItemClickListener listener;

        public void setListener(NewsItemListAdapter.OnItemClickListener listener) {
            this.listener = listener;
        }

        public MeetingItemListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates item_meeting without attaching it to parent, since RecyclerView attaches
            // the row itself.
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_meeting, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Reads each row by position from soursDataList, which is why every change to that
            // list is followed by a notify call.
            holder.tvTitle.setText(soursDataList.get(position).getNotifyTitle());
            holder.tvMeetingTime.setText(soursDataList.get(position).getStartTime());
            holder.tvCreate.setText(soursDataList.get(position).getCreateByName());
            holder.tvDate.setText(soursDataList.get(position).getCreateDate());
            // Every row shows the same local mipmap, with that same image as the error fallback
            // and a cross-fade; the notice's own picture is passed only to the detail screen.
            Glide.with(context).load(R.mipmap.meeting_head).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.meeting_head).into(holder.ivImg);
            // The listener keeps the position given at bind time and looks up the item only when
            // the row is tapped.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the notice's id, picture and title under the keys
                    // "Id", "image" and "title".
                    Intent intent = new Intent(mActivity, NotificeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", soursDataList.get(position).getId());
                    bundle.putString("image", soursDataList.get(position).getNotifyPicture());
                    bundle.putString("title", soursDataList.get(position).getNotifyTitle());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so clearing it in getType empties the list
            // view on the next notify.
            return soursDataList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_img)
            CircleImageView ivImg;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_meeting_time)
            TextView tvMeetingTime;
            @BindView(R.id.tv_create)
            TextView tvCreate;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.ll_item)
            RelativeLayout llItem;

            MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
