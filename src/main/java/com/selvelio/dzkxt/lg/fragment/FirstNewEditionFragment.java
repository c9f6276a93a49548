/*
 * Shows a home screen with a picture banner, the latest notification title, up to three news items
 * and an eight-item menu grid, and turns scanned QR text into the matching screen. onCreateView
 * binds the views and loads preferences. initData then draws the banner and news from JSON cached
 * in default SharedPreferences and starts three async requests. Each successful request redraws
 * its section on the UI thread, and the banner and news requests also replace the cache. A failed
 * first load retries once, while a failed pull-to-refresh shows a toast. Every response path stops
 * the refresh spinner.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.selvelio.dzkxt.lg.activityview.EnterPriceNewsActivity;
import com.selvelio.dzkxt.lg.activityview.NewsWebViewActivity;
import com.selvelio.dzkxt.lg.activityview.NotifyWebViewActivity;
import com.selvelio.dzkxt.lg.activityview.TongzhiActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.LocationReportActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.DoorAccessControlActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ResultActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ShowScanResultActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.WashMachinePayActivity;
import com.selvelio.dzkxt.lg.activityview.wode.RecentActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SetPayMoneyActivity;
import com.selvelio.dzkxt.lg.activityview.wode.VerifyManagerActivity;
import com.selvelio.dzkxt.lg.adapter.EnterPriceNewsAdapter;
import com.selvelio.dzkxt.lg.base.BaseFragment;
import com.selvelio.dzkxt.lg.bean.CardBean;
import com.selvelio.dzkxt.lg.bean.EnterpriceNewsBean;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.MainBannerBean;
import com.selvelio.dzkxt.lg.bean.MainNotifyBean;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.UnApproveDialog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FirstNewEditionFragment extends BaseFragment {
  /**
   * Set in onCreateView and released in onDestroyView; after that the view fields below are null.
   */
  Unbinder unbinder;
  RecyclerView mainMenu;
  ImageView iv_translet;
  TextView tv_tongzhi;
  Banner banner;
  RecyclerView rvNews;
  TextView tvCompanyNewsMore;
  TextView tvTzMore;
  SwipeRefreshLayout swiprefresh;

  /**
   * The editor is created once in initView and reused by the banner and news callbacks to
   * overwrite their cached JSON.
   */
  private SharedPreferences.Editor editor;
  private SharedPreferences sp;
  /**
   * Holds at most three news items. The cache path and the network path both clear it before
   * refilling, and item clicks index into it by position.
   */
  private List<EnterpriceNewsBean.DataBean.EnterpriseNewsListBean> mList =
      new ArrayList<EnterpriceNewsBean.DataBean.EnterpriseNewsListBean>();
  private EnterPriceNewsAdapter enterPriceNewsAdapter;
  /**
   * The raw response bodies are stored here on the network callback thread and parsed inside the
   * UI-thread runnable that follows.
   */
  private String bannerJson = "";
  private String notifyJson = "";
  private String newsJson = "";
  /**
   * Id of the newest notification, or empty when none has loaded; the notification text click
   * opens a web view for it only when it is non-empty.
   */
  private String id = "";
  private boolean isBanner = false;
  private boolean isNews = false;
  private boolean isNotify = false;
  ArrayList<String> bannerData;
  /**
   * Only results returned under this request code are treated as QR scans in onActivityResult.
   */
  private int SCAN_REQUEST = 100;            // 扫描二维码意图编码

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Binding must come before initView and initData, which use the banner, list and swipe-refresh
    // fields; initView must come before initData, which reads sp.
    View v = inflater.inflate(getResLayout(), container, false);
    unbinder = ButterKnife.bind(this, v);
    initView();
    initData();
    return v;
  }

  public void initView() {
    sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
    editor = sp.edit();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Target of the four bound click listeners, dispatched by view id.
   */
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.iv_translet:
        // The host receives the switch request through EventBus rather than through a direct call.
        EventBus.getDefault().post(new EventStrBean("切换1"));
        break;
      case R.id.tv_tongzhi:
        // An empty id means no notification has loaded, so a toast is shown instead of opening an
        // empty page.
        if (Utils.isStrEmpty(id)) {
          showToast("暂无通知!");
        } else {
          Intent notifyIntent = new Intent();
          notifyIntent.setClass(mActivity, NotifyWebViewActivity.class);
          Bundle notifyBundle = new Bundle();
          notifyBundle.putString("id", id);
          notifyIntent.putExtras(notifyBundle);
          startActivity(notifyIntent);
        }
        break;
      case R.id.tv_company_news_more:
        jumpView(mActivity, EnterPriceNewsActivity.class, null);
        break;
      case R.id.tv_tz_more:
        jumpView(mActivity, TongzhiActivity.class, null);
        break;
    }
  }

  public void initData() {
    // Cached JSON from the last successful banner response is shown at once, so the banner is
    // filled before the network answers; any parse error is logged and skipped.
    String bannerCache = sp.getString("MainBannerBean", "");
    if (!TextUtils.isEmpty(bannerCache)) {
      try {
        MainBannerBean bannerBean = new Gson().fromJson(bannerCache, MainBannerBean.class);
        isBanner = true;
        bannerData = new ArrayList<>();
        String str = bannerBean.getData().getPictureResource().getImgPath();
        // The split drops element 0 and empty parts, for example "|a.jpg||b.jpg" gives ["",
        // "a.jpg", "", "b.jpg"], which yields two URLs, ConVers.banner+"a.jpg" and
        // ConVers.banner+"b.jpg".
        String[] strs = str.split("\\|");
        for (int i = 1; i < strs.length; i++) {
          if (!Utils.isStrEmpty(strs[i])) {
            bannerData.add(ConVers.banner + strs[i]);
          }
        }
        for (int i = 0; i < bannerData.size(); i++) {
          KLog.e("轮播图 = " + bannerData.get(i));
        }
        // The indicator uses a translucent grey dot with white for the selected page; pages turn
        // every 4000 ms and each scroll animates over 2000 ms.
        IndicatorView indicatorView = new IndicatorView(mActivity).setIndicatorColor(0x55444444)
            .setIndicatorStyle(1)
            .setIndicatorSelectorColor(Color.WHITE);
        banner.setIndicator(indicatorView)
            .setHolderCreator(new ImageHolderCreator())
            .setAutoTurningTime(4000)
            .setPagerScrollDuration(2000)
            .setAutoPlay(true)
            .setPages(bannerData);
        banner.isAutoPlay();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    String newsCache = sp.getString("EnterpriceNewsBean", "");
    // The same cached-first approach is used for news; the adapter and click listener here are
    // rebuilt identically when the network response arrives.
    if (!TextUtils.isEmpty(newsCache)){
          try {
        EnterpriceNewsBean enterpriceNewsBean =
            new Gson().fromJson(newsCache, EnterpriceNewsBean.class);
        isNews = true;
        mList.clear();
        // Only the first three items are kept, for example a list of 5 shows 3, a list of 2 shows
        // 2 and an empty list shows none.
        int length = Math.min(enterpriceNewsBean.getData().getEnterpriseNewsList().size(), 3);
        for (int i = 0; i < length; i++) {
          mList.add(enterpriceNewsBean.getData().getEnterpriseNewsList().get(i));
        }
        enterPriceNewsAdapter = new EnterPriceNewsAdapter(mList, mActivity);
        enterPriceNewsAdapter.setOnItemClickListener(
            new EnterPriceNewsAdapter.OnItemClickListener() {
              @Override public void onClick(View view, int position) {
                Intent newsIntent = new Intent();
                newsIntent.setClass(mActivity, NewsWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                newsIntent.putExtras(bundle);
                startActivity(newsIntent);
              }
            });
        rvNews.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvNews.setAdapter(enterPriceNewsAdapter);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // true lets each request retry once on a network failure before reporting it.
    getBanner(true);
    getNotify(true);
    getNews(true);

    // Labels and icons are parallel arrays, matched by index, for example index 3 pairs the fourth
    // label with R.mipmap.menjin.
    List<CardBean> menu = new ArrayList<>();
    String[] itemName =
        { "餐卡", "党建", "班列购", "门禁", "考勤", "附近", "位置上报", "认证" };
    int[] imageId = {
        R.mipmap.canka, R.mipmap.dangjian, R.mipmap.ic_banliegou,
        R.mipmap.menjin, R.mipmap.kaoqin, R.mipmap.fujin, R.mipmap.dingwei, R.mipmap.renzheng
    };
    // The count is fixed at 8, so both arrays must keep at least eight entries.
    for (int i = 0; i < 8; i++) {
      CardBean cardBean = new CardBean(imageId[i], itemName[i]);
      menu.add(cardBean);
    }
    MainAdapter mainAdapter = new MainAdapter(menu, getResources().getColor(R.color.darkGrey));
    mainMenu.setAdapter(mainAdapter);
    // Four columns put the eight items in two rows.
    GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
    mainMenu.setLayoutManager(manager);

    // Refresh passes false, so a failure toasts immediately with no retry.
    swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getBanner(false);
        getNotify(false);
        getNews(false);
      }
    });
  }

  class MainViewHolder extends RecyclerView.ViewHolder {
    private TextView text;
    private ImageView image;
    private LinearLayout ll_item;

    public MainViewHolder(View itemView) {
      super(itemView);
      ll_item = itemView.findViewById(R.id.ll_card_item);
      text = itemView.findViewById(R.id.tv_text);
      image = itemView.findViewById(R.id.iv_image);
    }
  }

  /**
   * Colors every label with the given color and routes taps by label text.
   */
  class MainAdapter extends RecyclerView.Adapter<MainViewHolder> {
    private List<CardBean> list;
    private int color;

    private MainAdapter(List<CardBean> list, int color) {
      this.list = list;
      this.color = color;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new MainViewHolder(
          getLayoutInflater().inflate(R.layout.rv_mymenu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
      holder.text.setTextColor(color);
      holder.image.setImageResource(list.get(position).getImage());
      holder.text.setText(list.get(position).getText());
      // The switch compares the label string, so renaming a label in itemName without changing its
      // case here leaves that item doing nothing on tap.
      holder.ll_item.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          switch (list.get(position).getText()) {
            case "门禁":
              jumpView(mActivity, DoorAccessControlActivity.class, null);
              break;
            case "附近":
              jumpView(mActivity, RecentActivity.class, null);
              break;
            case "位置上报":
              jumpView(mActivity, LocationReportActivity.class, null);
              break;
            case "认证":
              jumpView(mActivity, VerifyManagerActivity.class, null);
              break;
            case "班列购":
              // Tries to launch another installed app by package name. When that throws, a toast
              // is shown and a web page opens in the browser instead.
              try {
                Intent intent =
                    mActivity.getPackageManager().getLaunchIntentForPackage("com.banliego.gj");
                startActivity(intent);
              } catch (Exception e) {
                showToast("正在前往班列购");
                Uri uri = Uri.parse("http://www.banliego.com");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
              }
              break;
            case "餐卡":
              EventBus.getDefault().post(new EventStrBean("切换餐卡"));
              break;
            case "党建":
              EventBus.getDefault().post(new EventStrBean("切换党建"));
              break;
            case "考勤":
              EventBus.getDefault().post(new EventStrBean("切换考勤"));
              // The switch event is posted first, and the location prompt is shown only when
              // isLocationEnabled reports location off.
              if (!isLocationEnabled()) {
                final SimpleDialog kaoqinDialog = new SimpleDialog(mActivity, "考勤功能需要开启定位服务\n可以在设置->定位->定位服务中设置");
                kaoqinDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
                  @Override
                  public void onNoClick() {
                    kaoqinDialog.dismiss();
                  }
                });
                kaoqinDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                  @Override
                  public void onYesClick() {
                    kaoqinDialog.dismiss();
                    Intent promptLocation = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The confirm button opens the system location settings screen with request
                    // code 2.
                    startActivityForResult(promptLocation,2);
                  }
                });
                kaoqinDialog.show();
              }
              break;
          }
        }
      });
    }

    @Override
    public int getItemCount() {
      return list.size();
    }
  }

  /**
   * Posts type=0 to the banner endpoint and, on state "0", caches the raw JSON and rebuilds the
   * banner pages the same way initData does from the cache.
   */
  public void getBanner(boolean isLoading) {
    Map<String, String> map = new HashMap<>();
    map.put("type", "0");
    KLog.e("获取轮播图map = " + map.toString());
    // The map is passed to EnDEcryPtionUtil.ENcry before posting, and that same map object is what
    // gets sent.
    EnDEcryPtionUtil.ENcry(map);
    OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttps + ConVers.mainBannerUrl, map, new Callback() {
      @Override
      public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        // Callbacks run off the UI thread and may arrive after the host activity is gone, so UI
        // work is posted only while the activity exists and is not finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
          mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (swiprefresh != null && swiprefresh.isRefreshing()) {
                swiprefresh.setRefreshing(false);
              }
              // Example: the first load fails and calls getBanner(false); if that also fails,
              // isLoading is false, so hide() runs and the network toast appears with no further
              // retry.
              if (isLoading) {
                getBanner(false);
              } else {
                hide();
                showToast("网络连接不可用");
              }
            }
          });
        } else {
          KLog.d("已结束收到回调");
        }
      }

      @Override
      public void onResponse(Response response) throws IOException {
        // The body can be read only once, so it is read here and passed on as a string.
        final String str = response.body().string();
        KLog.e("获取轮播图 = " + str);
        if (mActivity != null && !mActivity.isFinishing()) {
          // When Utils.ifServiceError flags the body, only a server-error toast is shown; the
          // cache and the banner stay as they were.
          if (Utils.ifServiceError(str)) {
            mActivity.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (swiprefresh != null && swiprefresh.isRefreshing()) {
                  swiprefresh.setRefreshing(false);
                }
                showToast("服务器异常,请稍后重试");
              }
            });
            return;
          }
          bannerJson = str;
          KLog.e(str);
          mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
              try {
                if (swiprefresh != null && swiprefresh.isRefreshing()) {
                  swiprefresh.setRefreshing(false);
                }
                final MainBannerBean mainBannerBean =
                    new Gson().fromJson(bannerJson, MainBannerBean.class);
                // Only state "0" counts as success; any other state shows the server's message
                // instead.
                if ("0".equals(mainBannerBean.getState())) {
                  // The cache is overwritten only on success, so a failed or error response leaves
                  // the last good banner for the next start.
                  editor.putString("MainBannerBean",bannerJson);
                  editor.apply();
                  isBanner = true;
                  bannerData = new ArrayList<>();
                  String str = mainBannerBean.getData().getPictureResource().getImgPath();
                  String[] strs = str.split("\\|");
                  for (int i = 1; i < strs.length; i++) {
                    if (!Utils.isStrEmpty(strs[i])) {
                      bannerData.add(ConVers.banner + strs[i]);
                    }
                  }
                  for (int i = 0; i < bannerData.size(); i++) {
                    KLog.e("轮播图 = " + bannerData.get(i));
                  }
                  IndicatorView indicatorView = new IndicatorView(mActivity).setIndicatorColor(0x55444444)
                      .setIndicatorStyle(1)
                      .setIndicatorSelectorColor(Color.WHITE);
                  banner.setIndicator(indicatorView)
                      .setHolderCreator(new ImageHolderCreator())
                      .setAutoTurningTime(4000)
                      .setPagerScrollDuration(2000)
                      .setAutoPlay(true)
                      .setPages(bannerData);
                  banner.isAutoPlay();
                } else {
                  mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      if (swiprefresh != null && swiprefresh.isRefreshing()) {
                        swiprefresh.setRefreshing(false);
                      }
                      hide();
                      showToast(mainBannerBean.getMessage());
                    }
                  });
                }
              } catch (Exception e) {
                if (swiprefresh != null && swiprefresh.isRefreshing()) {
                  swiprefresh.setRefreshing(false);
                }
                e.printStackTrace();
              }
            }
          });
        } else {
          KLog.d("已结束收到回调");
        }
      }
    });
  }

  /**
   * Requests page 1 of notifications. Unlike banner and news, the result is never cached, so the
   * notification line stays on its layout text until this succeeds.
   */
  private void getNotify(boolean isLoading) {
    Map<String, String> map = new HashMap<>();
    map.put("pageNum", "1");
    KLog.e("获取通知map = " + map.toString());
    EnDEcryPtionUtil.ENcry(map);
    OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttps + ConVers.mainNotifyUrl, map, new Callback() {
      @Override
      public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        mActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (swiprefresh != null && swiprefresh.isRefreshing()) {
              swiprefresh.setRefreshing(false);
            }
            if (isLoading) {
              getNotify(false);
            } else {
              hide();
              showToast("网络连接不可用");
            }
          }
        });
      }

      @Override
      public void onResponse(Response response) throws IOException {
        final String str = response.body().string();
        KLog.e("获取通知 = " + str);
        if (Utils.ifServiceError(str)) {
          mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
              if (swiprefresh != null && swiprefresh.isRefreshing()) {
                swiprefresh.setRefreshing(false);
              }
              showToast("服务器异常,请稍后重试");
            }
          });
          return;
        }
        notifyJson = str;
        mActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              if (swiprefresh != null && swiprefresh.isRefreshing()) {
                swiprefresh.setRefreshing(false);
              }
              final MainNotifyBean mainNotifyBean =
                  new Gson().fromJson(notifyJson, MainNotifyBean.class);
              if ("0".equals(mainNotifyBean.getState())) {
                isNotify = true;
                // An empty list sets the no-notification text and leaves id unchanged.
                if (mainNotifyBean.getData().getEnterpriseNotifyList().size() == 0) {
                  tv_tongzhi.setText("暂无通知!");
                } else {
                  // Only the first list entry is used, for both the displayed title and the id
                  // opened on click.
                  id = mainNotifyBean.getData().getEnterpriseNotifyList().get(0).getId();
                  tv_tongzhi.setText(
                      mainNotifyBean.getData().getEnterpriseNotifyList().get(0).getNotifyTitle());
                }
              } else {
                mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    if (swiprefresh != null && swiprefresh.isRefreshing()) {
                      swiprefresh.setRefreshing(false);
                    }
                    hide();
                    showToast(mainNotifyBean.getMessage());
                  }
                });
              }
            } catch (Exception e) {
              e.printStackTrace();
              if (swiprefresh != null && swiprefresh.isRefreshing()) {
                swiprefresh.setRefreshing(false);
              }
            }
          }
        });
      }
    });
  }

  /**
   * Requests page 1 of news; on state "0" it caches the JSON and shows the first three items,
   * mirroring the cached path in initData.
   */
  public void getNews(boolean isLoading) {
    Map<String, String> map = new HashMap<>();
    map.put("pageNum", "1");
    KLog.e("获取新闻map = " + map.toString());
    EnDEcryPtionUtil.ENcry(map);
    OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttps + ConVers.enterpriceNews, map, new Callback() {
      @Override
      public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        mActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (swiprefresh != null && swiprefresh.isRefreshing()) {
              swiprefresh.setRefreshing(false);
            }
            if (isLoading) {
              getNews(false);
            } else {
              hide();
              showToast("网络连接不可用");
            }
          }
        });
      }

      @Override
      public void onResponse(Response response) throws IOException {
        final String str = response.body().string();
        KLog.e("获取新闻 = " + str);
        if (Utils.ifServiceError(str)) {
          mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
              if (swiprefresh != null && swiprefresh.isRefreshing()) {
                swiprefresh.setRefreshing(false);
              }
              showToast("服务器异常,请稍后重试");
            }
          });
          return;
        }
        newsJson = str;
        mActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              if (swiprefresh != null && swiprefresh.isRefreshing()) {
                swiprefresh.setRefreshing(false);
              }
              final EnterpriceNewsBean enterpriceNewsBean =
                  new Gson().fromJson(newsJson, EnterpriceNewsBean.class);
              // Non-zero state shows the server message and leaves the cache and list untouched.
              if ("0".equals(enterpriceNewsBean.getState())) {
                editor.putString("EnterpriceNewsBean",newsJson);
                editor.apply();
                isNews = true;
                mList.clear();
                int length = Math.min(enterpriceNewsBean.getData().getEnterpriseNewsList().size(), 3);
                for (int i = 0; i < length; i++) {
                  mList.add(enterpriceNewsBean.getData().getEnterpriseNewsList().get(i));
                }
                enterPriceNewsAdapter = new EnterPriceNewsAdapter(mList, mActivity);
                enterPriceNewsAdapter.setOnItemClickListener(
                    new EnterPriceNewsAdapter.OnItemClickListener() {
                      @Override public void onClick(View view, int position) {
                        Intent newsIntent = new Intent();
                        newsIntent.setClass(mActivity, NewsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mList.get(position).getId());
                        newsIntent.putExtras(bundle);
                        startActivity(newsIntent);
                      }
                    });
                rvNews.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                rvNews.setAdapter(enterPriceNewsAdapter);
              } else {
                mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    if (swiprefresh != null && swiprefresh.isRefreshing()) {
                      swiprefresh.setRefreshing(false);
                    }
                    hide();
                    showToast(enterpriceNewsBean.getMessage());
                  }
                });
              }
            } catch (Exception e) {
              if (swiprefresh != null && swiprefresh.isRefreshing()) {
                swiprefresh.setRefreshing(false);
              }
              e.printStackTrace();
            }
          }
        });
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    KLog.e("测试经过", getClass().getSimpleName() + "onStart");
  }

  @Override
  public void onResume() {
    super.onResume();
    KLog.e("测试经过", getClass().getSimpleName() + ",onResume");
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    KLog.e("测试经过", getClass().getSimpleName() + "onStop");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public int getResLayout() {
    return R.layout.fragment_new_edition;
  }

  /**
   * Builds each banner page as a full-size stretched ImageView loaded through Glide, with the
   * default image both while loading and on error.
   */
  public class ImageHolderCreator implements HolderCreator {
    @Override
    public View createView(Context context, final int index, Object data) {
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      Glide.with(context).asBitmap()
          .load(data)
          .placeholder(R.mipmap.default_image)
          .error(R.mipmap.default_image)
          .into(imageView);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Only the page at index 1 reacts to taps, by opening the external app or the web page;
          // every other page ignores clicks.
          switch (index) {
            case 1:
              try {
                Intent intent =
                    mActivity.getPackageManager().getLaunchIntentForPackage("com.banliego.gj");
                startActivity(intent);
              } catch (Exception e) {
                showToast("正在前往班列购");
                Uri uri = Uri.parse("http://www.banliego.com");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
              }
              break;
          }
        }
      });
      return imageView;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and request codes other than SCAN_REQUEST are ignored; a scan with no
    // "CaptureIsbn" text shows a format-error toast.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == SCAN_REQUEST) {
        String result = data.getStringExtra("CaptureIsbn");
        if (!TextUtils.isEmpty(result)) {
          KLog.e("扫描二维码解析到的内容为" + result);
          judgeQrResult(result);
        } else {
          showToast("二维码格式错误");
        }
      }
    }
  }

  /**
   * Routes scanned text by checks applied in a fixed order, where the first match wins. A phone
   * number is rejected. A "YS" or "YF" prefix opens payment with that type. Under 22 characters is
   * rejected. Otherwise the prefix and length decide between the wash-machine payment screen, the
   * balance lookup, result codes 1 and 2, and the generic result page.
   */
  private void judgeQrResult(String result) {
    Bundle bundle = new Bundle();
    // 扫码结果为手机号
    if (Utils.checkCellphone(result)) {
      showToast("功能已关闭");
      return;
    }
    // The YS and YF checks come before the length check, so short codes with these prefixes are
    // still accepted.
    if (result.startsWith("YS")) {
      Intent intent = new Intent(mActivity, SetPayMoneyActivity.class);
      intent.putExtra("codeinfo", "" + result);
      intent.putExtra("type", "YS");
      startActivity(intent);
    } else if (result.startsWith("YF")) {
      Intent intent = new Intent(mActivity, SetPayMoneyActivity.class);
      intent.putExtra("codeinfo", "" + result);
      intent.putExtra("type", "YF");
      startActivity(intent);
    } else {
      // Requiring 22 or more characters keeps the substring(0, 9) and substring(0, 1) calls below
      // in range.
      if (result.length() < 22) {
        showToast("二维码格式不对，请重新扫码");
      } else {
        // 判断是洗衣机还是豫卡
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
        // The 24-character check runs before the first-character checks. For example, a
        // 24-character code starting with "1" that lacks the "abcdefghijklmn" substring goes to
        // the balance lookup, not to codeType "1".
        if ("718718718".equals(result.substring(0, 9))) {
          bundle.putString("result", result);
          bundle.putString("flag", "洗衣机消费");
          startActivity(new Intent(mActivity, WashMachinePayActivity.class).putExtras(bundle));
        } else if (24 == result.length() && !result.contains("abcdefghijklmn")) {
          // 豫卡余额查询
          if ("N".equals(sp.getString("isIdCardVerify",""))){
            // A stored "isIdCardVerify" of "N" blocks the balance lookup and shows the
            // verification dialog; any other value, including a missing key, proceeds.
            UnApproveDialog unApproveDialog = new UnApproveDialog(mActivity, ConVers.AUTHEN);
            unApproveDialog.show();
          }else{
            bundle.putString("result", result);
            bundle.putString("codeType", "1");
            bundle.putString("flag", "豫卡通余额");
            startActivity(new Intent(mActivity, ResultActivity.class).putExtras(bundle));
          }
        } else if ("1".equals(result.substring(0, 1))) {
          bundle.putString("result", result);
          bundle.putString("codeType", "1");
          startActivity(new Intent(mActivity, ResultActivity.class).putExtras(bundle));
        } else if ("2".equals(result.substring(0, 1))) {
          bundle.putString("result", result);
          bundle.putString("codeType", "2");
          startActivity(new Intent(mActivity, ResultActivity.class).putExtras(bundle));
        } else {
          // Anything not matched above, for example a 30-character code starting with "3", opens
          // the generic result screen.
          Intent intent = new Intent(mActivity, ShowScanResultActivity.class);
          intent.putExtra("result",result);
          //android5.0以上才支持转场动画
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Scene transition animations require Android 5.0 (API 21), so older devices get a
            // plain start.
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
          } else {
            startActivity(intent);
          }
        }
      }
    }
  }

  /**
   * Reports whether any location source is on, using the API that exists on each platform level.
   */
  public boolean isLocationEnabled() {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        int locationMode = 0;
        // From API 19 the single LOCATION_MODE value decides, and any mode but OFF counts as
        // enabled; a missing setting is treated as off.
        locationMode = Settings.Secure.getInt(mActivity.getContentResolver() ,Settings.Secure.LOCATION_MODE);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
      } catch (Settings.SettingNotFoundException e) {
        e.printStackTrace();
        return false;
      }
    } else {
      // Below API 19 a non-empty list of allowed providers means location is on.
      String locationProviders = Settings.Secure.getString(mActivity.getContentResolver() ,Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
      return !TextUtils.isEmpty(locationProviders);
    }
  }
}
