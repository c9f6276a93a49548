/*
 * Runs the party-building home screen: a four-tile shortcut grid, an image carousel and two
 * resource lists whose titles and categories come from the server. initData starts the carousel
 * and category requests. The category reply stores bean and starts a list request for each of its
 * first two entries, and each reply builds its adapter on the UI thread. Each request calls show
 * before posting, and most reply paths call hide. The "more" links and the organization-life tile
 * read bean later, and the first two tiles fetch personal details and cache the member flag on
 * success.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.selvelio.dzkxt.lg.activityview.dangjian.HighOrganizationActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.OrganizationLifeActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.OrganizationNoticeActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PartyBuildingCenterActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.TwoLearnActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.TwoLearnsDetailActivity;
import com.selvelio.dzkxt.lg.adapter.MyViewAdapter;
import com.selvelio.dzkxt.lg.adapter.PartyResourceAdapter;
import com.selvelio.dzkxt.lg.base.BaseFragment;
import com.selvelio.dzkxt.lg.bean.LatestPicturesBean;
import com.selvelio.dzkxt.lg.bean.PartyContentBean;
import com.selvelio.dzkxt.lg.bean.PersonDetailsBean;
import com.selvelio.dzkxt.lg.bean.ResourceListBean;
import com.selvelio.dzkxt.lg.bean.TwoLearnsResourceBean;
import com.selvelio.dzkxt.lg.customview.dialog.PartyBuildingDevelopingDialog;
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

/**
 * 党建主题模块
 */
public class PartyBuilingFragment extends BaseFragment implements MyViewAdapter.OnItemClickListener {

    /**
     * Shortcut grid filled by initData with four fixed tiles, laid out in one row of four columns.
     */
    @BindView(R.id.rv_party)
    RecyclerView rvParty;
    /**
     * Fixed tile entries; their order is what the position switch in onItemClick relies on, so
     * reordering here changes where each tile leads.
     */
    private List<PartyContentBean> list;
    @BindView(R.id.rv_newslist) //学习资源列表
            RecyclerView rvNewslist;
    @BindView(R.id.rv_party_history) //党史微课堂
            RecyclerView rv_party_history;
    @BindView(R.id.tv_history_more)
    TextView tv_history_more;//查看更多
    @BindView(R.id.tv_newslist_more)
    TextView tv_newslist_more;//查看更多

    /**
     * Both adapters are rebuilt on every successful reply of their request rather than updated in
     * place.
     */
    private PartyResourceAdapter adapter;
    private PartyResourceAdapter historyAdapter;

    /**
     * Start empty and are replaced, not appended to, by each successful list reply.
     */
    private List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> learnResourceListBean = new ArrayList<>();
    private List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> partHistoryListBean = new ArrayList<>();


