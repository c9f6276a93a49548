/*
 * Lists the point-earning records of the member whose phone arrives in the intent, one page at a
 * time. getIntegralRecord posts the encrypted request for page pageNum. The response is read on
 * the OkHttp thread, then parsed and applied on the UI thread, where a successful page is appended
 * to allData and pageNum advances. Load-more repeats the request for the next page until the
 * server reports no more records. Each row shows the kind of action, its date and the points
 * earned, and tapping a row repeats the amount in a toast.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.IntegralRecordBean;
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

public class IntegralRecordActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    TextView titleBack;
    TextView titleTv;
    RecyclerView rvRecord;
    private IntegralMenuAdapter adapter;
    /**
     * Zero-based page index. It advances only after a successful page, so failures retry the same
     * page.
     */
    int pageNum = 0;
    /**
     * Holds only the most recent page. The adapter reads allData, which accumulates every page.
     */
    List<IntegralRecordBean.DataBean.PointRecordListBean> list = new ArrayList<>();
    List<IntegralRecordBean.DataBean.PointRecordListBean> allData = new ArrayList<>();
    private String phone;
    private Activity mActivity = this;

    @Override
    public void initView() {
        // Every branch of the request callbacks hides this indicator, except when the activity is
        // already finishing.
        show();
        titleTv.setText("积分记录");
        // getStringExtra gives null if the caller omitted the extra, and that value is sent as
        // memberPhone unchanged.
        phone = getIntent().getStringExtra("phone");

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                getIntegralRecord();
            }
        });
    }

    @Override
    public void initData() {
        // The request starts before the adapter is created. The adapter is used only inside the
        // runnable that the callback posts to the UI thread.
        getIntegralRecord();
        adapter = new IntegralMenuAdapter();
        rvRecord.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvRecord.setAdapter(adapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_integral_record;
    }

    private void getIntegralRecord() {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("memberPhone", phone);
        // An empty pointState is sent with every page.
        requestData.put("pointState", "");
        requestData.put("pageNum", String.valueOf(pageNum));
        KLog.e("测试输出", "phone:" + phone);
        Map<String, String> map = EnDEcryPtionUtil.ENcry(requestData);
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyIntegralRecord, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                KLog.d("积分记录" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接不可用");
                        refreshLayout.finishLoadMore();
                        hide();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.d("获取积分记录" + string);
                // Once the activity is finishing, the response is dropped and no UI work is
                // posted.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                            refreshLayout.finishLoadMore();
                            hide();
                        }
                    });
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing happens here on the UI thread, unlike the error check above.
                        IntegralRecordBean integralRecordBean = new Gson().fromJson(string, IntegralRecordBean.class);
                        if ("0".equals(integralRecordBean.getState())) {
                            hide();
                            list = integralRecordBean.getData().getPointRecordList();
                            // list is replaced by the new page, which appendData then copies into
                            // allData.
                            adapter.appendData(list);
                            pageNum++;
                            refreshLayout.finishLoadMore();
                        } else {
                            hide();
                            if ("无对应积分记录".equals(integralRecordBean.getMessage())) {
                                // For example, if the very first request (pageNum 0) finds
                                // nothing, the user is told they have no points yet. After two
                                // loaded pages pageNum is 2, and the list simply stops loading
                                // more.
                                if (pageNum==0) {
                                    showToast("您还没有获取过积分");
                                }
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                showToast(integralRecordBean.getMessage());
                                refreshLayout.finishLoadMore();
                            }

                        }
                    }
                });
            }
        });
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled here by the generated view binder. The layout must already
        // hold every required id, or the binder's lookup fails.
        ButterKnife.bind(this);
    }

    class IntegralMenuViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_bac;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_count;

        public IntegralMenuViewHolder(View itemView) {
            super(itemView);
            rl_bac = (RelativeLayout) itemView.findViewById(R.id.rl_bac);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    class IntegralMenuAdapter extends RecyclerView.Adapter<IntegralMenuViewHolder> {


        @Override
        public IntegralMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and attachToRoot false gives the item the parent's layout
            // params without adding it to the parent.
            LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
            View inflate = layoutInflater.inflate(R.layout.rv_item_integral_cecord, parent, false);
            IntegralMenuViewHolder integralMenuViewHolder = new IntegralMenuViewHolder(inflate);
            return integralMenuViewHolder;
        }

        @Override
        public void onBindViewHolder(IntegralMenuViewHolder holder, final int position) {
            // pointType "0" to "6" maps to an action label: reading an article, joining an
            // activity, posting a study update, commenting, saving, sharing or answering
            // questions. Anything else, null included, becomes 未知.
            String pointType = allData.get(position).getPointType();
            final String type;
            if ("0".equals(pointType)) {
                type = "阅读文章";
            } else if ("1".equals(pointType)) {
                type = "参加活动";
            } else if ("2".equals(pointType)) {
                type = "发布学习动态";
            } else if ("3".equals(pointType)) {
                type = "评论";
            } else if ("4".equals(pointType)) {
                type = "收藏";
            } else if ("5".equals(pointType)) {
                type = "分享";
            } else if ("6".equals(pointType)) {
                type = "答题";
            } else {
                type = "未知";
            }
            holder.tv_title.setText(type);
            holder.tv_time.setText(allData.get(position).getCreateDate());
            // Points are always shown with a leading plus sign.
            holder.tv_count.setText("+" + allData.get(position).getPointNum());

            holder.rl_bac.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, and the click reads allData at
                    // that index.
                    showToast(type + "获取积分" + allData.get(position).getPointNum());
                }
            });
        }


        public void appendData(List<IntegralRecordBean.DataBean.PointRecordListBean> a) {
            allData.addAll(a);
            // Every row is refreshed after each append.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return allData.size();
        }
    }
}
