/*
 * Shows a user's record list page by page in a RecyclerView, fetched from the server. initView
 * sets the title and back action, and initData reads the user id from the intent, attaches
 * MyAdapter and requests page 1. A scroll listener then asks for the next page as the end of the
 * list comes into view. getHCConsumeExchangeDetails posts the request, and its callbacks pass
 * every view and list change to runOnUiThread, appending each non-empty page to the shared list
 * that the adapter reads.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.MealShopRecordBean;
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

import org.json.JSONObject;

public class MealShopRecordActivity extends BaseActivity {

    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.title_back)
    TextView imgBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Last page whose rows were appended. Only the response handler advances it, when a page
     * returns rows, so a failed or empty request leaves it unchanged and the next scroll asks for
     * the same page number again.
     */
    int currentPage = 1;
    MealShopRecordBean recordBean;
    /**
     * Item count recorded when the last load was seen to finish. The scroll listener waits until
     * the list grows past this count before it can request again.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so the listener cannot request page 2 until page 1's rows have grown the list
     * beyond previousTotal.
     */
    private boolean loading = true;
    MyAdapter myAdapter;
    String userId;
    /**
     * Rows of every loaded page in arrival order. MyAdapter reads it directly, and the code
     * changes it only inside runOnUiThread blocks, followed by notifyDataSetChanged.
     */
    List<MealShopRecordBean.Data.HcConsumeExchangeDetailsByCardNo> list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    long lastOnClickTime[] = new long[3];

    @Override
    public int getLayoutResID() {
        return R.layout.activity_meal_shop_record;
    }

    @Override
    public void initView() {
        // getHCConsumeExchangeDetails reads the member number, uuid and phone from these
        // preferences, so they must be set before the first request is built.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        titleTv.setText("消费记录");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            // When no extras are present, userId stays null. Concatenating with "" turns a missing
            // strFlag into the text "null", and the request then sends that text.
            userId = getIntent().getExtras().getString("strFlag") + "";
        }

        myAdapter = new MyAdapter();
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rv_shops.setLayoutManager(linearLayoutManager);
        rv_shops.setAdapter(myAdapter);
        currentPage = 1;
        // The dialog is closed by hide() in the failure, server-error, response and exception
        // branches.
        showDialog();
        getHCConsumeExchangeDetails(currentPage);

        rv_shops.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Once the item count exceeds previousTotal, the earlier request counts as done
                // and the new count is recorded.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 20 items, 8 attached children and first visible position 12, 20 -
                // 8 = 12 <= 12, so the next page is requested. loading then stays true until the
                // count passes 20.
                if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                    // currentPage here is the activity field, so this asks for the page after the
                    // last one that returned rows.
                    getHCConsumeExchangeDetails(currentPage + 1);
                    KLog.e("shuai", "加载更多1");
                    loading = true;
                }
            }
        });
    }

    /**
     * 获取用户消费记录
     */
    public void getHCConsumeExchangeDetails(int currentPage) {
        // The parameter shadows the field, and the field changes only when this page returns rows.
        // Preference values and userId are added as strings, and the whole map goes through
        // EnDEcryPtionUtil.ENcry before it is posted.
        Map<String, String> params = new HashMap<>();
        params.put("memberNumber", sharedPreferences.getString("num", "") + "");
        params.put("uuid", sharedPreferences.getString("uuid", "") + "");
        params.put("memberPhone", sharedPreferences.getString("phone", "") + "");
        params.put("userId", userId + "");
        params.put("curPage", currentPage + "");
        EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getHCConsumeExchangeDetails, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Failures that Utils.isCancelRequest recognises return without touching the
                // dialog or showing a toast.
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                KLog.i("getHCConsumeExchangeDetails失败：" + e.getMessage());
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
                try {
                    // The body is read and logged before the isFinishing check, so a response that
                    // arrives after the screen closes is still logged and then dropped.
                    final String string = response.body().string();
                    KLog.i("结果：" + string);
                    if (mActivity.isFinishing()) {
                        KLog.d("已结束收到回调");
                        return;
                    }
                    // This check runs before any JSON parsing, so a response flagged by
                    // Utils.ifServiceError never reaches JSONObject.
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
                    // A missing "message" key makes getString throw a JSONException, which the
                    // catch below turns into the generic failure toast. Code inside the posted
                    // runnables runs later and is outside that try.
                    final String message = new JSONObject(string).getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            // A response flagged by Utils.isNeedReLogin opens LoginActivity with
                            // strFlag "quit" and the server message. NEW_TASK | CLEAR_TASK removes
                            // the existing task, so back navigation cannot return here.
                            if (Utils.isNeedReLogin(string)) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("strFlag", "quit");
                                bundle.putString("toastMsg", message);
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                recordBean = new Gson().fromJson(string, MealShopRecordBean.class);
                                // Only state "0" is treated as success; any other state shows the
                                // server's message.
                                if ("0".equals(recordBean.getState())) {
                                    if (myAdapter == null) {
                                        list.clear();
                                        myAdapter = new MyAdapter();
                                        rv_shops.setLayoutManager(linearLayoutManager);
                                        rv_shops.setAdapter(myAdapter);
                                    }
                                    // A null data object or a null row list leaves the screen
                                    // unchanged and shows no toast.
                                    if (recordBean.getData() != null && recordBean.getData().getHcConsumeExchangeDetailsByCardNo() != null) {
                                        if (recordBean.getData().getHcConsumeExchangeDetailsByCardNo().size() > 0) {
                                            MealShopRecordActivity.this.currentPage = currentPage;
                                            // Rows are appended to the existing list, so pages
                                            // accumulate in request order.
                                            list.addAll(recordBean.getData().getHcConsumeExchangeDetailsByCardNo());
                                            myAdapter.notifyDataSetChanged();
                                        } else if (currentPage == 1) {
                                            showToast("无更多数据");
                                        }
                                    }
                                } else {
                                    showToast("" + recordBean.getMessage());
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("获取失败");
                        }
                    });
                }
            }
        }, TAG);
    }

    /**
     * Has no data of its own and reads the activity's list, so each change to list needs a notify
     * call before it shows.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_meal_shop_record, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MealShopRecordBean.Data.HcConsumeExchangeDetailsByCardNo hcConsumeExchangeDetailsByCardNo = list.get(position);
            if (hcConsumeExchangeDetailsByCardNo != null) {
                // Empty amounts show "¥0.00" instead of a bare sign; other values are prefixed as
                // they are, so "12.5" shows as "¥12.5".
                if (TextUtils.isEmpty(hcConsumeExchangeDetailsByCardNo.getBalance())) {
                    holder.tv_balanace.setText("¥0.00");
                } else {
                    holder.tv_balanace.setText("¥" + hcConsumeExchangeDetailsByCardNo.getBalance());
                }

                if (TextUtils.isEmpty(hcConsumeExchangeDetailsByCardNo.getMemberBalance())) {
                    holder.tv_spend_money.setText("¥0.00");
                } else {
                    holder.tv_spend_money.setText("¥" + hcConsumeExchangeDetailsByCardNo.getMemberBalance());
                }

                // Concatenating with "" displays a null name or date as the text "null" instead of
                // throwing.
                holder.tv_getmoney_shop.setText(hcConsumeExchangeDetailsByCardNo.getUserName() + "");
                holder.tv_spend_time.setText(hcConsumeExchangeDetailsByCardNo.getRecordAddDate() + "");
            }

        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * The four text views are looked up once per inflated row, so rebinding does not search
         * the view hierarchy again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_balanace;
            private final TextView tv_getmoney_shop;
            private final TextView tv_spend_time;
            private final TextView tv_spend_money;

            public ViewHolder(View convertView) {
                super(convertView);
                tv_balanace = (TextView) convertView.findViewById(R.id.tv_balanace);
                tv_getmoney_shop = (TextView) convertView.findViewById(R.id.tv_getmoney_shop);
                tv_spend_time = (TextView) convertView.findViewById(R.id.tv_spend_time);
                tv_spend_money = (TextView) convertView.findViewById(R.id.tv_spend_money);
            }
        }
    }
}
