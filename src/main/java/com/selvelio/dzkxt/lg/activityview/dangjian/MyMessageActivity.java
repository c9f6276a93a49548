/*
 * Shows the current user's joined meeting or activity notices as a paged list. One of three scopes
 * is active at a time, selected by MyApplication.noticeType: 10, 11 or 12. onClick picks a tab and
 * the popup picks a scope. Both feed getType, which clears the lists, resets the page counters and
 * fetches page 0. The load-more gesture fetches the next page for the same tab and scope. Each
 * fetch posts to ConVers.getMyJoinNotifyList, appends the page to allDataList and attaches an
 * adapter. Meeting results go to notifyAdapter. Activity results go to meetingAdapter through
 * listBeans. Click handlers read allDataList by row position.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.selvelio.dzkxt.lg.adapter.NewsItemListAdapter;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AgreeListNews;
import com.selvelio.dzkxt.lg.bean.EventIntBean;
import com.selvelio.dzkxt.lg.bean.ListBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.NoticeChoosePopWindow;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyMessageActivity extends BaseActivity implements NoticeChoosePopWindow.OnScannerListenner {

    /**
     * Renders listBeans and is the adapter that the three activity fetches attach.
     */
    private NewsItemListAdapter meetingAdapter;
    /**
     * Renders allDataList directly and is the adapter that the three meeting fetches attach.
     */
    private MyJoinNotifyListAdapter notifyAdapter;
    /**
     * Holds only the last page received. Callers append it to allDataList.
     */
    private List<AgreeListNews.DataBean.MyJoinNotifyListBean> newsList = new ArrayList<>();
    /**
     * Every page received for the current tab and scope, in arrival order. Both adapters' click
     * handlers index it by row position, so it is cleared whenever the tab or scope changes.
     */
    private List<AgreeListNews.DataBean.MyJoinNotifyListBean> allDataList = new ArrayList<>();
    /**
     * Display rows for meetingAdapter. Entry i is built from allDataList entry i, and only the
     * activity fetches add to it.
     */
    private List<ListBean> listBeans = new ArrayList<>();
    
    TextView titleBack;
    TextView titleTv;
    TextView tvMyMeeting;
    TextView tvMyActivity;
    RecyclerView rvMyMessage;
    ImageView ivNoticeChoose;
    SmartRefreshLayout loadmoreView;
    private NoticeChoosePopWindow mPopWindow;
    private SharedPreferences sp;
    private String memberPhone;
    /**
     * Next page to ask for in scope 11. It is sent as pageNo and shared by the meeting and
     * activity fetches of that scope.
     */
    int currentLGPage = 0;
    /**
     * Next page to ask for in scope 12, shared the same way as currentLGPage.
     */
    int currentBranchPage = 0;
    /**
     * Next page to ask for in scope 10. The tab clicks set it to 0 before getType resets all three
     * counters.
     */
    int currentAllPage = 0;
    /**
     * True selects the meeting tab and false selects the activity tab. It chooses the fetch in
     * getType and in load more.
     */
    private boolean meeting = true;

    @Override
    public void initView() {
        // Clears the list and installs the load-more handler, which fetches only once the list
        // reaches its end.
        allDataList.clear();
        initRefresh();
    }

    @Override
    public void initData() {
        // memberPhone comes from the default preferences under "phone" and is trimmed. It is empty
        // when nothing is stored, and it is sent with every fetch.
        sp =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        memberPhone = sp.getString("phone", "").trim();
         
         
       // Sets the title and shows the scope-choice icon, which this screen relies on for the
       // popup.
       titleTv.setText("我的消息");
        ivNoticeChoose.setVisibility(View.VISIBLE);
        // Both adapters are created here before any fetch. meetingAdapter is attached first, and
        // the meeting fetch swaps in notifyAdapter once a page succeeds.
        meetingAdapter = new NewsItemListAdapter(MyMessageActivity.this, listBeans);
        notifyAdapter = new MyJoinNotifyListAdapter(MyMessageActivity.this,allDataList);
        meetingAdapter.notifyDataSetChanged();
        rvMyMessage.setLayoutManager(new LinearLayoutManager(MyMessageActivity.this, LinearLayoutManager.VERTICAL, false));
        rvMyMessage.setAdapter(meetingAdapter);
        // The screen opens on scope 10 with meeting true, so the first request is
        // getAllMettingNotifice with pageNo 0.
        MyApplication.noticeType = 10;
        getAllMettingNotifice();
    }
 
    /**
     * Dispatches the four bound click targets. The two tab cases set meeting before anything else,
     * because getType reads it to choose between the meeting fetch and the activity fetch.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_meeting:
                meeting = true;
                // Both lists are emptied and both adapters are notified, so whichever adapter is
                // attached shows no stale rows while the new page loads.
                allDataList.clear();
                listBeans.clear();
                // getType below resets every page counter and the no-more-data state, and reloads
                // the first page of the scope noticeType holds.
                currentAllPage = 0;
                meetingAdapter.notifyDataSetChanged();
                notifyAdapter.notifyDataSetChanged();
                // Highlights the chosen tab and resets the other to a transparent background with
                // the accent text color.
                tvMyMeeting.setBackgroundResource(R.drawable.bg_notice);
                tvMyMeeting.setTextColor(Color.parseColor("#ffffff"));
                tvMyActivity.setTextColor(Color.parseColor("#EB4F3E"));
                tvMyActivity.setBackgroundColor(Color.parseColor("#00000000"));
                // Re-sends the current scope, so switching tabs keeps the scope the user chose.
                getType(new EventIntBean(MyApplication.noticeType));
                break;
            case R.id.tv_my_activity:
                meeting =false;
                allDataList.clear();
                listBeans.clear();
                currentAllPage = 0;
                meetingAdapter.notifyDataSetChanged();
                notifyAdapter.notifyDataSetChanged();
                tvMyActivity.setBackgroundResource(R.drawable.bg_notice);
                tvMyActivity.setTextColor(Color.parseColor("#ffffff"));
                tvMyMeeting.setTextColor(Color.parseColor("#EB4F3E"));
                tvMyMeeting.setBackgroundColor(Color.parseColor("#00000000"));
                getType(new EventIntBean(MyApplication.noticeType));
                break;
            case R.id.title_back:
                finish();
                break;
            // Builds a new popup on each tap and anchors it below the icon. This activity is
            // registered as its listener so onScannerOnClick receives the chosen label.
            case R.id.iv_notice_choose:
                mPopWindow = new NoticeChoosePopWindow(getBaseContext());
                mPopWindow.showPopupWindow(ivNoticeChoose);
                mPopWindow.setScannerListenner(this);
                break;
        }
    }

    /**
     * Pull-to-refresh is turned off and only load more is used. Each load more picks a fetch from
     * noticeType and meeting and continues from that scope's page counter. For example, with scope
     * 12 on the activity tab, getBranchActivityNotice runs with the current currentBranchPage.
     */
    private void initRefresh() {
        loadmoreView.setEnableRefresh(false);
        loadmoreView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (11 == MyApplication.noticeType) {
                    if (!meeting) {
                        getLGActivityNotice();
                    } else {
                        getLGMettingNotifice();
                    }
                } else if (12 == MyApplication.noticeType) {
                    if (!meeting) {
                        getBranchActivityNotice();
                    } else {
                        getBranchMettingNotifice();
                    }
                } else if (10 == MyApplication.noticeType) {
                    if (!meeting) {
                        getAllActivityNotice();
                    } else {
                        getAllMettingNotifice();
                    }

                } else {
                    // Any other noticeType has no fetch, so the load indicator is stopped right
                    // away instead of spinning.
                    loadmoreView.finishLoadMore();
                }


            }
        });

    }

    /**
     * Handles a posted EventIntBean and also runs on direct calls from onClick. Counts 10, 11 and
     * 12 set noticeType, clear both lists, zero all three counters and fetch page 0 for the
     * current tab. Any other count changes nothing. For example, a count of 12 with meeting false
     * calls getBranchActivityNotice with pageNo 0.
     */
    @Subscribe
    public void getType(EventIntBean event) {
        KLog.e("接收到EVENTBUS" + event.getCount());
        if (11 == event.getCount()) {
            MyApplication.noticeType = 11;
            allDataList.clear();
            listBeans.clear();
            meetingAdapter.notifyDataSetChanged();
            notifyAdapter.notifyDataSetChanged();
            currentBranchPage = 0;
            currentLGPage = 0;
            currentAllPage = 0;
            if (!meeting) {
                // A fetch that ended in no more data blocks further load more. Resetting it here
                // lets the new list page again.
                loadmoreView.resetNoMoreData();
                getLGActivityNotice();
            } else {
                loadmoreView.resetNoMoreData();
                getLGMettingNotifice();
            }
        } else if (12 == event.getCount()) {
            MyApplication.noticeType = 12;
            allDataList.clear();
            listBeans.clear();
            meetingAdapter.notifyDataSetChanged();
            notifyAdapter.notifyDataSetChanged();
            currentBranchPage = 0;
            currentLGPage = 0;
            currentAllPage = 0;
            if (meeting) {
                loadmoreView.resetNoMoreData();
                getBranchMettingNotifice();
            } else {
                loadmoreView.resetNoMoreData();
                getBranchActivityNotice();
            }
        } else if (10 == event.getCount()) {
            MyApplication.noticeType = 10;
            allDataList.clear();
            listBeans.clear();
            meetingAdapter.notifyDataSetChanged();
            notifyAdapter.notifyDataSetChanged();
            currentBranchPage = 0;
            currentLGPage = 0;
            currentAllPage = 0;
            if (meeting) {
                loadmoreView.resetNoMoreData();
                getAllMettingNotifice();
            } else {
                loadmoreView.resetNoMoreData();
                getAllActivityNotice();
            }

        }
    }





    /**
     * 陆港会议通知
     */
    private void getLGMettingNotifice() {
        // Request fields: the member phone, the notice kind ("meeting"), the page from this
        // scope's counter and the scope code "LG".
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "meeting");
        map.put("pageNo", currentLGPage + "");
        map.put("type", "LG");
        // The map is passed through EnDEcryPtionUtil.ENcry, and its result is what gets posted.
        Map<String, String> code = EnDEcryPtionUtil.ENcry(map);

        // Shows the loading indicator. The failure and reply handlers call hide on their paths.
        show();
        // The reply arrives in a callback, and all view work there is posted with runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyJoinNotifyList, code, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                // On a network failure the page counter stays the same, so the next load more asks
                // for the same page again.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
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
                // The body is read to a string here and only that string goes to the UI runnable.
                final String string = response.body().string();
                KLog.e("陆港会议通知", string + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Gson returns null for an empty body. The next check handles that by
                        // stopping the loader without changing anything.
                        final AgreeListNews listNews = new Gson().fromJson(string, AgreeListNews.class);
                        if (listNews == null) {
                            hide();
                            loadmoreView.finishLoadMore();
                            return;
                        }
                        // Only state "0" counts as a page. Any other state ends paging with no
                        // more data and shows the server message, until getType resets it.
                        if ("0".equals(listNews.getState())) {
                            if (listNews == null || listNews.getData() == null || notifyAdapter == null) {
                                return;
                            }
                            // Example: page 0 brings 10 items and page 1 brings 10 more, so
                            // allDataList grows to 20 and currentLGPage to 2.
                            newsList = listNews.getData().getMyJoinNotifyList();
                            allDataList.addAll(newsList);
                            // The adapter binds from allDataList directly, so it is refreshed
                            // and attached only when not already shown.
                            notifyAdapter.notifyDataSetChanged();
                            KLog.e("列表查询", allDataList.size() + "");
                            if (rvMyMessage.getAdapter() != notifyAdapter) {
                                rvMyMessage.setAdapter(notifyAdapter);
                            }
                            // Clears any background resource set on the list.
                            rvMyMessage.setBackgroundResource(0);
                            // The listener is set again after each page. It reads allDataList when
                            // tapped, so a position maps to the list's current contents.
                            notifyAdapter.setListener(new NewsItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int postion) {
                                    // A meeting row opens MyMeetingActivity with the row's Id, its
                                    // conference-records path and its title.
                                    Intent intent = new Intent(MyMessageActivity.this, MyMeetingActivity.class);
                                    Bundle bunle = new Bundle();
                                    bunle.putString("Id", allDataList.get(postion).getId());
                                    bunle.putString("path", allDataList.get(postion).getConferenceRecords());
                                    bunle.putString("title", allDataList.get(postion).getNotifyTitle());
                                    intent.putExtras(bunle);
                                    startActivity(intent);
                                }
                            });
                            hide();
                            // The counter advances only after a page succeeds, so the next load
                            // more asks for the following page.
                            currentLGPage++;
                            loadmoreView.finishLoadMore();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    loadmoreView.finishLoadMoreWithNoMoreData();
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
     * 全部会议通知
     */
    private void getAllMettingNotifice() {
        // Same flow as getLGMettingNotifice, but for scope 10 with currentAllPage.
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "meeting");
        map.put("pageNo", currentAllPage + "");
        // An empty type asks for all scopes together.
        map.put("type", "");
        Map<String, String> code = EnDEcryPtionUtil.ENcry(map);

        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyJoinNotifyList, code, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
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
                KLog.e("全部会议通知", string + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final AgreeListNews listNews = new Gson().fromJson(string, AgreeListNews.class);
                        if (listNews == null) {
                            hide();
                            loadmoreView.finishLoadMore();
                            return;
                        }
                        if ("0".equals(listNews.getState())) {
                            if (listNews == null || listNews.getData() == null || notifyAdapter == null) {
                                return;
                            }
                            newsList = listNews.getData().getMyJoinNotifyList();
                            allDataList.addAll(newsList);
                            notifyAdapter.notifyDataSetChanged();
                            KLog.e("列表查询", allDataList.size() + "");
                            if (rvMyMessage.getAdapter() != notifyAdapter) {
                                rvMyMessage.setAdapter(notifyAdapter);
                            }
                            notifyAdapter.setListener(new NewsItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int postion) {
                                    Intent intent = new Intent(MyMessageActivity.this, MyMeetingActivity.class);
                                    Bundle bunle = new Bundle();
                                    bunle.putString("Id", allDataList.get(postion).getId());
                                    bunle.putString("path", allDataList.get(postion).getConferenceRecords());
                                    bunle.putString("title", allDataList.get(postion).getNotifyTitle());
                                    intent.putExtras(bunle);
                                    startActivity(intent);
                                }
                            });
                            hide();
                            // Advances the all-scope counter, which the tab clicks and getType set
                            // back to 0.
                            currentAllPage++;
                            loadmoreView.finishLoadMore();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    loadmoreView.finishLoadMoreWithNoMoreData();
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
     * 支部会议通知
     */
    private void getBranchMettingNotifice() {
        // Same flow as getLGMettingNotifice, but for scope 12 with currentBranchPage.
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "meeting");
        map.put("pageNo", currentBranchPage + "");
        // "ZB" is the scope code sent for scope 12.
        map.put("type", "ZB");
        Map<String, String> code = EnDEcryPtionUtil.ENcry(map);

        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyJoinNotifyList, code, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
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
                KLog.e("支部会议通知", string + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final AgreeListNews listNews = new Gson().fromJson(string, AgreeListNews.class);
                        if (listNews == null) {
                            hide();
                            loadmoreView.finishLoadMore();
                            return;
                        }
                        if ("0".equals(listNews.getState())) {
                            if (listNews == null || listNews.getData() == null || notifyAdapter == null) {
                                return;
                            }
                            newsList = listNews.getData().getMyJoinNotifyList();
                            allDataList.addAll(newsList);
                            notifyAdapter.notifyDataSetChanged();
                            KLog.e("列表查询", allDataList.size() + "");
                            if (rvMyMessage.getAdapter() != notifyAdapter) {
                                rvMyMessage.setAdapter(notifyAdapter);
                            }
                            notifyAdapter.setListener(new NewsItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int postion) {
                                    Intent intent = new Intent(MyMessageActivity.this, MyMeetingActivity.class);
                                    Bundle bunle = new Bundle();
                                    bunle.putString("Id", allDataList.get(postion).getId());
                                    bunle.putString("path", allDataList.get(postion).getConferenceRecords());
                                    bunle.putString("title", allDataList.get(postion).getNotifyTitle());
                                    intent.putExtras(bunle);
                                    startActivity(intent);
                                }
                            });
                            hide();
                            // The branch counter is shared with getBranchActivityNotice, and
                            // getType zeroes it on each tab or scope change.
                            currentBranchPage++;
                            loadmoreView.finishLoadMore();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    loadmoreView.finishLoadMoreWithNoMoreData();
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
     * 陆港活动通知
     */
    private void getLGActivityNotice() {
        // Fetches scope-11 activity notices. Replies are turned into listBeans rows for
        // meetingAdapter, while allDataList still keeps the raw entries for clicks.
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "activity");
        map.put("pageNo", currentLGPage + "");
        map.put("type", "LG");
        Map<String, String> code = EnDEcryPtionUtil.ENcry(map);

        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyJoinNotifyList, code, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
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
                KLog.e("陆港活动通知", string + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final AgreeListNews listNews = new Gson().fromJson(string, AgreeListNews.class);
                        if (listNews == null) {
                            hide();
                            loadmoreView.finishLoadMore();
                            return;
                        }
                        if ("0".equals(listNews.getState())) {
                            // The activity path guards meetingAdapter, which is the adapter it
                            // fills.
                            if (listNews == null || listNews.getData() == null || meetingAdapter == null) {
                                return;
                            }
                            newsList = listNews.getData().getMyJoinNotifyList();
                            allDataList.addAll(newsList);
                            // only items not yet shown, so list rows stay aligned with allDataList
                            for (int i = listBeans.size(); i < allDataList.size(); i++) {
                                // Each row shows the activity icon with the notice's title, party
                                // branch, creation date and picture.
                                listBeans.add(new ListBean(R.mipmap.activity, allDataList.get(i).getNotifyTitle(),
                                        allDataList.get(i).getPartyBranch(), allDataList.get(i).getCreateDate(), allDataList.get(i).getNotifyPicture()));
                            }
                            meetingAdapter.notifyDataSetChanged();
                            KLog.e("列表查询", listBeans.size() + "");
                            // Attaches meetingAdapter if a meeting list or the initial placeholder
                            // was showing.
                            if (rvMyMessage.getAdapter() != meetingAdapter) {
                                rvMyMessage.setAdapter(meetingAdapter);
                            }
                            meetingAdapter.setListener(new NewsItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int postion) {
                                    // An activity row opens ActivityNotificeDetailActivity with
                                    // the row's Id and a state of "1".
                                    Intent intent = new Intent(MyMessageActivity.this, ActivityNotificeDetailActivity.class);
                                    intent.putExtra("Id", allDataList.get(postion).getId());
                                    intent.putExtra("state", "1");
                                    startActivity(intent);

                                }
                            });
                            hide();
                            // Advances the scope-11 counter that the meeting fetch of this scope
                            // also uses.
                            currentLGPage++;
                            loadmoreView.finishLoadMore();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    loadmoreView.finishLoadMoreWithNoMoreData();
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
     * Fetches scope-12 activity notices the same way as getLGActivityNotice, sending "ZB" and
     * currentBranchPage.
     */
    private void getBranchActivityNotice() {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "activity");
        map.put("pageNo", currentBranchPage + "");
        map.put("type", "ZB");
        Map<String, String> code = EnDEcryPtionUtil.ENcry(map);

        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyJoinNotifyList, code, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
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
                KLog.e("支部活动通知", string + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final AgreeListNews listNews = new Gson().fromJson(string, AgreeListNews.class);
                        if (listNews == null) {
                            hide();
                            loadmoreView.finishLoadMore();
                            return;
                        }
                        if ("0".equals(listNews.getState())) {
                            if (listNews == null || listNews.getData() == null || meetingAdapter == null) {
                                return;
                            }
                            newsList = listNews.getData().getMyJoinNotifyList();
                            allDataList.addAll(newsList);
                            // Only allDataList entries that have no row yet are turned into rows.
                            for (int i = listBeans.size(); i < allDataList.size(); i++) {
                                listBeans.add(new ListBean(R.mipmap.activity, allDataList.get(i).getNotifyTitle(),
                                        allDataList.get(i).getPartyBranch(), allDataList.get(i).getCreateDate(),allDataList.get(i).getNotifyPicture()));
                            }
                            meetingAdapter.notifyDataSetChanged();
                            KLog.e("列表查询", listBeans.size() + "");
                            if (rvMyMessage.getAdapter() != meetingAdapter) {
                                rvMyMessage.setAdapter(meetingAdapter);
                            }
                            meetingAdapter.setListener(new NewsItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int postion) {
                                    Intent intent = new Intent(MyMessageActivity.this, ActivityNotificeDetailActivity.class);
                                    intent.putExtra("Id", allDataList.get(postion).getId());
                                    intent.putExtra("state", "1");
                                    startActivity(intent);

                                }
                            });
                            hide();
                            // Advances the scope-12 counter that getBranchMettingNotifice also
                            // uses.
                            currentBranchPage++;
                            loadmoreView.finishLoadMore();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    loadmoreView.finishLoadMoreWithNoMoreData();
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
     * Fetches activity notices for all scopes the same way as getLGActivityNotice, sending an
     * empty type and currentAllPage.
     */
    private void getAllActivityNotice() {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("notifyType", "activity");
        map.put("pageNo", currentAllPage + "");
        map.put("type", "");
        Map<String, String> code = EnDEcryPtionUtil.ENcry(map);

        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyJoinNotifyList, code, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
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
                KLog.e("全部活动通知", string + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final AgreeListNews listNews = new Gson().fromJson(string, AgreeListNews.class);
                        if (listNews == null) {
                            hide();
                            loadmoreView.finishLoadMore();
                            return;
                        }
                        if ("0".equals(listNews.getState())) {
                            if (listNews == null || listNews.getData() == null || meetingAdapter == null) {
                                return;
                            }
                            newsList = listNews.getData().getMyJoinNotifyList();
                            allDataList.addAll(newsList);
                            // Adds rows from the first allDataList index that listBeans does not
                            // yet cover.
                            for (int i = listBeans.size(); i < allDataList.size(); i++) {
                                listBeans.add(new ListBean(R.mipmap.activity, allDataList.get(i).getNotifyTitle(),
                                        allDataList.get(i).getPartyBranch(), allDataList.get(i).getCreateDate(),allDataList.get(i).getNotifyPicture()));
                            }
                            meetingAdapter.notifyDataSetChanged();
                            KLog.e("列表查询", listBeans.size() + "");
                            if (rvMyMessage.getAdapter() != meetingAdapter) {
                                rvMyMessage.setAdapter(meetingAdapter);
                            }
                            meetingAdapter.setListener(new NewsItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int postion) {
                                    Intent intent = new Intent(MyMessageActivity.this, ActivityNotificeDetailActivity.class);
                                    intent.putExtra("Id", allDataList.get(postion).getId());
                                    intent.putExtra("state", "1");
                                    startActivity(intent);

                                }
                            });
                            hide();
                            // Advances the all-scope counter that getAllMettingNotifice also uses.
                            currentAllPage++;
                            loadmoreView.finishLoadMore();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    loadmoreView.finishLoadMoreWithNoMoreData();
                                    showToast(listNews.getMessage()); 
                                   
                                }
                            });
                        }
                    }
                });
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the activity's ViewBinder, using the content view already
        // set.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        // Layout id that BaseActivity uses for this screen.
        return R.layout.activity_my_message;
    }
    
    
    /**
     * Receives the popup's chosen label. Each known label sets noticeType, posts the matching
     * count for getType to reset and reload, then dismisses the popup. An unknown label changes
     * nothing and leaves the popup open.
     */
    @Override
    public void onScannerOnClick(String type) {
        if ("查看陆港".equals(type)) {
            MyApplication.noticeType = 11;
            EventBus.getDefault().post(new EventIntBean(11));
            mPopWindow.dismiss();
        } else if ("查看支部".equals(type)) {
            MyApplication.noticeType = 12;
            EventBus.getDefault().post(new EventIntBean(12));
            mPopWindow.dismiss();
        } else if ("查看全部".equals(type)) {
            MyApplication.noticeType = 10;
            EventBus.getDefault().post(new EventIntBean(10));
            mPopWindow.dismiss();
        }
    }
    
    
    /**
     * Meeting-notice rows. Binding and counting both read the activity's allDataList, so each
     * change to that list needs a notify call before the next layout.
     */
    class MyJoinNotifyListAdapter extends RecyclerView.Adapter<MyJoinNotifyListAdapter.MyViewHolder> {

        private Context context;
        private List<AgreeListNews.DataBean.MyJoinNotifyListBean> list;
        private NewsItemListAdapter.OnItemClickListener listener;

        private MyJoinNotifyListAdapter(Context context, List<AgreeListNews.DataBean.MyJoinNotifyListBean> list) {
            this.context = context;
            this.list = list;
        }
        /**
         * Set again after each meeting page. Rows bound before any listener was set get no click
         * handler.
         */
        public void setListener(NewsItemListAdapter.OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates item_meeting. The RecyclerView attaches it itself, so attachToRoot
            // is false.
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_meeting, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // The position indexes allDataList, the same list that getItemCount measures.
            final AgreeListNews.DataBean.MyJoinNotifyListBean dataBean = allDataList.get(position);
            holder.tvTitle.setText(dataBean.getNotifyTitle());
            holder.tvCreate.setText(dataBean.getPartyBranch());
            holder.tvDate.setText(dataBean.getCreateDate());
            // The row shows the start time, creation date, party branch and title of the notice.
            holder.tvMeetingTime.setText(dataBean.getStartTime());  

            // Every row gets the same meeting icon, with a cross-fade, and falls back to that same
            // icon on error.
            Glide.with(context).load(R.mipmap.meeting_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.meeting_head)
                    .into(holder.ivImg);

            


            // Without a listener the row has no click handler at all.
            if (listener != null) {
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time, which the activity uses to
                        // read allDataList.
                        listener.onClick(v, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Zero rows while allDataList is empty, for example right after a tab or scope change.
            return allDataList.size();
        }

        /**
         * Its fields are filled by ButterKnife from the inflated item view.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView ivImg;
            TextView tvTitle;
            TextView tvMeetingTime;
            TextView tvCreate;
            TextView tvDate;
            RelativeLayout llItem;

            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