    @BindView(R.id.swiprefresh)
    SwipeRefreshLayout swiprefresh;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_title_one)
    TextView tv_title_one;//标题
    @BindView(R.id.tv_title_two)
    TextView tv_title_two;//标题
    /**
     * Single loading window shared by all requests; created on the first show.
     */
    private PopupWindow popupWindow;
    /**
     * Category reply kept by getResourceList; onClick and onItemClick read its learn list later,
     * so it stays null until that reply parses.
     */
    private ResourceListBean bean;
    Unbinder unbinder;
    /**
     * Raw reply text; historyJson is handed to the organization-life screen as its "bean" extra
     * and stays empty until the history list has replied.
     */
    private String twoLearnJson = "";
    private String historyJson = "";
    private String img;
    private String[] imgs;
    /**
     * Phone number read from preferences in onCreateView and sent as the key of the
     * personal-details request.
     */
    private String memberPhone;
    /**
     * Set only by a successful personal-details reply; until then, tapping either of the first two
     * tiles requests the details again, and afterwards isCommunist decides.
     */
    private boolean hasPersonalInformation = false;
    private boolean isCommunist = false;
    /**
     * Records which of the first two tiles started a details request, so the reply opens the
     * notice screen (true) or the organization screen (false).
     */
    private boolean notice;
    private SharedPreferences sp;
    /**
     * Set once the carousel has been filled; pull-to-refresh then skips reloading the pictures.
     */
    private boolean isBannerSuccess = false;
    /**
     * Full image URLs for the carousel, rebuilt on each successful picture reply.
     */
    ArrayList<String> lundata;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_party_building, container, false);
        // Binding must come before initData, which sets adapters and listeners on the bound views.
        unbinder = ButterKnife.bind(this, view);
        sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
        // Empty when no phone is stored, since the default is the empty string; surrounding spaces
        // are trimmed.
        memberPhone = sp.getString("phone", "").trim();
        initData();

        return view;
    }

    private void initData() {
        // Tile order fixes the positions onItemClick switches on: 0 organization, 1 notices, 2
        // organization life, 3 centre.
        list = new ArrayList<>();
        list.add(new PartyContentBean("组织机构", R.mipmap.organization));
        list.add(new PartyContentBean("消息通知", R.mipmap.organizationnotice));
        list.add(new PartyContentBean("组织生活", R.mipmap.organizationlife));
        list.add(new PartyContentBean("党建中心", R.mipmap.organizationcenter));

        MyViewAdapter adapter = new MyViewAdapter(list, mActivity);
        adapter.setItemClickListener(this);
        rvParty.setAdapter(adapter);
        // Four columns, so the four tiles fill a single row.
        rvParty.setLayoutManager(new GridLayoutManager(mActivity, 4));

        // A refresh reloads the carousel only while it has not yet succeeded. It always reloads
        // the categories, which in turn reload both lists. The carousel call passes false, so a
        // failed refresh shows a toast instead of retrying.
        swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新加载数据
                if(!isBannerSuccess){
                    getLatestPicture(false);
                }
                getResourceList();//接口：getResourceList
            }
        });

        // Initial load: the carousel gets one automatic retry, and the two lists start from the
        // category reply rather than from here.
        getLatestPicture(true);
        getResourceList();

    }

    /**
     * 获取第二部分：学习资源列表data ，type
     *
     * @param isNeedRefresh
     */
    private void getTwoLearnsResource(boolean isNeedRefresh, String type) {
        show();


        // Asks for the first page (pageNo 0) of the given category; the map passes through
        // EnDEcryPtionUtil.ENcry before it is posted.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "0");
        map.put("type", type);
        EnDEcryPtionUtil.ENcry(map);

        // OkHttp runs these callbacks off the UI thread, so every view change below is posted with
        // runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getLearnResourceList, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swiprefresh != null && swiprefresh.isRefreshing()) {
                            swiprefresh.setRefreshing(false);
                        }
                        // With isNeedRefresh true, the same type is requested once more with
                        // false, so a second failure ends in the toast; a spinning refresh is
                        // stopped before the retry.
                        if (isNeedRefresh) {//是否需要重新请求数据
                            getTwoLearnsResource(false, type);
                        } else {
                            hide();
                            showToast("网络连接不可用");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();


                // A reply that arrives while the activity is finishing is dropped before any
                // parsing or view work.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                // When Utils.ifServiceError flags the text, the reply ends with a server-error
                // toast and is not parsed.
                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swiprefresh != null && swiprefresh.isRefreshing()) {
                                swiprefresh.setRefreshing(false);
                            }
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                    return;
                }


                twoLearnJson = string;
                KLog.e("HK,获取的学习资源列表,", "" + string);

                KLog.e(string);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // swiprefresh is null once unbind has run after the view was destroyed, so
                        // only the loading window is closed and the views are left untouched.
                        if (swiprefresh == null) {
                            hide();
                            return;
                        }
                        if (swiprefresh.isRefreshing()) {     //返回成功数据，停止swiprefresh刷新
                            swiprefresh.setRefreshing(false);
                        }
                        try {
                            // Only state "0" counts as success; the reply's list replaces
                            // learnResourceListBean and a new adapter is built around it.
                            TwoLearnsResourceBean listbean = new Gson().fromJson(string, TwoLearnsResourceBean.class);
                            if ("0".equals(listbean.getState())) {
                                if (null != listbean.getData()) {
                                    learnResourceListBean = listbean.getData().getLearnResourceList();
                                    KLog.e("列表查询", "" + learnResourceListBean.size());
                                    adapter = new PartyResourceAdapter(mActivity, learnResourceListBean, 3);
                                    adapter.setOnPartHistoryListener(new PartyResourceAdapter.OnPartyResourceListener() {
                                        @Override
                                        public void onClick(String id, String title, String image) {

                                            // Items from this list open the detail screen with
                                            // type "learn", which sets them apart from the history
                                            // list's "PartyHistory".
                                            Intent mIntent = new Intent(mActivity, TwoLearnsDetailActivity.class);
                                            mIntent.putExtra("Id", id);
                                            mIntent.putExtra("type", "learn");
                                            mIntent.putExtra("title", title);
                                            mIntent.putExtra("image", image);
                                            mActivity.startActivity(mIntent);
                                        }
                                    });
                                    rvNewslist.setLayoutManager(new LinearLayoutManager(mActivity,
                                            LinearLayoutManager.VERTICAL, false));
                                    adapter.notifyDataSetChanged();
                                    rvNewslist.setAdapter(adapter);
                                    hide();
                                }
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(listbean.getMessage());
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }


    /**
     * getResourceList
     * 目的：获获取党建主题模块列表信息
     */

    private void getResourceList() {

        show();
        // Asks for the categories of type "learn_type"; each entry supplies a label for a section
        // title and a value used as that section's list type.
        Map<String, String> parmValuePairs = new HashMap<>();
        parmValuePairs.put("type", "learn_type");
        EnDEcryPtionUtil.ENcry(parmValuePairs);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getResourceList, parmValuePairs, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swiprefresh != null && swiprefresh.isRefreshing()) {
                            swiprefresh.setRefreshing(false);
                        }
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();


                // Unlike the list requests, a reply for a finishing activity still gets its
                // refresh spinner stopped before it is dropped.
                if (mActivity.isFinishing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swiprefresh != null && swiprefresh.isRefreshing()) {
                                swiprefresh.setRefreshing(false);
                            }
                        }
                    });
                    KLog.d("已结束收到回调");
                    return;
                }

                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swiprefresh != null && swiprefresh.isRefreshing()) {
                                swiprefresh.setRefreshing(false);
                            }
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                    return;
                }


                twoLearnJson = string;
                KLog.e("HK,获取党建主题模块信息,", "" + string);

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A null swiprefresh means the views are unbound; the loading window is
                        // closed and nothing else is touched.
                        if (swiprefresh == null) {
                            hide();
                            return;
                        }
                        if (swiprefresh.isRefreshing()) {     //返回成功数据，停止swiprefresh刷新
                            swiprefresh.setRefreshing(false);
                        }
                        // hide runs before parsing because the two list requests started below
                        // call show again.
                        hide();
                        try {
                            bean = new Gson().fromJson(string, ResourceListBean.class);
                            if ("0".equals(bean.getState())) {
                                // Entry 0 feeds the first section (title one, history list) and
                                // entry 1 feeds the second (title two, news list), each requested
                                // with isNeedRefresh true. Example: entries {label A, value x} and
                                // {label B, value y} set the titles to A and B and request lists
                                // of type x and y.
                                if (bean.getData().getLearnList() != null) {
                                    if (bean.getData().getLearnList().get(0) != null) {
                                        tv_title_one.setText(bean.getData().getLearnList().get(0).getLabel());
                                        getPartyHistoryResource(true, bean.getData().getLearnList().get(0).getValue());
                                    }
                                    if (bean.getData().getLearnList().get(1) != null) {
                                        tv_title_two.setText(bean.getData().getLearnList().get(1).getLabel());
                                        getTwoLearnsResource(true, bean.getData().getLearnList().get(1).getValue());   //传Type
                                    }
                                }
                            } else {
                                showToast("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据格式异常");
                        }

                    }
                });


            }
        });

    }

    /**
     * 获取第一部分：学习资源列表data ，type
     *
     * @param isNeedRefresh
     */
    private void getPartyHistoryResource(final boolean isNeedRefresh, final String type) {
        show();


        // Same request as getTwoLearnsResource, for the first page of the given type, but its
        // reply fills the history section.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "0");
        map.put("type", type);
        EnDEcryPtionUtil.ENcry(map);

        OkHttpUtils.postKeyValuePairAsync(ConVers.getLearnResourceList, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                e.printStackTrace();
                // Unlike getTwoLearnsResource, a failure for a missing or finishing activity is
                // dropped before any retry or toast.
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swiprefresh != null && swiprefresh.isRefreshing()) {
                            swiprefresh.setRefreshing(false);
                        }
                        // Retries once with false; type is final, so the retry asks for the same
                        // category.
                        if (isNeedRefresh) {//是否需要重新请求数据
                            getPartyHistoryResource(false, type);
                        } else {
                            hide();
                            showToast("网络连接不可用");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();


                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swiprefresh != null && swiprefresh.isRefreshing()) {
                                swiprefresh.setRefreshing(false);
                            }
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                    return;
                }


                // The raw reply is kept for the organization-life tile, which passes it on as the
                // "bean" extra.
                historyJson = string;
                KLog.e("HK,获取的党史微课堂列表,", "" + string);

                KLog.e(string);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swiprefresh == null) {
                            hide();
                            return;
                        }
                        if (swiprefresh.isRefreshing()) {     //返回成功数据，停止swiprefresh刷新
                            swiprefresh.setRefreshing(false);
                        }
                        try {
                            TwoLearnsResourceBean listbean = new Gson().fromJson(string, TwoLearnsResourceBean.class);
                            // Success again means state "0"; the reply's list replaces
                            // partHistoryListBean and a fresh history adapter is built.
                            if ("0".equals(listbean.getState())) {
                                if (listbean.getData() != null) {
                                    partHistoryListBean = listbean.getData().getLearnResourceList();
                                    KLog.e("列表查询", "" + partHistoryListBean.size());
                                    historyAdapter = new PartyResourceAdapter(mActivity, partHistoryListBean, 3);
                                    historyAdapter.setOnPartHistoryListener(new PartyResourceAdapter.OnPartyResourceListener() {
                                        @Override
                                        public void onClick(String id, String title, String image) {
                                            Intent mIntent = new Intent(mActivity, TwoLearnsDetailActivity.class);
                                            mIntent.putExtra("Id", id);
                                            // Type "PartyHistory" marks the item as coming from
                                            // the history list for the detail screen.
                                            mIntent.putExtra("type", "PartyHistory");
                                            mIntent.putExtra("title", title);
                                            mIntent.putExtra("image", image);
                                            mActivity.startActivity(mIntent);
                                        }
                                    });
                                    rv_party_history.setLayoutManager(new LinearLayoutManager(mActivity,
                                            LinearLayoutManager.VERTICAL, false));
                                    historyAdapter.notifyDataSetChanged();
                                    rv_party_history.setAdapter(historyAdapter);
                                    hide();
                                }
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(listbean.getMessage());
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * 轮播图
     */
    private void getLatestPicture(final boolean isNeedRefresh) {
        show();


        Map<String, String> map = new HashMap<>();
        map.put("type", "2");//党建
        EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getLatestPictureByType, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                // No spinner handling on failure here; only the call with isNeedRefresh true, the
                // first load, retries once.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (isNeedRefresh) {//是否需要重新请求数据
                            getLatestPicture(false);
                        } else {
                            hide();
                            showToast("网络连接不可用");
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final String string = response.body().string();

                KLog.e("HK,陆港轮播图获取详情,", "" + string);

                // Here the finishing check and the service-error check run inside the UI-thread
                // task rather than on the callback thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity.isFinishing()) {
                            KLog.d("已结束收到回调");
                            return;
                        }

                        if (Utils.ifServiceError(string)) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("服务器异常,请稍后重试");

                                }
                            });
                            return;
                        }

                        // hide runs before parsing, so the loading window is closed whatever the
                        // parse outcome.
                        hide();

                        try {
                            final LatestPicturesBean picturesBean = new Gson().fromJson(string, LatestPicturesBean.class);
                            if ("0".equals(picturesBean.getState())) {

                                img = picturesBean.getData().getPictureResource().getImgPath();
                                KLog.e("HK", "轮播图片路径" + img);


                                // The image path is one string with parts separated by '|', and
                                // the pipe is escaped because split takes a regular expression.
                                // Only parts 1 to 3 become pages and part 0 is skipped, so
                                // "a|b|c|d" yields baseHttp+"b", baseHttp+"c" and baseHttp+"d". With
                                // fewer than four parts only the parts present are used.
                                imgs = img.split("\\|");

                                KLog.e("HK", "轮播图片数量" + imgs.length);
                                KLog.e("HK", "轮播图片1" + ConVers.baseHttp + imgs[1]);
                                lundata = new ArrayList<String>();
                                for (int i = 1; i < imgs.length && i <= 3; i++) {
                                    lundata.add(ConVers.baseHttp + imgs[i]);
                                }

                                // Indicator dots are drawn in the given translucent dark grey,
                                // with white marking the current page; style 1 is passed to the
                                // library as is.
                                IndicatorView view = new IndicatorView(mActivity)
                                        .setIndicatorColor(0x55444444)
                                        .setIndicatorStyle(1)
                                        .setIndicatorSelectorColor(Color.WHITE);
                                // ImageHolderCreator builds each page from one URL in lundata, and
                                // auto play is switched on with the given turning and scroll
                                // times.
                                banner.setIndicator(view)
                                        .setHolderCreator(new ImageHolderCreator())
                                        .setAutoTurningTime(4000)
                                        .setPagerScrollDuration(2000)
                                        .setAutoPlay(true)
                                        .setPages(lundata);
                                banner.isAutoPlay();
                                // Set only after the banner is configured, so after any failure a
                                // later refresh still reloads the pictures.
                                isBannerSuccess = true;
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(picturesBean.getMessage());
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }


    /**
     * Each "more" link opens the list screen for its section's category, read from bean: history
     * uses entry 0 and news list uses entry 1, matching the titles set in getResourceList. While
     * bean is still null, the catch shows the data toast instead.
     */
    @OnClick({R.id.tv_history_more, R.id.tv_newslist_more})
    public void onClick(View view) {//查看更多跳转列表页面
        switch (view.getId()) {
            case R.id.tv_history_more:
                try {
                    String val = bean.getData().getLearnList().get(0).getValue();
                    String labels = bean.getData().getLearnList().get(0).getLabel();

                    Intent intent = new Intent(mActivity, TwoLearnActivity.class);
                    intent.putExtra("title", labels);
                    intent.putExtra("type", val);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据异常");
                }


                break;
            case R.id.tv_newslist_more:
                try {
                    String vals = bean.getData().getLearnList().get(1).getValue();
                    String labels = bean.getData().getLearnList().get(1).getLabel();

                    Intent intent = new Intent(mActivity, TwoLearnActivity.class);
                    intent.putExtra("title", labels);
                    intent.putExtra("type", vals);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据异常");
                }
                break;

        }
    }

    //TODO (组织生活跳转 ， type传递为第一个)
    @Override
    public void onItemClick(int position) {
        // Tiles 0 and 1 need member status. With cached details, a member goes straight to the
        // screen and a non-member sees the dialog; without them, getPersonalInformation decides
        // after its reply. Tile 2 opens organization life with the raw history reply and, when
        // bean is ready, the history category's label and value. Tile 3 opens the centre directly.
        switch (position) {
            case 0:
                // notice must be set before getPersonalInformation runs, since its reply reads the
                // flag to choose the screen.
                notice = false;
                if (hasPersonalInformation) {   //获取个人信息成功
                    if (isCommunist) {
                        KLog.d("已获取不用请求组织机构");
                        startActivity(new Intent(mActivity, HighOrganizationActivity.class));
                    } else {
                        showDialog();
                    }
                } else {
                    KLog.d("未获取需要请求组织机构");
                    getPersonalInformation();
                }
                break;
            case 1:
                notice = true;
                if (hasPersonalInformation) {
                    if (isCommunist) {
                        KLog.d("已获取不用请求消息通知");
                        startActivity(new Intent(mActivity, OrganizationNoticeActivity.class));
                    } else {
                        showDialog();
                    }
                } else {
                    KLog.d("未获取需要请求消息通知");
                    getPersonalInformation();
                }
                break;
            case 2:
                Intent intent = new Intent(mActivity, OrganizationLifeActivity.class);
                KLog.e("党建首页进入组织生活携带的bean = " + historyJson);
                intent.putExtra("bean", historyJson);
                // A missing bean drops only the title and type extras; the screen still opens
                // after the toast.
                try {
                    String vals = bean.getData().getLearnList().get(0).getValue();
                    String labels = bean.getData().getLearnList().get(0).getLabel();

                    intent.putExtra("title", labels);
                    intent.putExtra("type", vals);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据异常");
                }
                startActivity(intent);
                break;
            case 3:
                startActivity(new Intent(mActivity, PartyBuildingCenterActivity.class));
                break;
        }
    }

    /**
     * 查询个人信息（包括是否是共产党员）
     */

    private void getPersonalInformation() {
        show();
        Map<String, String> map = new HashMap<>();
        // Sent as stored, which may be empty when no phone was saved.
        map.put("memberPhone", memberPhone);
        KLog.e("HK", "电话" + memberPhone);

        // Here the map returned by ENcry is the one posted.
        Map<String, String> map1 = EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getPersonDetails, map1, new Callback() {
            // Member info from this callback's successful reply, kept on the callback object
            // rather than on the fragment.
            private PersonDetailsBean.DataBean.MemberInfoBean pdBean;

            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {

                final String string = response.body().string();


                if (mActivity.isFinishing()) {

                    KLog.d("已结束收到回调");
                    return;
                }

                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                    return;
                }

                KLog.e("HK,个人信息列表,", "" + string);

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final PersonDetailsBean bean = new Gson().fromJson(string, PersonDetailsBean.class);
                            if ("0".equals(bean.getState())) {
                                // Set before the member check, so later taps use the cache and do
                                // not request the details again, even for a non-member.
                                hasPersonalInformation = true;
                                pdBean = bean.getData().getMemberInfo();
                                //判断身份
                                if (pdBean.getIsCommunist().equals("1")) {
                                    //共产党员
                                    isCommunist = true;
                                    // notice holds the tile that started this request: true opens
                                    // notices, false opens the organization screen.
                                    if (notice) {
                                        Intent intent = new Intent(mActivity, OrganizationNoticeActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mActivity, HighOrganizationActivity.class);
                                        startActivity(intent);
                                    }

                                } else {
                                    showDialog();
                                }
                                hide();
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(bean.getMessage());
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            hide();
                            showToast("数据格式异常");
                        }

                    }
                });
            }
        });


    }

    /**
     * Shows the dialog with the welcome image, used when the user is not a party member.
     */
    private void showDialog() {
        //获取相关尺寸
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        //宽度
        int width = metric.widthPixels;
        //高度
        int height = metric.heightPixels;
        PartyBuildingDevelopingDialog dialog = new PartyBuildingDevelopingDialog(mActivity, R.mipmap.welcomejoin_partybuilding);
        dialog.show();

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so late network replies find swiprefresh null and skip their
        // view work.
        unbinder.unbind();
    }

    @Override
    public void show() {
        // One loading window is created lazily and reused; it is shown again on later calls while
        // hidden, so overlapping requests never stack windows.
        if (popupWindow == null) {
            View loadingView = LayoutInflater.from(mActivity).inflate(R.layout.loading_pop, null);
            popupWindow = new PopupWindow(loadingView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        }
        // The window is shown only while the activity's decor view is attached to a window
        // (non-null token); otherwise the call does nothing.
        if (!popupWindow.isShowing() && mActivity.getWindow().getDecorView().getWindowToken() != null) {
            popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hide() {
        // popupWindow is created by show, so this relies on show having run first; the window is
        // left alone while the activity finishes.
        if (popupWindow.isShowing() && !mActivity.isFinishing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Pager adapter over a list of image URLs that loads each one into a stretched ImageView with
     * Universal Image Loader.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private ArrayList<String> lundata;

        public ViewPagerAdapter(ArrayList<String> lundata) {
            this.lundata = lundata;
            // Each construction initializes the ImageLoader singleton with the default
            // configuration for the fragment's context.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext()));
        }

        @Override
        public int getCount() {
            return lundata.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its ImageView itself, so an identity comparison is enough.
            return view == o;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // position % size keeps the index within the list; with an empty list getCount returns
            // 0 and no page is requested.
            ImageLoader.getInstance().displayImage(lundata.get(position % lundata.size()), imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, which is also the key object it
            // returned.
            container.removeView((View) object);
        }
    }

    /**
     * Builds one carousel page: an ImageView stretched to fill, loaded by Glide from the page
     * object, which here is one URL string from lundata.
     */
    static class ImageHolderCreator implements HolderCreator{
        @Override
        public View createView(Context context,int position,Object obj) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(obj).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            return imageView;
        }
    }

}
