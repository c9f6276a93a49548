/*
 * Shows a paged list of either self-evaluations or thought reports for the current member, with
 * the mode chosen by the "tag" intent extra. initView sets the mode flag, title, endpoint,
 * RecyclerView and load-more listener, and then initData asks for the first page. Each fetch posts
 * the phone and page number through EnDEcryPtionUtil.ENcry, parses the reply on the callback
 * thread, and then on the UI thread appends the rows to the list for the current mode and advances
 * currentPage. The adapter reads the same report flag to pick its backing list, shows up to three
 * thumbnails per row and opens a detail screen on tap. EventBus refresh messages reset the page
 * and list and reload from page 0.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EvaluateSelfBean;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.ReportListBean;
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

import org.greenrobot.eventbus.Subscribe;

public class EvaluateSelfActivity extends BaseActivity {


    /**
     * Held so that network callbacks can check isFinishing, and used as the context for intents
     * and scene transitions.
     */
    Activity mActivity = this;
    TextView titleBack;
    TextView titleTv;
    RecyclerView rvSelf;
    SmartRefreshLayout refreshLayout;
    TextView tvPublish;
    /**
     * "evaluate" selects self-evaluation mode and "report" selects report mode; any other value
     * leaves report false and url null.
     */
    private String tag;
    /**
     * The next page to request. It starts at 0 and is advanced only after a page arrives with
     * state "0"; for example, after two successful loads the next request sends pageNum "2".
     * refreshList sets it back to 0.
     */
    private int currentPage = 0;

    private String url;

    /**
     * Only one of these two lists is filled, the one that matches report; the adapter reads from
     * the same one.
     */
    private List<ReportListBean.DataBean.MyThoughtReportListBean> reportListBean = new ArrayList<>();
    private List<EvaluateSelfBean.DataBean.ExamineContentListBean> selfListBean = new ArrayList<>();

    private EvaluateSelfAdapter adapter;
    /**
     * A single list reused by every row tap, cleared before each fill and then passed to the
     * detail screen.
     */
    private ArrayList<String> pictures=new ArrayList<>();

    /**
     * The mode flag that decides which endpoint is fetched, which list backs the adapter and which
     * fields each row shows.
     */
    private boolean report=false;
    @Override
    public void initView() {
        // Shows the loading state before the first fetch; every callback branch calls hide() to
        // end it.
        show();
        tag = getIntent().getStringExtra("tag");
        if ("evaluate".equals(tag)) {
            report=false;
            titleTv.setText("自我评价");
            // Appending "" turns the value into a String for url.
            url=ConVers.getMySelfEvaluate+"";
        } else if ("report".equals(tag)) {
            report=true;
            titleTv.setText("思想汇报");
            url=ConVers.getMyReportList;
        }
        tvPublish.setText("上传");
        adapter = new EvaluateSelfAdapter();
        rvSelf.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSelf.setAdapter(adapter);
        // Pull-down refresh is turned off, so paging only moves forward through load-more; a full
        // reload comes only through refreshList.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (report)
                    getMyReportList();
                else
                    getMyEvaluateList();
            }
        });
    }

    @Override
    public void initData() {
        // Loads page 0, since currentPage is still 0 at this point.
        if (report)
            getMyReportList();
        else
            getMyEvaluateList();
    }

    private void getMyReportList() {
        Map<String, String> parms = new HashMap<>();
        // The member is identified by the phone saved in sharedPreferences, which falls back to an
        // empty string when unset.
        parms.put("memberPhone", sharedPreferences.getString("phone", ""));
        parms.put("pageNum", currentPage + "");
        // The server receives the map returned by ENcry, not the raw parameters.
        Map<String, String> params = EnDEcryPtionUtil.ENcry(parms);
        OkHttpUtils.postKeyValuePairAsync(url, params, new com.squareup.okhttp.Callback() {
          
            @Override
            public void onFailure(Request request, IOException e) {
                // The callback runs off the UI thread and may arrive after the screen has closed;
                // in that case the reply is dropped.
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                // View and toast updates are posted to the UI thread because OkHttp delivers
                // callbacks on a background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        // finishLoadMore is called only while load-more is active, because the
                        // first page is shown through show()/hide() and not through the load-more
                        // footer.
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, so it is kept in states for logging, the error
                // check and parsing.
                String states = response.body().string();
                KLog.d("获取" + tag + "列表"+currentPage + states);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                // When Utils.ifServiceError flags the body, the loading state ends with a generic
                // toast and nothing is parsed.
                if (Utils.ifServiceError(states)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                        }
                    });
                    return;
                }
                // Gson parsing runs on the callback thread, so only the finished bean is handed to
                // the UI thread.
                final ReportListBean bean = new Gson().fromJson(states, ReportListBean.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // State "0" is success. The page is appended first, then currentPage goes
                        // up, so the next load-more asks for the following page; for example, a
                        // page 0 reply leaves currentPage at 1.
                        if ("0".equals(bean.getState())) {
                            List<ReportListBean.DataBean.MyThoughtReportListBean> data = bean.getData().getMyThoughtReportList();
                            KLog.d("列表长度" + data.size());

                            adapter.appendData(data);
                            hide();
                            currentPage++;
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                        } else {
                            // This server message is treated as the end of the data. No toast is
                            // shown, currentPage stays the same, and the footer is marked as
                            // having no more data so that further pulls stop.
                            if ("无对应记录".equals(bean.getMessage())) {
                                hide();
                                if (refreshLayout.isLoading()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            } else {

                                // Any other failure shows the server's message, and load-more
                                // stays available so the same page can be retried.
                                showToast(bean.getMessage());
                                hide();
                                if (refreshLayout.isLoading()) {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }

                    }
                });

            }
        });
    }

    /**
     * Works like getMyReportList, but also sends evaluatorType "0" and parses the reply as
     * EvaluateSelfBean, reading its examine content list.
     */
    private void getMyEvaluateList() {
        Map<String, String> parms = new HashMap<>();
        parms.put("memberPhone", sharedPreferences.getString("phone", ""));
        parms.put("pageNum", currentPage + "");
        parms.put("evaluatorType","0");
        Map<String, String> params = EnDEcryPtionUtil.ENcry(parms);
        OkHttpUtils.postKeyValuePairAsync(url, params, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String states = response.body().string();
                KLog.d("获取" + tag + "列表"+currentPage + states);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                if (Utils.ifServiceError(states)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                        }
                    });
                    return;
                }
                final EvaluateSelfBean bean = new Gson().fromJson(states, EvaluateSelfBean.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(bean.getState())) {
                            List<EvaluateSelfBean.DataBean.ExamineContentListBean> data = bean.getData().getExamineContentList();
                            KLog.d("列表长度" + data.size());

                            adapter.appendData(data);
                            hide();
                            currentPage++;
                            if (refreshLayout.isLoading())
                                refreshLayout.finishLoadMore();
                        } else {
                            if ("无对应记录".equals(bean.getMessage())) {
                                hide();
                                if (refreshLayout.isLoading()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            } else {

                                showToast(bean.getMessage());
                                hide();
                                if (refreshLayout.isLoading()) {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }

                    }
                });

            }
        });
    }

    /**
     * Handles refresh messages by their text. Each message resets only its own list and page, then
     * reloads from page 0. The adapter is notified on clearing and again when appendData runs on
     * the reply.
     */
    @Subscribe
    public void refreshList(EventStrBean event) {
        if ("刷新思想汇报".equals(event.getMessage())) {
            // The page is reset before the fetch so that the request asks for page 0, and the list
            // is cleared so the first page is not appended after the old rows.
            currentPage = 0;
            reportListBean.clear();
            adapter.notifyDataSetChanged();
            getMyReportList();
        } else if ("刷新自我评价".equals(event.getMessage())) {
            currentPage = 0;
            selfListBean.clear();
            adapter.notifyDataSetChanged();
            getMyEvaluateList();
        }
    }

    /**
     * Called through the view binder for the back and publish views. Back closes this screen;
     * publish opens PublishMyEvaluateActivity with the same tag so the upload screen knows which
     * mode it is in.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_publish:
                Intent intent = new Intent(mActivity, PublishMyEvaluateActivity.class);
                intent.putExtra("tag", tag);
                showSlideStart(intent);
                break;
        }
    }

    /**
     * Every method here branches on report, so the list it reads in onBindViewHolder, getItemCount
     * and appendData is always the same one.
     */
    class EvaluateSelfAdapter extends RecyclerView.Adapter<EvaluateSelfViewHolder> {
        @Override
        public EvaluateSelfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params but not attached to it,
            // because RecyclerView attaches rows itself.
            return new EvaluateSelfViewHolder(getLayoutInflater().inflate(R.layout.rv_item_evaluate_self, parent, false));
        }

        @Override
        public void onBindViewHolder(final EvaluateSelfViewHolder holder, final int position) {
            // The row icon depends only on the mode, not on the item.
            if(report){
                holder.type.setImageResource(R.mipmap.thought_report);
            }else{
                holder.type.setImageResource(R.mipmap.evaluate_self);
            }
            if (report) {
                holder.title.setText(reportListBean.get(position).getReserve1());
                holder.time.setText(reportListBean.get(position).getCreateDate());
                String reportPictureurl = reportListBean.get(position).getReportPictureurl();
                // The field holds comma-separated relative paths. An empty string would split into
                // one empty element, so it is mapped to zero entries instead; "a.jpg,b.jpg" gives
                // two entries.
                String[] strings = reportPictureurl.isEmpty() ? new String[0] : reportPictureurl.split(",");
                ImageView[] imageViews = {holder.v1, holder.v2, holder.v3};
                // At most the first three paths are loaded into v1 to v3. Any further paths are
                // not shown in the row, but the tap handler still passes them all to the detail
                // screen.
                if (strings.length <= 3) {
                    for (int i = 0; i < strings.length; i++) {
                        // The regex "\\\\" matches one backslash, so a path such as img\x.jpg
                        // becomes img/x.jpg before it is joined to baseHttp.
                        if(strings[i].contains("\\")){
                            strings[i]=strings[i].replaceAll("\\\\","/");
                        }
                        // The URL is ConVers.baseHttp, then "/", then the path. A failed load
                        // shows default_image.
                        Glide.with(EvaluateSelfActivity.this).load(ConVers.baseHttp + "/" + strings[i]).error(R.mipmap.default_image).into(imageViews[i]);
                        KLog.d("思想汇报Glide加载的图片路径" + ConVers.baseHttp + "/" + strings[i]);
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        if(strings[i].contains("\\")){
                            strings[i]=strings[i].replaceAll("\\\\","/");
                        }
                        Glide.with(EvaluateSelfActivity.this).load(ConVers.baseHttp + "/" + strings[i]).error(R.mipmap.default_image).into(imageViews[i]);
                        KLog.d("思想汇报Glide加载的图片路径" + ConVers.baseHttp + "/" + strings[i]);
                    }
                }
                // reset visibility left over from a recycled holder
                holder.img.setVisibility(View.VISIBLE);
                holder.v1.setVisibility(View.VISIBLE);
                holder.v2.setVisibility(View.VISIBLE);
                holder.v3.setVisibility(View.VISIBLE);
                // The count sets visibility. With 0 paths the whole strip is hidden; with 1 only
                // v1 stays; with 2, v1 and v2 stay. INVISIBLE keeps the space of the empty slots,
                // so the thumbnails keep their positions.
                if (strings.length == 0) {
                    holder.img.setVisibility(View.GONE);
                } else if (strings.length == 1) {
                    holder.v2.setVisibility(View.INVISIBLE);
                    holder.v3.setVisibility(View.INVISIBLE);
                } else if (strings.length == 2) {
                    holder.v3.setVisibility(View.INVISIBLE);
                } else {
                    holder.v1.setVisibility(View.VISIBLE);
                    holder.v2.setVisibility(View.VISIBLE);
                    holder.v3.setVisibility(View.VISIBLE);
                    KLog.d("思想汇报列表图片长度大于等于3");
                }
                // The listener keeps the position from this bind and reads the list again at tap
                // time, so the data passed is what the list holds when tapped.
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the full list of URLs, with the same backslash rule as above and
                        // no three-image limit.
                        String reportPictureurl = reportListBean.get(position).getReportPictureurl();
                        String[] strings = reportPictureurl.isEmpty() ? new String[0] : reportPictureurl.split(",");
                        pictures.clear();
                        for (int i = 0; i < strings.length; i++) {
                            if(strings[i].contains("\\")){
                                strings[i]=strings[i].replaceAll("\\\\","/");
                            }
                            pictures.add(ConVers.baseHttp + "/" + strings[i]);
                        }
                        Intent intent = new Intent(EvaluateSelfActivity.this, MyEvaluateDetailActivity.class);
                        KLog.d("跳转"+tag+"详情页携带的图片"+pictures.toString());
                        intent.putStringArrayListExtra("pictures", pictures);
                        intent.putExtra("title", reportListBean.get(position).getReserve1());
                        intent.putExtra("time", reportListBean.get(position).getCreateDate());
                        // This tag extra is a display label for the detail screen, not this
                        // activity's "evaluate"/"report" tag.
                        intent.putExtra("tag", "思想汇报");

                        // From API 21 the title and time views are shared with the detail screen
                        // under their transition names; older versions start it without the
                        // animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Pair pair1 = new Pair<>((holder.title), ViewCompat.getTransitionName((holder.title)));
                            Pair pair2 = new Pair<>((holder.time), ViewCompat.getTransitionName((holder.time)));
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, pair1, pair2);
                            ActivityCompat.startActivity(mActivity, intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                    }
                });
            } else {
                // The self-evaluation branch uses getReserve3 as the title and
                // getPersonalSummaryUrl for the images; the splitting, three-image limit and
                // visibility rules match the report branch.
                holder.title.setText(selfListBean.get(position).getReserve3());
                holder.time.setText(selfListBean.get(position).getCreateDate());
                String personalSummaryUrl = selfListBean.get(position).getPersonalSummaryUrl();
                String[] strings = personalSummaryUrl.isEmpty() ? new String[0] : personalSummaryUrl.split(",");
                ImageView[] imageViews = {holder.v1, holder.v2, holder.v3};
                if (strings.length <= 3) {
                    for (int i = 0; i < strings.length; i++) {
                        if(strings[i].contains("\\")){
                            strings[i]=strings[i].replaceAll("\\\\","/");
                        }
                        Glide.with(EvaluateSelfActivity.this).load(ConVers.baseHttp + "/" + strings[i]).error(R.mipmap.default_image).into(imageViews[i]);
                        KLog.d("思想汇报Glide加载的图片路径" + ConVers.baseHttp + "/" + strings[i]);
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        if(strings[i].contains("\\")){
                            strings[i]=strings[i].replaceAll("\\\\","/");
                        }
                        Glide.with(EvaluateSelfActivity.this).load(ConVers.baseHttp + "/" + strings[i]).error(R.mipmap.default_image).into(imageViews[i]);
                        KLog.d("思想汇报Glide加载的图片路径" + ConVers.baseHttp + "/" + strings[i]);
                    }
                }
                // reset visibility left over from a recycled holder
                holder.img.setVisibility(View.VISIBLE);
                holder.v1.setVisibility(View.VISIBLE);
                holder.v2.setVisibility(View.VISIBLE);
                holder.v3.setVisibility(View.VISIBLE);
                if (strings.length == 0) {
                    holder.img.setVisibility(View.GONE);
                } else if (strings.length == 1) {
                    holder.v2.setVisibility(View.INVISIBLE);
                    holder.v3.setVisibility(View.INVISIBLE);
                } else if (strings.length == 2) {
                    holder.v3.setVisibility(View.INVISIBLE);
                } else {
                    holder.v1.setVisibility(View.VISIBLE);
                    holder.v2.setVisibility(View.VISIBLE);
                    holder.v3.setVisibility(View.VISIBLE);
                    KLog.d("思想汇报列表图片长度大于等于3");
                }

                // Same as the report tap handler, but it reads selfListBean and sends its own
                // label as the tag.
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String reportPictureurl =selfListBean.get(position).getPersonalSummaryUrl();
                        String[] strings = reportPictureurl.isEmpty() ? new String[0] : reportPictureurl.split(",");
                        pictures.clear();
                        for (int i = 0; i < strings.length; i++) {
                            if(strings[i].contains("\\")){
                                strings[i]=strings[i].replaceAll("\\\\","/");
                            }
                            pictures.add(ConVers.baseHttp + "/" + strings[i]);
                        }
                        Intent intent = new Intent(EvaluateSelfActivity.this, MyEvaluateDetailActivity.class);
                        KLog.d("跳转"+tag+"详情页携带的图片"+pictures.toString());
                        intent.putStringArrayListExtra("pictures", pictures);
                        intent.putExtra("title", selfListBean.get(position).getReserve3());
                        intent.putExtra("time",  selfListBean.get(position).getCreateDate());
                        intent.putExtra("tag", "自我评价");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Pair pair1 = new Pair<>((holder.title), ViewCompat.getTransitionName((holder.title)));
                            Pair pair2 = new Pair<>((holder.time), ViewCompat.getTransitionName((holder.time)));
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, pair1, pair2);
                            ActivityCompat.startActivity(mActivity, intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                    }
                });
            }
        }


        /**
         * The list is untyped, so the caller must pass elements that match the current mode; they
         * are added to the matching list and every row is rebound.
         */
        public void appendData(List data) {
            if(report){
                reportListBean.addAll(data);
            }else {
                selfListBean.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * The count comes from the list for the current mode, so it is 0 until the first page is
         * appended.
         */
        @Override
        public int getItemCount() {
            if(report){
                return reportListBean.size();
            }
            return selfListBean.size();
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    class EvaluateSelfViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;
        ImageView v1;
        ImageView v2;
        ImageView v3;
        LinearLayout img;
        LinearLayout item;
        ImageView type;
        public EvaluateSelfViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            type = itemView.findViewById(R.id.iv_type);
            v1 = itemView.findViewById(R.id.iv_1);
            v2 = itemView.findViewById(R.id.iv_2);
            v3 = itemView.findViewById(R.id.iv_3);
            // img is the container for the three thumbnails; it is hidden when a row has no
            // images.
            img = itemView.findViewById(R.id.ll_img);
            item = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Returns the layout id this screen uses, so BaseActivity can inflate it.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.activity_evaluate_self;
    }
}
