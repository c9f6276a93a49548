/*
 * Shows a list of yearly mutual-evaluation rounds fetched from the server, and lets the user open
 * a year's results or start the current year's evaluation. initView fires two independent
 * asynchronous POSTs. getCanEvaluate uses the response state to decide whether the publish button
 * is visible and records that in hideYear. getYear fills yearList, which the inner adapter reads
 * directly for its rows. Network callbacks run off the main thread, so each checks isFinishing and
 * posts view and field updates through runOnUiThread. Returning from the evaluation screen with
 * result 11 re-runs getYear.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 党员互评列表页
 * */
public class EvaluateBothActivity extends BaseActivity {
    TextView titleBack;
    TextView titleTv;
    TextView tvPublish;
    RecyclerView rvEvaluateBoth;
    /**
     * Starts empty, so the list shows no rows until getYear succeeds. getYear replaces it
     * wholesale rather than mutating it, and the adapter reads it on every bind and click.
     */
    private List<commentYear.DataBean.YearListBean> yearList = new ArrayList<>();
    private Activity mActivity = this;
    private SharedPreferences sharedPreferences;
    /**
     * True when the server answers state "0", which hides the publish button. It is passed to the
     * results screen as the "hide" extra and stays false until getCanEvaluate's response is
     * handled.
     */
    private boolean hideYear;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_evaluate_both;
    }

    @Override
    public void initView() {
        // This show() is paired with the hide() calls in getYear's callbacks.
        show();
        // Must be assigned before getCanEvaluate, which reads the stored phone from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        titleTv.setText("党员互评");
        tvPublish.setText("本年度互评");
        // Stays hidden until getCanEvaluate's response allows it, so the button never flashes
        // visible.
        tvPublish.setVisibility(View.GONE);
        getCanEvaluate();
        // Created before getYear starts, because getYear's callback calls notifyDataSetChanged on
        // it.
        adapter = new EvaluateBothAdapter();
        rvEvaluateBoth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvEvaluateBoth.setAdapter(adapter);
        getYear();
    }

    private void getCanEvaluate() {
        Map<String, String> allmap = new HashMap<>();
        allmap.put("memberPhone", sharedPreferences.getString("phone", ""));
        // The parameters pass through EnDEcryPtionUtil.ENcry before posting. The phone is an empty
        // string if none is stored.
        Map<String, String> map = EnDEcryPtionUtil.ENcry(allmap);

        OkHttpUtils.postKeyValuePairAsync(ConVers.judgeCanEvaluateBoth, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // UI work is posted only while the activity is alive; otherwise the late callback
                // is just logged.
                if (mActivity != null && !mActivity.isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("网络连接不可用");
                        }
                    });
                } else {
                    KLog.d("已结束收到回调");
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();

                KLog.d("获取是否已年度评议" + string);

                // The body has already been read above, so it is consumed even when the activity
                // is closing.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Utils.ifServiceError screens the raw body before any JSON parsing.
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // optString gives an empty string when state is absent, which falls to the
                    // else branch and shows the button.
                    final String state = jsonObject.optString("state");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("0".equals(state)) {
                                hideYear = true;
                                tvPublish.setVisibility(View.GONE);
                            } else {
                                hideYear = false;
                                tvPublish.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A malformed body is only logged, which leaves the button hidden and hideYear
                    // false.
                    e.printStackTrace();
                }
            }
        });
    }

    private void getYear() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Uses the same failure and finishing checks as getCanEvaluate, but every path that ends
        // the request also calls hide().
        OkHttpUtils.postKeyValuePairAsync(ConVers.getCommentYear, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                        }
                    });
                } else {
                    KLog.d("已结束收到回调");
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                KLog.d("获取年份成功" + string);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                final commentYear commentYear;
                try {
                    // Gson maps the body onto commentYear. A JSON syntax error gets the same
                    // server-error toast as ifServiceError.
                    commentYear = new Gson().fromJson(string, commentYear.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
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
                        // Here state "0" means success: yearList is swapped for the server's list
                        // and the adapter redraws. Any other state toasts the server's message,
                        // and hide() runs either way.
                        if ("0".equals(commentYear.getState())) {
                            yearList = commentYear.getData().getYearList();
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(commentYear.getMessage());
                        }
                        hide();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The view binder routes clicks from both title_back and tv_publish here, and the view id
     * picks the action.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_publish:
                // Request code 10 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(mActivity, YearEvaluateActivity.class), 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 with result 11 reloads. For example, backing out with RESULT_CANCELED
        // (0) leaves the list unchanged.
        if (requestCode == 10 && resultCode == 11) {
            KLog.e("接收到从年度互评返回");
            getYear();
        }
    }

    private EvaluateBothAdapter adapter;

    /**
     * Looks up the row's title, date and clickable container once for each created holder, so
     * binding only sets values.
     */
    class EvaluateBothViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;
        LinearLayout item;

        public EvaluateBothViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }


    /**
     * Reads the activity's yearList field directly, so a list replaced by getYear shows once
     * notifyDataSetChanged runs.
     */
    private class EvaluateBothAdapter extends RecyclerView.Adapter<EvaluateBothViewHolder> {
        @Override
        public EvaluateBothViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EvaluateBothViewHolder(getLayoutInflater().inflate(R.layout.rv_item_evaluate_both, parent, false));
        }

        @Override
        public void onBindViewHolder(EvaluateBothViewHolder holder, final int position) {
            // The title is the year followed by a fixed suffix, so year "2021" shows as
            // "2021年度互评".
            holder.title.setText(yearList.get(position).getYear() + "年度互评");
            holder.time.setText(yearList.get(position).getCreateDate());
            // The listener captures position at bind time but reads yearList and hideYear when
            // clicked, so it passes the current hideYear value.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EvaluateBothActivity.this, EvaluateBothResultActivity.class);
                    intent.putExtra("year", yearList.get(position).getYear());
                    intent.putExtra("hide", hideYear);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return yearList.size();
        }
    }

    /**
     * Gson model of the year-list response: state and message, plus data.yearList, where each
     * entry holds year and createDate strings.
     */
    private class commentYear {

        private String state;
        private String message;
        private DataBean data;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {
            private List<YearListBean> yearList;

            public List<YearListBean> getYearList() {
                return yearList;
            }

            public void setYearList(List<YearListBean> yearList) {
                this.yearList = yearList;
            }

            public class YearListBean {

                private String year;
                private String createDate;

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }
            }
        }
    }

}
