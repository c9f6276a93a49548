/*
 * Shows the organisation life screen: a grid of four feature tiles, a banner of up to three
 * images, up to three recent opinions and a non-scrolling list of learning resources. initData
 * starts three asynchronous posts with encrypted parameters, for the banner pictures, the opinion
 * list and the resource list. Each callback returns early if the activity is finishing, then
 * parses the JSON and updates views on the UI thread. Tile taps depend on a member profile that
 * getPersonalInformation fetches on first use, and the which field carries the tapped tile across
 * that request.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.selvelio.dzkxt.lg.adapter.MyViewAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.LatestPicturesBean;
import com.selvelio.dzkxt.lg.bean.OpinionListBean;
import com.selvelio.dzkxt.lg.bean.PartyContentBean;
import com.selvelio.dzkxt.lg.bean.PersonDetailsBean;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * title 组织生活
 * */
public class OrganizationLifeActivity extends BaseActivity implements MyViewAdapter.OnItemClickListener {
    /**
     * These fields are assigned by OrganizationLifeActivity$$ViewBinder and are null until that
     * binding has run.
     */
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_notice_choose)
    ImageView ivNoticeChoose;
    @BindView(R.id.rv_party)
    RecyclerView rvParty;
    @BindView(R.id.tv_check_more)
    TextView tvCheckMore;
    @BindView(R.id.tv_suggest_title)
    TextView tvSuggestTitle;
    @BindView(R.id.tv_suggest_date)
    TextView tvSuggestDate;
    @BindView(R.id.tv_suggest_men)
    TextView tvSuggestMen;
    @BindView(R.id.tv_suggest_title1)
    TextView tvSuggestTitle1;
    @BindView(R.id.tv_suggest_date1)
    TextView tvSuggestDate1;
    @BindView(R.id.tv_suggest_men1)
    TextView tvSuggestMen1;
    @BindView(R.id.tv_suggest_title2)
    TextView tvSuggestTitle2;
    @BindView(R.id.tv_suggest_date2)
    TextView tvSuggestDate2;
    @BindView(R.id.tv_suggest_men2)
    TextView tvSuggestMen2;
    @BindView(R.id.tv_check_more1)
    TextView tvCheckMore1;
    @BindView(R.id.rv_newslist)
    RecyclerView rvNewslist;
    @BindView(R.id.rl_suggestion1)
    RelativeLayout rlSuggestion1;
    @BindView(R.id.rl_suggestion2)
    RelativeLayout rlSuggestion2;
    @BindView(R.id.rl_suggestion3)
    RelativeLayout rlSuggestion3;
    @BindView(R.id.rl_tuluxinsheng)
    RelativeLayout rlTuluxinsheng;
    @BindView(R.id.rl_liangxueyizuo)
    RelativeLayout rlLiangxueyizuo;
    @BindView(R.id.ll_suggestion_list)
    LinearLayout llSuggestionList;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner page URLs, rebuilt from scratch on each successful picture response.
     */
    ArrayList<String> lundata;

    /**
     * Tile models in grid order; onItemClick reads the tapped tile's label from here to pick the
     * action.
     */
    private List<PartyContentBean> list;
    private TwoLearnsResourceAdapter mAdapter;
    private int oldPositon = 0;
    /**
     * Static, so the list outlives this activity and is shared by every instance; the adapter
     * reads it directly, and getTwoLearnsResource replaces it rather than appending to it.
     */
    private static List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> resourceList =
            new ArrayList<TwoLearnsResourceBean.DataBean.LearnResourceListBean>();
    /**
     * Also static; the opinion rows and the three suggestion clicks index into it by position 0 to
     * 2.
     */
    private static List<OpinionListBean.DataBean.LearnResourceListBean> opinionList =
            new ArrayList<OpinionListBean.DataBean.LearnResourceListBean>();
    private int currIndex = 0;
    private SharedPreferences sp;
    /**
     * Both flags start false, so the first tile tap on a new instance always goes through
     * getPersonalInformation.
     */
    private boolean isCommunist = false;
    private boolean hasPersonInformation  = false;
    private String memberPhone;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Names the tile that is waiting for the profile response; it is set before
     * getPersonalInformation so the callback knows which screen to open.
     */
    private String which = "";
    /**
     * Used inside the callbacks to check isFinishing, and as a Context where this would refer to
     * the anonymous class.
     */
    private Activity mActivity = this;
    private boolean isBannerSuccess = false;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_organization_life;
    }

    @Override
    public void initView() {
        titleTv.setText("组织生活");
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // memberPhone is what getPersonalInformation later posts; trim strips whitespace around
        // the stored value.
        memberPhone = sp.getString("phone", "").trim();
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The labels double as keys: onItemClick switches on these exact strings, so changing a
        // label here needs the same change there.
        list.add(new PartyContentBean("会议专题", R.mipmap.meeting_module));
        list.add(new PartyContentBean("学习动态", R.mipmap.study_module));
        list.add(new PartyContentBean("民主评议", R.mipmap.discussion));
        list.add(new PartyContentBean("我要答题", R.mipmap.answer_correct));

        MyViewAdapter adapter = new MyViewAdapter(list, this);
        // The activity receives tile clicks itself through onItemClick.
        adapter.setItemClickListener(this);
        rvParty.setAdapter(adapter);
        // Three columns: the first three tiles fill one row, the quiz tile starts the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvParty.setLayoutManager(gridLayoutManager);

        getLatestPicture();
        // The opinion callback fills its rows only when mAdapter is non-null, which depends on the
        // assignment just below having run.
        getOpinionList();
        mAdapter = new TwoLearnsResourceAdapter(OrganizationLifeActivity.this);
        // With vertical scrolling off here and nested scrolling off below, the list never scrolls
        // on its own and lays out all of its rows.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };

        rvNewslist.setLayoutManager(linearLayoutManager);
        rvNewslist.setAdapter(mAdapter);
        rvNewslist.setNestedScrollingEnabled(false);

        // The adapter first shows whatever resourceList already holds; because the list is static,
        // that can be a previous instance's rows until this request replaces them.
        getTwoLearnsResource();
        KLog.e("从上个页面并没有接收到学习资源列表，网络请求获取");
    }

    /**
     * Posts page 0 of the learning resources; on state "0" it replaces resourceList and attaches
     * the adapter again so the list redraws from the new data.
     */
    private void getTwoLearnsResource() {

        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "0");

        EnDEcryPtionUtil.ENcry(map);

        // Every path through the callbacks below calls hide, except the early return for a
        // finishing activity.
        show();

        OkHttpUtils.postKeyValuePairAsync(ConVers.getLearnResourceList, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });

            }

            @Override
            public void onResponse(Response response) throws IOException {

                // The body is read on the network callback thread; only parsing and view work move
                // to the UI thread.
                final String ResponsData = response.body().string();

                KLog.e("HK,获取的学习资源列表,", "" + ResponsData);

                // A response that arrives for a closing screen is dropped before any view is
                // touched.
                if (mActivity.isFinishing()) {  //判断页面是否已关闭
                    KLog.d("已结束收到回调");
                    return;
                }
                // When Utils.ifServiceError flags the body, the generic server error toast is
                // shown and parsing is skipped.
                if (Utils.ifServiceError(ResponsData)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");

                        }
                    });

                    return;
                }


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final TwoLearnsResourceBean listbean = new Gson().fromJson(ResponsData, TwoLearnsResourceBean.class);


                        // State "0" is the success code checked by every response in this class;
                        // any other state shows the server's message instead.
                        if ("0".equals(listbean.getState())) {


                            if (listbean != null) {
                                if (listbean.getData() != null) {
                                    if (mAdapter != null) {
                                        // Pointing the static field at the new list and calling
                                        // setAdapter again makes the RecyclerView rebind every row
                                        // from it; no notify call is used.
                                        resourceList = listbean.getData().getLearnResourceList();
                                        KLog.e("列表查询", "" + resourceList.size());

                                        rvNewslist.setAdapter(mAdapter);
                                        hide();
                                    }
                                }
                            }
                            hide();

                        } else {

                            // This code already runs on the UI thread, so runOnUiThread executes
                            // the body at once instead of posting it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(listbean.getMessage());

                                }
                            });
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Adapter over the static resourceList: each row shows a title, a date and an optional image,
     * and opens TwoLearnsDetailActivity when tapped.
     */
    class TwoLearnsResourceAdapter extends RecyclerView.Adapter<TwoLearnsResourceAdapter.ViewHolder> {

        private Context context;

        public TwoLearnsResourceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_resource, parent, false));
        }

        /**
         * Scratch field reused by every bind call for the raw image string.
         */
        private String img;

        @Override
        public void onBindViewHolder(TwoLearnsResourceAdapter.ViewHolder holder, final int position) {
            // position is final so the click listener captures the row it was bound for; the
            // listener reads resourceList again when tapped, so it uses whichever list is current
            // at that moment.
            final TwoLearnsResourceBean.DataBean.LearnResourceListBean bean = resourceList.get(position);
            holder.tvLearnsTitle.setText(bean.getTittle());
            holder.tvLearnsDate.setText(bean.getCreateDate());
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrganizationLifeActivity.this, TwoLearnsDetailActivity.class);
                    intent.putExtra("Id", resourceList.get(position).getId());
                    intent.putExtra("title", resourceList.get(position).getTittle());
                    // Appending "" turns a null image string into the text "null" in the extra.
                    intent.putExtra("image", resourceList.get(position).getImgs() + "");
                    startActivity(intent);

                }
            });

            // A row whose image string is null or empty hides its image view.
            if (TextUtils.isEmpty(resourceList.get(position).getImgs())) {
                holder.ivImg.setVisibility(View.GONE);
            } else {

                if (!"".equals(resourceList.get(position).getImgs())) {
                    img = bean.getImgs() + "";
                    KLog.e("获取的图片路径" + img);
                    // Splitting uses a character class for a literal '|', and the second part is
                    // taken as the path. For "|a.jpg" the parts are "" and "a.jpg", giving a.jpg.
                    // With no '|' there is only one part, imgpath stays empty and the URL becomes
                    // ConVers.baseHttp alone.
                    String[] imgs = img.split("[|]");
                    KLog.e(Arrays.toString(imgs));
                    KLog.e("图片数量 " + imgs.length);
                    String imgpath = "";
                    if (imgs.length > 1) {
                        imgpath = imgs[1];
                    }

                    KLog.e("拼接图片路径1" + ConVers.baseHttp + imgpath);
                    // The same default drawable serves as the placeholder while loading and as the
                    // error image; DiskCacheStrategy.ALL caches both the original and the decoded
                    // data.
                    Glide.with(context).load(ConVers.baseHttp + imgpath)
                            .error(R.mipmap.twolearn_default)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .placeholder(R.mipmap.twolearn_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.ivImg);

                } else {
                    holder.ivImg.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getItemCount() {
            // The count comes from the static list, so it follows whichever list was last assigned
            // to resourceList.
            return resourceList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_item)LinearLayout rlItem;
            @BindView(R.id.iv_img)ImageView ivImg;
            @BindView(R.id.tv_learns_title)TextView tvLearnsTitle;
            @BindView(R.id.tv_learns_date)TextView tvLearnsDate;

            ViewHolder(View view) {
                super(view);
                // Binding in the constructor makes the four row views ready before
                // onBindViewHolder first uses them.
                ButterKnife.bind(this, view);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.rl_suggestion1, R.id.rl_suggestion2, R.id.rl_suggestion3, R.id.rl_tuluxinsheng, R.id.rl_liangxueyizuo})
    public void onClick(View view) {
        // Each id maps to one action; a suggestion row opens its opinion only when the list has an
        // entry at that row's index.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_suggestion1:
                // The opinion goes to the detail screen as JSON text under the key "bean". With
                // two opinions, tapping the third row returns without doing anything.
                if (opinionList.size() > 0) toDetail(new Gson().toJson(opinionList.get(0)));
                else return;
                break;
            case R.id.rl_suggestion2:
                if (opinionList.size() > 1) toDetail(new Gson().toJson(opinionList.get(1)));
                else return;
                break;
            case R.id.rl_suggestion3:
                if (opinionList.size() > 2) toDetail(new Gson().toJson(opinionList.get(2)));
                else return;
                break;
            case R.id.rl_tuluxinsheng:
                startActivity(new Intent(this, SuggestionListActivity.class));
                break;
            case R.id.rl_liangxueyizuo:
                Intent intent = new Intent(this, TwoLearnActivity.class);
                intent.putExtra("title", "两学一做");
                // An empty "type" extra is sent along with the title.
                intent.putExtra("type", "");
                startActivity(intent);
                break;
        }
    }

    private void toDetail(String s) {
        Intent intent = new Intent(this, SuggestionDetailsActivity.class);
        intent.putExtra("bean", s);
        showSlideStart(intent);
    }

    /**
     * Posts page 0 of the opinions and fills the three summary rows from the first three entries.
     */
    private void getOpinionList() {

        final Map<String, String> params = new HashMap<String, String>();
        params.put("pageNo", "0");

        final Map<String, String> encrypt = EnDEcryPtionUtil.ENcry(params);

        show();

        OkHttpUtils.postKeyValuePairAsync(ConVers.getOpinionList, encrypt, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });

            }

            @Override
            public void onResponse(Response response) throws IOException {

                final String responsData = response.body().string();

                KLog.e("HK,提出的意见列表,", "" + responsData);

                if (mActivity.isFinishing()) {  //判断页面是否已关闭
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(responsData)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");

                        }
                    });
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final OpinionListBean listbean = new Gson().fromJson(responsData, OpinionListBean.class);


                        if ("0".equals(listbean.getState())) {


                            if (listbean != null) {
                                if (listbean.getData() != null) {
                                    if (mAdapter != null) {
                                        opinionList.clear();
                                        opinionList = listbean.getData().getLearnResourceList();
                                        KLog.e("列表查询", "" + opinionList.size());

                                        hide();
                                        // An empty list hides the whole section, and the branches
                                        // below fill one, two or three rows depending on the size.
                                        // With two entries, rows one and two get work unit, name
                                        // and date, and only the third row's title is set to the
                                        // no data text, so its name and date keep their previous
                                        // text.
                                        if (opinionList.size() < 1) llSuggestionList.setVisibility(View.GONE);
                                        if (opinionList.size() >= 3) {
                                            tvSuggestTitle.setText(opinionList.get(0).getWorkunit());
                                            tvSuggestMen.setText(opinionList.get(0).getName());
                                            tvSuggestDate.setText(opinionList.get(0).getCreateDate());
                                            tvSuggestTitle1.setText(opinionList.get(1).getWorkunit());
                                            tvSuggestMen1.setText(opinionList.get(1).getName());
                                            tvSuggestDate1.setText(opinionList.get(1).getCreateDate());
                                            tvSuggestTitle2.setText(opinionList.get(2).getWorkunit());
                                            tvSuggestMen2.setText(opinionList.get(2).getName());
                                            tvSuggestDate2.setText(opinionList.get(2).getCreateDate());
                                        } else if (opinionList.size() >= 2) {
                                            tvSuggestTitle.setText(opinionList.get(0).getWorkunit());
                                            tvSuggestMen.setText(opinionList.get(0).getName());
                                            tvSuggestDate.setText(opinionList.get(0).getCreateDate());
                                            tvSuggestTitle1.setText(opinionList.get(1).getWorkunit());
                                            tvSuggestMen1.setText(opinionList.get(1).getName());
                                            tvSuggestDate1.setText(opinionList.get(1).getCreateDate());
                                            tvSuggestTitle2.setText("暂无数据");
                                        } else if (opinionList.size() >= 1) {
                                            tvSuggestTitle.setText(opinionList.get(0).getWorkunit());
                                            tvSuggestMen.setText(opinionList.get(0).getName());
                                            tvSuggestDate.setText(opinionList.get(0).getCreateDate());
                                            tvSuggestTitle1.setText("暂无数据");
                                            tvSuggestTitle2.setText("暂无数据");
                                        }
                                    }
                                    // hide runs here whether or not the rows were filled.
                                    hide();
                                }
                            }

                        } else {

                            hide();
                            // When the server reports no data, the section is hidden instead of
                            // showing a toast.
                            if ("无数据".equals(listbean.getMessage())) {
                                llSuggestionList.setVisibility(View.GONE);
                            } else {
                                showToast(listbean.getMessage());
                            }

                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Hold the raw banner path and its split parts for the picture callback.
     */
    private String img;
    private String[] imgs;

    /**
     * 获取最新轮播图片
     */
    private void getLatestPicture() {


        final Map<String, String> params = new HashMap<String, String>();
        params.put("type", "3");

        final Map<String, String> encrypt = EnDEcryPtionUtil.ENcry(params);

        // No loading indicator is shown for this request, although the server error path below
        // still calls hide.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getLatestPictureByType, encrypt, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        showToast("网络连接不可用");

                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {

                final String ResponsData = response.body().string();
                KLog.e("HK,陆港轮播图获取详情,", "" + ResponsData);

                if (mActivity.isFinishing()) {  //判断页面是否已关闭
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(ResponsData)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");

                        }
                    });
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final LatestPicturesBean picturesBean = new Gson().fromJson(ResponsData, LatestPicturesBean.class);
                        // The try covers everything after parsing, so an exception during banner
                        // setup, such as a missing data object, is printed and the banner gets no
                        // new pages.
                        try {
                            if ("0".equals(picturesBean.getState())) {


                                img = picturesBean.getData().getPictureResource().getImgPath();

                                KLog.e("HK", "轮播图片路径" + img);

                                // Splits on a literal '|'; parts 1 to 3 become the pages.
                                // For "|a.jpg|b.jpg|c.jpg" the parts are "", "a.jpg", "b.jpg" and
                                // "c.jpg". With fewer than four parts only the parts present are
                                // used. With no '|' at all the log line below throws; the catch
                                // absorbs it, and the banner keeps its earlier state.
                                imgs = img.split("\\|");
                                KLog.e("HK", "轮播图片数量" + imgs.length);
                                KLog.e("HK", "轮播图片1" + ConVers.baseHttp + imgs[1]);

                                lundata = new ArrayList<>();
                                for (int i = 1; i < imgs.length && i <= 3; i++) {
                                    lundata.add(ConVers.baseHttp + imgs[i]);
                                }

                                // 0x55444444 is a translucent dark grey for the unselected dots;
                                // the selected dot is white.
                                final IndicatorView indicatorView = new IndicatorView(mActivity)
                                        .setIndicatorColor(0x55444444)
                                        .setIndicatorStyle(1)
                                        .setIndicatorSelectorColor(Color.WHITE);

                                // Pages turn every 4000 ms and each slide animates for 2000 ms;
                                // ImageHolderCreator builds one ImageView for each URL in lundata.
                                banner.setIndicator(indicatorView)
                                        .setHolderCreator(new OrganizationLifeActivity.ImageHolderCreator())
                                        .setAutoTurningTime(4000L)
                                        .setPagerScrollDuration(2000)
                                        .setAutoPlay(true)
                                        .setPages(lundata);
                                banner.isAutoPlay();

                                isBannerSuccess = true;

                            } else {

                                runOnUiThread(new Runnable() {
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
     * Once the profile is cached, members open the tapped tile's screen and non-members see the
     * welcome dialog. Before that, the tile is recorded in which and getPersonalInformation
     * decides after its response arrives.
     */
    @Override
    public void onItemClick(int position) {
        if (list != null) {
            if (list.size() > 0) {
                // The switch matches on the label string, so these cases must match the labels
                // added in initData; any other label does nothing.
                switch (list.get(position).getImagename()) {
                    case "会议专题":
                        which = "meeting";
                        if (hasPersonInformation) {
                            if (isCommunist) startActivity(new Intent(this, MeetingActivity.class));
                            else showDialog(true);
                        } else getPersonalInformation();
                        break;
                    case "学习动态":
                        which = "study";
                        if (hasPersonInformation) {
                            if (isCommunist) startActivity(new Intent(this, StudyTrendsActivity.class));
                            else showDialog(true);
                        } else getPersonalInformation();
                        break;
                    case "民主评议":
                        which = "people";
                        if (hasPersonInformation) {
                            if (isCommunist) startActivity(new Intent(this, PeopleCommentActivity.class));
                            else showDialog(true);
                        } else getPersonalInformation();
                        break;
                    case "我要答题":
                        which = "answer";
                        if (hasPersonInformation) {
                            // On this cached path TopicBankActivity starts without the "id" extra,
                            // whereas the path in getPersonalInformation passes it.
                            if (isCommunist) startActivity(new Intent(mActivity, TopicBankActivity.class));
                            else showDialog(true);
                        } else getPersonalInformation();
                        break;
                }
            }
        }
    }

    /**
     * @param isJoined true 显示欢迎加入图片，false 显示开发中图片
     * */
    private void showDialog(boolean isJoined) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // true selects the welcome image and false the in-development image; every call in this
        // class passes true.
        int resId = isJoined ? R.mipmap.welcomejoin_partybuilding : R.mipmap.partybuilding_kaifazhong;
        new PartyBuildingDevelopingDialog(this, resId).show();
    }

    /**
     * 获取个人信息
     * */
    private void getPersonalInformation() {
        // Looks up the member by phone, stores the id, caches the membership result, then opens
        // the screen named by which.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("memberPhone", memberPhone);
        KLog.e("HK", "电话" + memberPhone);
        final Map<String, String> encrypt = EnDEcryPtionUtil.ENcry(params);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getPersonDetails, encrypt, new Callback() {

            // A field of the anonymous callback, so it exists only for this one request.
            private PersonDetailsBean.DataBean.MemberInfoBean pdBean;

            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {

                final String ResponsData = response.body().string();
                KLog.e("HK,个人信息列表,", "" + ResponsData);

                if (mActivity.isFinishing()) {  //判断页面是否已关闭
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(ResponsData)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");

                        }
                    });
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final PersonDetailsBean personDetailsBean = new Gson().fromJson(ResponsData, PersonDetailsBean.class);
                            if ("0".equals(personDetailsBean.getState())) {


                                pdBean = personDetailsBean.getData().getMemberInfo();

                                final String id = pdBean.getId();
                                // The member id is stored under "memberId" and committed
                                // synchronously before any screen opens.
                                editor.putString("memberId", id);
                                editor.commit();
                                //判断是否是共产党员
                                if (pdBean.getIsCommunist().equals("1")) {
                                    // Set once the membership flag has been read, so non-members
                                    // are also not queried again on later taps.
                                    hasPersonInformation = true;
                                    // Both flags are now true, so onItemClick opens screens
                                    // directly from here on without another request.
                                    isCommunist = true;

                                    // which still holds the tile tapped before the request; a
                                    // value that matches no branch opens nothing.
                                    if ("meeting".equals(which)) {
                                        Intent intent = new Intent(OrganizationLifeActivity.this, MeetingActivity.class);
                                        startActivity(intent);
                                    } else if ("study".equals(which)) {
                                        Intent intent = new Intent(OrganizationLifeActivity.this, StudyTrendsActivity.class);
                                        startActivity(intent);
                                    } else if ("people".equals(which)) {
                                        Intent intent = new Intent(OrganizationLifeActivity.this, PeopleCommentActivity.class);
                                        startActivity(intent);
                                    } else if ("answer".equals(which)) {
                                        Intent intent = new Intent(mActivity, TopicBankActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    }

                                } else {

                                    // Non-members see the welcome dialog now and on every later
                                    // tap, with no further request.
                                    hasPersonInformation = true;
                                    showDialog(true);
                                }
                                hide();
                            } else {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(personDetailsBean.getMessage());

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // A parse or field error, such as a missing membership flag, only
                            // hides the loading indicator; the user sees nothing else.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                }
                            });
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
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 创建自己的holder,用这个class类继承HolderCreator
     */
    static class ImageHolderCreator implements HolderCreator{
        @Override
        public View createView(Context context, final int position, final Object s) {
            // The banner calls this once per page with that page's entry of lundata as s; FIT_XY
            // stretches the image to fill the page without keeping its aspect ratio.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Glide loads the URL string directly, with no placeholder or error image, so a failed
            // load leaves the page blank.
            Glide.with(context).load(s)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return imageView;
        }
    }

}
