/*
 * Shows announcements as a paged list fetched one page at a time in one of three modes, chosen by
 * MyApplication.noticeType: 10 for all, 11 for LG, 12 for ZB. The view starts in mode 10 with its
 * first page. An EventIntBean with count 10, 11 or 12 clears the items, resets every page counter
 * and fetches page 0 of that mode, while each load-more gesture fetches the next page. Each reply
 * is parsed on the UI thread and appended to the static soursDataList the adapter reads; replies
 * arriving after a mode change are dropped.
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
import com.selvelio.dzkxt.lg.activityview.dangjian.OrganizationNotificeDetailActivity;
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

public class AnnouncementFragment extends BaseFragment {
    /**
     * Set by the view binder in onCreateView and nulled by unbinder.unbind() in onDestroyView; the
     * async callbacks test loadmoreView for null to detect a destroyed view.
     */
    RecyclerView rvMeeting;
    SmartRefreshLayout loadmoreView;
    Unbinder unbinder;

    private NewsItemListAdapter adapter;

    /**
     * newsList holds the last parsed page, while soursDataList accumulates every page of the
     * current mode and is the adapter's only data source. Both are static, so they are shared by
     * all instances of this fragment and outlive any single view.
     */
    private static List<ListNews.DataBean.NotifyListBean> newsList = new ArrayList<>();
    private static List<ListNews.DataBean.NotifyListBean> soursDataList = new ArrayList<>();
    private SharedPreferences sp;
    private SharedPreferences.Editor e;
    private String memberPhone;
    /**
     * Next page number per mode, starting at 0. Each is incremented only after a reply with state
     * "0", so a failed or rejected request asks for the same page on the next load more.
     */
    int currentLGPage = 0;
    int currentBranchPage = 0;
    int currentAllPage = 0;

    public AnnouncementFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters: views are bound, events registered, the shared list and counters reset, the
     * list and load more set up, and only then is mode 10 set and page 0 fetched.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_meeting, container, false);
        // Binding must come before initView and initRefresh, which use rvMeeting and loadmoreView.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so getType only receives events while
        // the view exists.
        EventBus.getDefault().register(this);
        // soursDataList is static, so rows left from an earlier view are dropped before the first
        // page is requested.
        soursDataList.clear();
        currentLGPage = 0;
        currentBranchPage = 0;
        currentAllPage = 0;
        initView();

        initRefresh();
        // Set before the request because the response handler discards its data unless noticeType
        // is still 10.
        MyApplication.noticeType = 10;
        getAllAnnouncementNotify();

        return view;
    }

    /**
     * Switches the list to the mode given by the event count: 11 for LG, 12 for ZB and 10 for all;
     * any other count is ignored. Each case clears the rows and notifies the adapter, then resets
     * all three counters so the new mode starts at page 0. resetNoMoreData re-enables load more if
     * an earlier mode had reached its end. Setting noticeType first makes replies still in flight
     * for the old mode get discarded.
     */
    @Subscribe
    public void getType(EventIntBean bean) {
        if (11 == bean.getCount()) {
            MyApplication.noticeType = 11;
            soursDataList.clear();
            adapter.notifyDataSetChanged();
            currentLGPage = 0;
            currentBranchPage = 0;
            currentAllPage = 0;
            loadmoreView.resetNoMoreData();
            getLGAnnouncementNotify();
        } else if (12 == bean.getCount()) {
            MyApplication.noticeType = 12;
            soursDataList.clear();
            adapter.notifyDataSetChanged();
            currentBranchPage = 0;
            currentLGPage = 0;
            currentAllPage = 0;
            loadmoreView.resetNoMoreData();
            getBranchAnnouncementNotify();
        } else if (10 == bean.getCount()) {
            MyApplication.noticeType = 10;
            soursDataList.clear();
            adapter.notifyDataSetChanged();
            currentBranchPage = 0;
            currentLGPage = 0;
            currentAllPage = 0;
            loadmoreView.resetNoMoreData();
            getAllAnnouncementNotify();
        }

    }

    /**
     * Pull-to-refresh is disabled, so only load more is used, and it requests the next page of
     * whichever mode noticeType holds. An unknown noticeType just ends the load-more state so it
     * does not stay active.
     */
    private void initRefresh() {
        loadmoreView.setEnableRefresh(false);
        loadmoreView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (11 == MyApplication.noticeType) {
                    getLGAnnouncementNotify();
                } else if (12 == MyApplication.noticeType) {
                    getBranchAnnouncementNotify();
                } else if (10 == MyApplication.noticeType) {
                    getAllAnnouncementNotify();
                } else {
                    loadmoreView.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        // memberPhone is read from the default preferences under "phone", trimmed, and is empty if
        // nothing is stored; every request sends it.
        sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
        e = sp.edit();
        memberPhone = sp.getString("phone", "").trim();

        // The adapter reads soursDataList directly, so no data is passed to it.
        adapter = new NewsItemListAdapter(mActivity);
        rvMeeting.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvMeeting.setAdapter(adapter);

    }

    /**
     * Requests page currentBranchPage of ZB announcements. Network failures and server errors end
     * the load-more state and show a toast without touching the rows or the counter. With state
     * "0" it appends the page if notifyList is present, advances currentBranchPage and shows the
     * server message. Any other state ends loading and marks no more data when the message is
     * "无数据".
     */
    private void getBranchAnnouncementNotify() {
        KLog.e("请求支部公告通知","currentBranchPage" + currentBranchPage);
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", memberPhone);
        params.put("notifyType", "announcement");
        params.put("pageNo", "" + currentBranchPage);
        params.put("type", "ZB");
        // Only the map returned by EnDEcryPtionUtil.ENcry is posted, not the plain params.
        Map<String, String> stringStringMap = EnDEcryPtionUtil.ENcry(params);

        show();
        // The callback methods post every view change through runOnUiThread, so they can be called
        // from any thread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, stringStringMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        if (loadmoreView != null) {
                            loadmoreView.finishLoadMore();
                        }
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read once into a final string so the posted Runnables can use it.
                final String string = response.body().string();
                KLog.e("QX,支部公告通知列表名称,", "" + string);
                // A reply that arrives after the activity has started finishing is dropped before
                // any UI work.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // ifServiceError is checked on the raw text before any Gson parsing.
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (loadmoreView != null) {
                                loadmoreView.finishLoadMore();
                            }
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was destroyed or noticeType moved away from 12 while the
                        // request was in flight, the page belongs to a stale request and is
                        // discarded without advancing currentBranchPage.
                        if (loadmoreView == null || 12 != MyApplication.noticeType) {
                            return;
                        }
                        final ListNews listNews = new Gson().fromJson(string, ListNews.class);
                        // State "0" marks success; any other state carries a message that is shown
                        // to the user.
                        if ("0".equals(listNews.getState())) {
                            if (listNews != null && listNews.getData().getNotifyList() != null) {
                                if (adapter != null) {
                                    newsList.clear();
                                    // newsList is pointed at the parsed page and appended to
                                    // soursDataList, so the list grows by one page per successful
                                    // call; two pages of 10 items give 20 rows.
                                    newsList = listNews.getData().getNotifyList();
                                    soursDataList.addAll(newsList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            hide();
                            loadmoreView.finishLoadMore();
                            // Advanced even when notifyList was null, because this branch depends
                            // only on state "0".
                            currentBranchPage++;
                            showToast(listNews.getMessage());
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // "无数据" puts the footer into its no-more-data state, which
                                    // stops further load-more calls until getType calls
                                    // resetNoMoreData.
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
        });
    }

    /**
     * Follows the same flow as getBranchAnnouncementNotify, but for type LG and currentLGPage, and
     * it accepts replies only while noticeType is 11. It shows no toast on success.
     */
    private void getLGAnnouncementNotify() {
        show();
        KLog.e("请求陆港公告通知", "currentLGPage = " + currentLGPage);
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", memberPhone);
        params.put("notifyType", "announcement");
        params.put("pageNo", "" + currentLGPage);
        params.put("type", "LG");
        Map<String, String> stringStringMap = EnDEcryPtionUtil.ENcry(params);

        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, stringStringMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        if (loadmoreView != null) {
                            loadmoreView.finishLoadMore();
                        }
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.e("QX,陆港公告通知列表名称,", "" + string);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (loadmoreView != null) {
                                loadmoreView.finishLoadMore();
                            }
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 11 is the mode this request was made for; a reply arriving after a
                        // switch to another mode is dropped.
                        if (loadmoreView == null || 11 != MyApplication.noticeType) {
                            return;
                        }
                        final ListNews listNews = new Gson().fromJson(string, ListNews.class);

                        if ("0".equals(listNews.getState())) {
                            if (listNews != null && listNews.getData() != null) {
                                if (adapter != null) {
                                    newsList.clear();
                                    // A missing notifyList becomes an empty list, so addAll adds
                                    // nothing but the page still counts as fetched and
                                    // currentLGPage advances.
                                    newsList = listNews.getData().getNotifyList() != null
                                            ? listNews.getData().getNotifyList()
                                            : new ArrayList<ListNews.DataBean.NotifyListBean>();
                                    soursDataList.addAll(newsList);
                                    adapter.notifyDataSetChanged();

                                    hide();
                                    loadmoreView.finishLoadMore();
                                    currentLGPage++;
                                }
                            }
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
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
        });
    }

    /**
     * Sends an empty type value for mode 10 and pages with currentAllPage; otherwise it follows
     * getLGAnnouncementNotify step by step.
     */
    private void getAllAnnouncementNotify() {
        KLog.e("请求全部公告通知", "currentAllPage = " + currentAllPage);
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", memberPhone);
        params.put("notifyType", "announcement");
        params.put("pageNo", "" + currentAllPage);
        params.put("type", "");
        Map<String, String> stringStringMap = EnDEcryPtionUtil.ENcry(params);

        OkHttpUtils.postKeyValuePairAsync(ConVers.getNotifyListAndDetails, stringStringMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        if (loadmoreView != null) {
                            loadmoreView.finishLoadMore();
                        }
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.e("QX,陆港公告通知列表名称,", "" + string);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (loadmoreView != null) {
                                loadmoreView.finishLoadMore();
                            }
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only mode 10 accepts this reply.
                        if (loadmoreView == null || 10 != MyApplication.noticeType) {
                            return;
                        }
                        final ListNews listNews = new Gson().fromJson(string, ListNews.class);
                        if ("0".equals(listNews.getState())) {
                            if (listNews != null && listNews.getData() != null) {
                                if (adapter != null) {
                                    newsList.clear();
                                    newsList = listNews.getData().getNotifyList() != null
                                            ? listNews.getData().getNotifyList()
                                            : new ArrayList<ListNews.DataBean.NotifyListBean>();
                                    soursDataList.addAll(newsList);
                                    adapter.notifyDataSetChanged();

                                    hide();
                                    loadmoreView.finishLoadMore();
                                    currentAllPage++;
                                }
                            }
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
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
        });
    }

    /**
     * Unregisters before unbinding. unbind nulls rvMeeting and loadmoreView, which is what the
     * null checks in the pending callbacks rely on, and it throws if called twice for the same
     * binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Draws rows straight from the static soursDataList, so each change to that list must be
     * followed by notifyDataSetChanged on the UI thread, as the fetch methods and getType do.
     */
    class NewsItemListAdapter extends RecyclerView.Adapter<NewsItemListAdapter.MyViewHolder> {
        private Context context;

        private NewsItemListAdapter(Context context) {
            this.context = context;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Each row inflates item_news, and MyViewHolder binds its views in its constructor.
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Title, party branch and creation date all come from the item at position.
            holder.tvTitle.setText(soursDataList.get(position).getNotifyTitle());
            holder.tvContent.setText(soursDataList.get(position).getPartyBranch());
            holder.tvDate.setText(soursDataList.get(position).getCreateDate());
            // A null or empty picture hides the image area.
            String img = soursDataList.get(position).getNotifyPicture();
            if (TextUtils.isEmpty(img)) {
                holder.rlImgs.setVisibility(View.GONE);
            } else {
                holder.rlImgs.setVisibility(View.VISIBLE);
                KLog.e("QX", "图片路径" + img);
                // Picture paths are '|'-separated; the first entry is skipped
                String[] split = img.split("\\|");
                // Holders are recycled, so earlier loads into the three thumbnails are cleared
                // first; otherwise a row with fewer pictures could still show another row's
                // images.
                Glide.with(context).clear(holder.ivImg1);
                Glide.with(context).clear(holder.ivImg2);
                Glide.with(context).clear(holder.ivImg3);
                // Lengths 2 to 4 fill one to three thumbnails. A length of 1, or more than 4,
                // loads none, so more than three pictures are never shown.
                switch (split.length) {
                    case 2:
                        Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                        KLog.e("QX", "图片" + ConVers.baseHttp + split[1]);
                        break;
                    case 3:
                        Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                        Glide.with(context).load(ConVers.baseHttp + split[2]).into(holder.ivImg2);
                        break;
                    case 4:
                        Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                        Glide.with(context).load(ConVers.baseHttp + split[2]).into(holder.ivImg2);
                        Glide.with(context).load(ConVers.baseHttp + split[3]).into(holder.ivImg3);
                        break;
                }
                // The round icon gets the bundled notification image whenever pictures exist, with
                // the same image as the error fallback.
                Glide.with(context).load(R.mipmap.notification)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.mipmap.notification)
                        .into(holder.ivImg);
            }
            // The listener captures position at bind time and reads soursDataList when clicked,
            // passing that item's Id and title to the detail screen.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, OrganizationNotificeDetailActivity.class);
                    intent.putExtra("Id", soursDataList.get(position).getId());
                    intent.putExtra("title", soursDataList.get(position).getNotifyTitle() );
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero right after a mode switch clears the list, until the next page arrives.
            return soursDataList.size();
        }

        /**
         * Its fields are filled by the view binder that ButterKnife.bind finds for this class.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView ivImg;
            TextView tvTitle;
            TextView tvDate;
            TextView tvContent;
            ImageView ivImg1;
            ImageView ivImg2;
            ImageView ivImg3;
            RelativeLayout llItem;
            RelativeLayout rlImgs;

            MyViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }
        }
    }
}
