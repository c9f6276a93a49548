/*
 * Shows the entries a meal allowance can be exchanged to, and sends one exchange request after the
 * user confirms. initData attaches the adapter and calls getUserInfoByMealChange, whose reply is
 * parsed into mealShopBean. The adapter reads that shared field both for its row count and for
 * whether each row's button is enabled. A confirmed tap calls exchange, which posts the request;
 * when the server answers state "0", it sets mealShopBean's state to "1" and refreshes, so every
 * button turns gray. Both request callbacks move all UI changes onto the main thread with
 * runOnUiThread.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selvelio.dzkxt.lg.bean.MealShopBean;
import com.selvelio.dzkxt.lg.customview.dialog.ExchangeStateDoalg;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MealExchangeActivity extends BaseActivity {

    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.title_back)
    TextView imgBack;
    @BindView(R.id.title_tv)
    TextView titleTv;

    MyAdapter myAdapter;
    /**
     * Last parsed server reply, null until getUserInfoByMealChange succeeds. State "0" makes the
     * rows clickable, "1" shows them disabled, and any other value (or null) shows no rows.
     */
    MealShopBean mealShopBean;
    SimpleDialog simpleDialog;
    /**
     * Blocks a second exchange while one is pending. It is cleared when exchange is sent and set
     * back on network failure, server error, parse error or a state "0" reply. Any other reply
     * leaves it false, so only the 20 second window in onYesClick allows a new send.
     */
    boolean isCanExchange = true;
    /**
     * Timestamps in milliseconds: index 0 throttles taps on a row's button, and index 1 records
     * when the last exchange request was sent.
     */
    long[] lastOnClickTime = new long[3];

    public int getLayoutResID() {
        return R.layout.activity_meal_exchange;
    }

    @Override
    public void initView() {
        // sharedPreferences must be set before either request method reads the stored num, uuid
        // and phone values from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        titleTv.setText("餐补兑换");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        myAdapter = new MyAdapter();
        // The adapter is attached before the request so the list exists, empty, while loading;
        // getItemCount returns 0 until mealShopBean is filled.
        rv_shops.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rv_shops.setAdapter(myAdapter);
        getUserInfoByMealChange();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_meal_exchange, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (mealShopBean != null && ("0".equals(mealShopBean.getState()) || "1".equals(mealShopBean.getState()))) {
                // position indexes the same list whose size getItemCount returned for state "0" or
                // "1".
                final MealShopBean.Data.DataBean bean = mealShopBean.getData().getList().get(position);
                if (bean != null){
                    holder.tv_shop_name.setText("" + bean.getUserName());
                    // The state applies to the whole reply: "0" enables every row, while "1"
                    // renders every row gray and disabled and sets no click listener.
                    if ("0".equals(mealShopBean.getState())){
                        holder.tv_exchange.setBackground(getResources().getDrawable(R.drawable.button_round_blue_50));
                        holder.tv_exchange.setEnabled(true);
                        holder.tv_exchange.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KLog.d("点击餐补兑换");
                                // Tap throttle example: with lastOnClickTime[0] at 5000, a tap at
                                // 5600 gives 600, which is not above 1000, so no dialog opens; a
                                // tap at 6100 gives 1100 and opens it. The timestamp only moves
                                // when a tap gets through.
                                if (System.currentTimeMillis() - lastOnClickTime[0] > 1000){
                                    lastOnClickTime[0] = System.currentTimeMillis();
                                    // simpleDialog is a field, so the yes and no handlers dismiss
                                    // whichever dialog was created last.
                                    simpleDialog = new SimpleDialog(mActivity, "温馨提示", "是否兑换餐补到" + bean.getUserName() +"\n\n");
                                    simpleDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
                                        @Override
                                        public void onNoClick() {
                                            simpleDialog.dismiss();
                                        }
                                    });
                                    simpleDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                                        @Override
                                        public void onYesClick() {
                                            // A request is sent if none is pending, or if the last
                                            // one was sent more than 20000 ms ago. Example:
                                            // pending since 10000, a confirm at 25000 gives 15000,
                                            // so nothing is sent; a confirm at 31000 gives 21000
                                            // and a new request goes out. The dialog is dismissed
                                            // in both cases.
                                            if (isCanExchange || (System.currentTimeMillis() - lastOnClickTime[1]) > 20000){
                                                lastOnClickTime[1] = System.currentTimeMillis();
                                                isCanExchange = false;
                                                // Concatenating with "" turns a null id or name into
                                                // the text "null" rather than a null map value; "3"
                                                // is passed as consumerMoney.
                                                exchange(bean.getId() + "", bean.getUserName() + "", "3");
                                            }
                                            simpleDialog.dismiss();
                                        }
                                    });
                                    simpleDialog.show();
                                }
                            }
                        });
                    }else{
                        holder.tv_exchange.setBackground(getResources().getDrawable(R.drawable.button_round_gray_50));
                        holder.tv_exchange.setEnabled(false);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the reply's list for state "0" or "1", and zero
            // otherwise, including before the first reply arrives.
            if (mealShopBean == null){
                return 0;
            }else if ("0".equals(mealShopBean.getState()) || "1".equals(mealShopBean.getState())){
                return mealShopBean.getData().getList().size();
            }else {
                return 0;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_shop_name;
            private final TextView tv_exchange;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
                tv_exchange = itemView.findViewById(R.id.tv_exchange);
            }
        }
    }

    /**
     * Posts one exchange for the chosen entry. Every callback path that reaches the main thread
     * calls hide to close the dialog opened by showDialog; the cancel path and the isFinishing
     * path return without calling hide.
     */
    public void exchange(String userId, String userName, String consumerMoney){
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberNumber", "" + sharedPreferences.getString("num",""));
        map.put("uuid", "" + sharedPreferences.getString("uuid",""));
        map.put("memberPhone", "" + sharedPreferences.getString("phone",""));
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("consumerMoney", consumerMoney);

        // ENcry runs after all fields are added and before the map is posted, so any key added
        // later would not pass through it.
        EnDEcryPtionUtil.ENcry(map);

        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.mealSupplementExchange, map,
                new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e){
                        // When Utils.isCancelRequest matches the error message, the callback
                        // returns without touching the UI or resetting isCanExchange.
                        if (Utils.isCancelRequest(e.getMessage())){
                            KLog.i("页面终止请求");
                            return;
                        }
                        e.printStackTrace();
                        KLog.i("exchange失败：" + e.getMessage());
                        // The dialog and the flag reset are posted with runOnUiThread so they run
                        // on the main thread rather than the callback's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                isCanExchange = true;
                                final ExchangeStateDoalg stateDoalg = new ExchangeStateDoalg(mActivity, "餐补兑换失败", false);
                                stateDoalg.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        stateDoalg.dismiss();
                                    }
                                });
                                stateDoalg.show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Response response) throws IOException{
                        try {
                            // The body is read once into json, which is then logged, checked and
                            // parsed from that same string.
                            final String json = response.body().string();
                            KLog.i("exchange结果：" + json);
                            // A reply that arrives after the activity has started finishing is
                            // dropped, so no dialog opens on a closing window.
                            if (mActivity.isFinishing()){
                                KLog.d("已结束收到回调");
                                return;
                            }
                            // Utils.ifServiceError is checked before parsing, so an error body
                            // takes the failure dialog path without reaching JSONObject.
                            if (Utils.ifServiceError(json)){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        isCanExchange = true;
                                        final ExchangeStateDoalg stateDoalg = new ExchangeStateDoalg(mActivity, "餐补兑换失败", false);
                                        stateDoalg.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                            @Override
                                            public void onImgClick() {
                                                stateDoalg.dismiss();
                                            }
                                        });
                                        stateDoalg.show();
                                    }
                                });
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws when a key is missing, which lands in the catch
                            // block and shows the generic failure dialog.
                            final String state = jsonObject.getString("state");
                            final String message = jsonObject.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // On a match, LoginActivity starts with strFlag "quit" and the
                                    // server message as toastMsg. NEW_TASK with CLEAR_TASK
                                    // replaces the whole task, so the user does not return to this
                                    // screen. isCanExchange is not reset on this path.
                                    if (Utils.isNeedReLogin(json)){
                                        Intent intent1 = new Intent(mActivity, LoginActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("strFlag", "quit");
                                        bundle1.putString("toastMsg", message);
                                        intent1.putExtras(bundle1);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent1);
                                    } else {
                                        // Only state "0" counts as success.
                                        if ("0".equals(state)){
                                            isCanExchange = true;
                                            final ExchangeStateDoalg stateDoalg1 = new ExchangeStateDoalg(mActivity, "餐补兑换成功", true);
                                            stateDoalg1.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                                @Override
                                                public void onImgClick() {
                                                    stateDoalg1.dismiss();
                                                }
                                            });
                                            stateDoalg1.show();
                                            // Marking the cached reply as state "1" and refreshing
                                            // makes every row render gray and disabled without a
                                            // new request.
                                            mealShopBean.setState("1");
                                            if (myAdapter != null){
                                                myAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // Any other state shows the server's own message in a
                                            // failure dialog and leaves isCanExchange false.
                                            final ExchangeStateDoalg stateDoalg = new ExchangeStateDoalg(mActivity, message, false);
                                            stateDoalg.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                                @Override
                                                public void onImgClick() {
                                                    stateDoalg.dismiss();
                                                }
                                            });
                                            stateDoalg.show();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception while reading or parsing ends here, including a
                            // JSONException; it resets isCanExchange so the user can try again.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    isCanExchange = true;
                                    final ExchangeStateDoalg stateDoalg = new ExchangeStateDoalg(mActivity, "餐补兑换失败", false);
                                    stateDoalg.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                        @Override
                                        public void onImgClick() {
                                            stateDoalg.dismiss();
                                        }
                                    });
                                    stateDoalg.show();
                                }
                            });
                        }
                    }
                }, TAG);
    }

    /**
     * Loads the list entries using the same stored member fields as exchange. It is first called
     * from initData, after myAdapter is attached.
     */
    public void getUserInfoByMealChange(){
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("memberNumber", "" + sharedPreferences.getString("num",""));
        map.put("uuid", "" + sharedPreferences.getString("uuid",""));
        map.put("memberPhone", "" + sharedPreferences.getString("phone",""));

        EnDEcryPtionUtil.ENcry(map);

        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getUserInfoByMealChange, map,
                new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e){
                        if (Utils.isCancelRequest(e.getMessage())){
                            KLog.i("页面终止请求");
                            return;
                        }
                        e.printStackTrace();
                        KLog.i("getUserInfoByMealChange失败：" + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure here also resets isCanExchange before the
                                // toast.
                                isCanExchange = true;
                                hide();
                                showToast("网络连接不可用");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Response response) throws IOException{
                        try {
                            final String json = response.body().string();
                            KLog.i("getUserInfoByMealChange结果：" + json);
                            if (mActivity.isFinishing()){
                                KLog.d("已结束收到回调");
                                return;
                            }
                            // A server error only shows a toast and leaves mealShopBean unchanged.
                            if (Utils.ifServiceError(json)){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast( "服务器异常");
                                    }
                                });
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(json);
                            // Only message is read with getString, so a reply without it throws
                            // and reaches the catch block, which shows a toast instead of the
                            // list.
                            final String message = jsonObject.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    if (Utils.isNeedReLogin(json)){
                                        Intent intent1 = new Intent(mActivity, LoginActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("strFlag", "quit");
                                        bundle1.putString("toastMsg", message);
                                        intent1.putExtras(bundle1);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent1);
                                    } else {
                                        // Gson replaces mealShopBean entirely, so the adapter
                                        // reads the new reply on the next notify.
                                        mealShopBean = new Gson().fromJson(json, MealShopBean.class);
                                        if ("0".equals(mealShopBean.getState()) || "1".equals(mealShopBean.getState())){
                                            // initData sets myAdapter before this request is sent;
                                            // if it is null, the else branch attaches a fresh
                                            // adapter and layout manager.
                                            if (myAdapter != null){
                                                myAdapter.notifyDataSetChanged();
                                            }else {
                                                myAdapter = new MyAdapter();
                                                rv_shops.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                                                rv_shops.setAdapter(myAdapter);
                                                myAdapter.notifyDataSetChanged();
                                            }
                                        }else {
                                            // For any other state no rows are shown and the
                                            // reply's message is shown as a toast; adding "" turns
                                            // a null message into the text "null".
                                            showToast(mealShopBean.getMessage()+"");
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isCanExchange = true;
                                    hide();
                                    showToast("获取失败");
                                }
                            });
                        }
                    }
                }, TAG);
    }
}
