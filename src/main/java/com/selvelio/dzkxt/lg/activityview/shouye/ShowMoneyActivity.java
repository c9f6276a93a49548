/*
 * Shows the member's overall balance and a two-column grid of per-shop balances, where each entry
 * opens that shop's record screen. initData starts two independent async POSTs. selfMsg animates
 * the balance of its first result row into the header text. getHCCardBalanceByPersonalID stores
 * its parsed response in moneyBean, which MyAdapter reads. Both requests send the phone and uuid
 * from shared preferences through EnDEcryPtionUtil.ENcry, and both open LoginActivity in a cleared
 * task when Utils.isNeedReLogin matches the body. The network callbacks arrive off the UI thread,
 * so view updates are posted with runOnUiThread.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.SelfMsgBean;
import com.selvelio.dzkxt.lg.bean.ShopMoneyBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShowMoneyActivity extends BaseActivity {

    /**
     * ShowMoneyActivity$$ViewBinder assigns these from img_back, tv_show_money_yue and
     * rv_shop_money and nulls them again on unbind.
     */
    ImageView imgBack;
    TextView tvShowMoneyYue;
    RecyclerView rv_shop_money;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_show_money;
    }

    /**
     * Created in initView; if it is still null when the shop balance response arrives, that
     * callback creates it.
     */
    MyAdapter myAdapter;

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        // Two columns with vertical scrolling: items 0 and 1 share the first row, items 2 and 3
        // the second, and so on.
        rv_shop_money.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false));
        rv_shop_money.setAdapter(myAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // Both requests start here without waiting for each other, so their callbacks may arrive
        // in either order.
        selfMsg();
        getHCCardBalanceByPersonalID();
    }

     /**
      * Posts the member's phone and uuid to the selfMsg endpoint. On state "0" it counts the
      * header balance up from zero; other outcomes end in a toast or on the login screen.
      */
     public void selfMsg() {
        showDialog();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", "" + sharedPreferences.getString("phone", ""));
        map.put("uuid", "" + sharedPreferences.getString("uuid", ""));
        EnDEcryPtionUtil.ENcry(map);

        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.selfMsg, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Failures that Utils.isCancelRequest recognises from the exception message are
                // only logged and raise no toast.
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                // The callback can outlive the screen, so hide and the toast are posted only while
                // the activity is not finishing.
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
                    return;
                }

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // body().string() consumes the response body, so it is read once here and the
                // string is reused for every check below.
                String str = response.body().string();
                KLog.i("展示获取个人信息的接口数据" + str);
                // The server-error check runs on the raw string before any parsing, and this
                // branch does not check whether the screen is finishing.
                if (Utils.ifServiceError(str)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                } else {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        try {
                            // Parsing happens before the re-login check so the login screen can
                            // show the server's message; a parse failure jumps to the catch below
                            // and shows the server-error toast.
                            final SelfMsgBean selfMsgBean = new Gson().fromJson(str, SelfMsgBean.class);
                            if (Utils.isNeedReLogin(str)) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("strFlag", "quit");
                                bundle.putString("toastMsg", selfMsgBean.getMessage());
                                intent.putExtras(bundle);
                                // NEW_TASK together with CLEAR_TASK discards the existing back
                                // stack, so pressing back on the login screen does not return
                                // here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                // State "0" is treated as success; any other state shows the
                                // server's message as a toast.
                                if ("0".equals(selfMsgBean.getState())) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hide();
                                            // Only the first row of listMap is shown; an empty
                                            // list shows the no-information toast instead.
                                            if (selfMsgBean.getData().getListMap().size() != 0) {
                                                SelfMsgBean.DataBean.ListMapBean bean = selfMsgBean.getData().getListMap().get(0);
                                                float balance = 0;
                                                try {
                                                    // A null balance counts as "0" and " 12.5 " trims to
                                                    // 12.5; unparsable text is logged and leaves balance
                                                    // at 0, so the header ends at ¥0.00.
                                                    balance = Float.parseFloat(bean.getBalance() != null ? bean.getBalance().trim() : "0");
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                // Counts from 0 to the balance over 800 ms and
                                                // formats each frame with two decimals, so a balance
                                                // of 12.5 passes values such as ¥6.31 and ends as
                                                // ¥12.50.
                                                ValueAnimator animator = ValueAnimator.ofFloat(0, balance);
                                                animator.setDuration(800);
                                                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                    @Override
                                                    public void onAnimationUpdate(ValueAnimator animation) {

                                                        float c = (float) animation.getAnimatedValue();
                                                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                                                        String strs = decimalFormat.format(c);
                                                        tvShowMoneyYue.setText("¥" + strs);
                                                    }
                                                });
                                                animator.start();
                                            } else {
                                                // This code already runs on the UI thread, where
                                                // runOnUiThread executes the runnable at once.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hide();
                                                        showToast("当前账户无个人信息展示！");
                                                    }
                                                });
                                            }
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hide();
                                            showToast("" + selfMsgBean.getMessage());
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Only exceptions thrown while parsing or choosing the branch end
                            // here; the posted runnables run later, outside this try.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("服务器异常,请稍后重试");
                                }
                            });
                        }
                    } else {
                        KLog.d("已结束收到回调");
                        return;
                    }

                }
            }
        }, TAG);

    }




    /**
     * Holds the last parsed shop response; while it is null the adapter reports zero items.
     */
    ShopMoneyBean moneyBean;

    /**
     * Posts member number, uuid and phone to the shop balance endpoint. It stores the parsed body
     * in moneyBean and refreshes the grid on state "0"; otherwise it shows the server message.
     */
    public void getHCCardBalanceByPersonalID() {
        showDialog();
        Map<String, String> regEmpNUm = new HashMap<String, String>();

        // Reads the inherited sharedPreferences field, whereas selfMsg fetches the default
        // preferences itself.
        regEmpNUm.put("memberNumber", "" + sharedPreferences.getString("num", ""));
        regEmpNUm.put("uuid", "" + sharedPreferences.getString("uuid", ""));
        regEmpNUm.put("memberPhone", "" + sharedPreferences.getString("phone", ""));
        EnDEcryPtionUtil.ENcry(regEmpNUm);

        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getHCCardBalanceByPersonalID, regEmpNUm, new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                KLog.i("getHCCardBalanceByPersonalID失败：" + e.getMessage());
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
                    final String string = response.body().string();
                    KLog.i("getHCCardBalanceByPersonalID结果：" + string);
                    // The body is read and logged before this check, so the log line is written
                    // even for a closed screen; nothing is posted to the UI in that case.
                    if (mActivity.isFinishing()) {
                        KLog.d("已结束收到回调");
                        return;
                    } else {
                        if (Utils.ifServiceError(string)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("服务器异常");
                                }
                            });
                        } else {
                            // json.getString throws when "message" is absent. Control then reaches
                            // the catch at the bottom, which only hides the dialog and shows no
                            // toast.
                            JSONObject json = new JSONObject(string);
                            final String message = json.getString("message");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Utils.isNeedReLogin(string)) {
                                        Intent intent = new Intent(mActivity, LoginActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("strFlag", "quit");
                                        bundle.putString("toastMsg", message);
                                        intent.putExtras(bundle);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        // moneyBean is replaced before the state check, so after a
                                        // non-"0" response getItemCount returns 0 from then on.
                                        moneyBean = new Gson().fromJson(string, ShopMoneyBean.class);
                                        if ("0".equals(moneyBean.getState())) {
                                            // initView normally sets myAdapter; the else branch
                                            // rebuilds the same grid setup when it is null.
                                            if (myAdapter != null) {
                                                myAdapter.notifyDataSetChanged();
                                            } else {
                                                myAdapter = new MyAdapter();
                                                rv_shop_money.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false));
                                                rv_shop_money.setAdapter(myAdapter);
                                                myAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // "" + message turns a null message into the text
                                            // "null".
                                            showToast("" + moneyBean.getMessage());
                                        }
                                    }

                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    // Parsing errors end here; the dialog is hidden but no toast is shown.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                }
            }
        }, TAG);
    }


    /**
     * Click timestamps in milliseconds. Every row's entry button uses slot 0, so a tap on one shop
     * also blocks a tap on another within the same second.
     */
    long[] lastOnClickTime = new long[3];

    /**
     * Grid adapter over moneyBean's listMap. It keeps no data of its own, so notifyDataSetChanged
     * must follow any change to moneyBean for the grid to show it.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_shop_money1, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows are filled only for a state "0" response; in every other case getItemCount
            // returns 0.
            if (moneyBean != null && "0".equals(moneyBean.getState())) {
                final ShopMoneyBean.Data.ListMap bean = moneyBean.getData().getListMap().get(position);
                if (bean != null) {
                    holder.tv_shop_name.setText("" + bean.getUserName());
                    // An empty or null balanceExchange shows ¥0.00; any other text is shown as
                    // sent, without reformatting.
                    if (TextUtils.isEmpty(bean.getBalanceExchange())) {
                        holder.tv_show_money_yue.setText("¥" + "0.00");
                    } else {
                        holder.tv_show_money_yue.setText("¥" + bean.getBalanceExchange());
                    }
                    holder.tv_entry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a last tap at 10000 ms, a tap at 10600 is ignored, while one at
                            // 11200 opens the screen and becomes the new reference.
                            if (System.currentTimeMillis() - lastOnClickTime[0] > 1000) {
                                lastOnClickTime[0] = System.currentTimeMillis();
                                String userId = bean.getUserId();
                                // The shop's userId goes to MealShopRecordActivity through the
                                // inherited jumpView; a null id becomes the string "null".
                                jumpView(mActivity, MealShopRecordActivity.class, "" + userId);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            if (moneyBean == null) {
                return 0;
            } else {
                if ("0".equals(moneyBean.getState())) {
                    // A null data or listMap counts as an empty list rather than failing.
                    if (moneyBean.getData() != null && moneyBean.getData().getListMap() != null) {
                        return moneyBean.getData().getListMap().size();
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
        }

        /**
         * Caches the three text views of item_shop_money1 so that binding does not repeat
         * findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_shop_name;
            private final TextView tv_show_money_yue;
            private final TextView tv_entry;

            public ViewHolder(View inflate) {
                super(inflate);
                tv_shop_name = (TextView) inflate.findViewById(R.id.tv_shop_name);
                tv_show_money_yue = (TextView) inflate.findViewById(R.id.tv_show_money_yue);
                tv_entry = (TextView) inflate.findViewById(R.id.tv_entry);
            }
        }
    }
}
