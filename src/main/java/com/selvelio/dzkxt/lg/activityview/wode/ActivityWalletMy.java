/*
 * Shows the user's wallet balance and starts the recharge, withdrawal, bank-binding and
 * spending-history screens. Each onResume starts a thread that waits one second and then calls
 * getHttp. getHttp signs and encrypts a request built from values in the default SharedPreferences
 * and posts it asynchronously. Its callback returns to the UI thread to show the balance or a
 * toast. The parsed response is kept in packageBalanceBean, which onViewClick later reads to
 * forward the presented money to the recharge and withdrawal screens.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.PackageBalanceBean;
import com.selvelio.dzkxt.lg.bindbank.BindBankActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.SignUtils;
import com.selvelio.dzkxt.lg.utils.UnApproveDialog;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 我的钱包
 */
public class ActivityWalletMy extends BaseActivity {

    TextView tvShowMoneyMy;
    Button btnRechargeMy;
    Button btnDepositMy;
    TextView titleBack;
    TextView titleTv;
    LinearLayout lin1BingcardMy;
    LinearLayout lin2SpendhistoryMy;



    /**
     * Assigned in initData and read by getHttp and onViewClick, both of which rely on that
     * assignment having happened first.
     */
    private SharedPreferences sharedPreferences;
    private Dialog dialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wallet_my;
    }

    @Override
    public void initView() {


    }
    /**
     * Written on the UI thread when a balance response parses, and null until then; onViewClick
     * reads it to forward the presented money.
     */
    private PackageBalanceBean packageBalanceBean;
    @Override
    public void initData() {
        // show() here is balanced by hide() in each callback branch that reaches the UI thread.
        show();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        titleTv.setText("钱包");




    }
    @Override
    protected void onResume() {
        super.onResume();

        // The request runs on a new thread after a one-second pause, so the balance is refetched
        // on every return to the screen; if the thread is interrupted during the sleep, getHttp is
        // skipped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    getHttp();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    private void getHttp() {
        // TreeMap keeps keys sorted, so the map handed to signForInspiry iterates as memberPhone,
        // phone, uuid; missing preferences become empty strings rather than nulls.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("phone", sharedPreferences.getString("phone", ""));
        map.put("uuid", sharedPreferences.getString("uuid", ""));
        map.put("memberPhone", sharedPreferences.getString("phone", ""));

        String sign = SignUtils.signForInspiry(map, ConVers.publicKey);
        // The sign entry is added after the signature is computed, so it covers only the three
        // fields above; the whole map, sign included, is then passed to SORTENcry.
        map.put("sign", sign);
        SortedMap<String, String> maps = EnDEcryPtionUtil.SORTENcry(map);
        String str = ConVers.baseHttp + ConVers.getPackageBalance;

        //开始请求默认后台接口
        OkHttpUtils.postKeyValuePairAsync(str, maps, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // OkHttp callbacks arrive off the UI thread, so hide() and the toast are posted
                // with runOnUiThread.
                ActivityWalletMy.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
                e.printStackTrace();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // An OkHttp response body can be read only once; it is captured in a final string
                // so the runnables below can use it after this method returns.
                final String body = response.body().string();
                KLog.i("豫卡通钱包收到余额" + body);
                // A response that arrives after the activity began finishing is logged and
                // dropped, without touching views or calling hide().
                if (mActivity.isFinishing()) {
                    KLog.d("豫卡通钱包已结束收到回调");
                    return;
                }
                // An HTML page, a page containing "HTTP Status 500" or an empty body counts as a
                // server error; any other body goes on to JSON parsing.
                if (body.contains("<html><head>") || body.contains("HTTP Status 500") || TextUtils.isEmpty(body)) {
                    ActivityWalletMy.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                } else {
                    ActivityWalletMy.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();

                            try {
                                // If the body fails to parse, the assignment never happens, so the
                                // previous packageBalanceBean stays. A parsed body whose data is
                                // null leaves the balance text unchanged. A moneyPackage of 12.50
                                // is shown as ¥12.50.
                                packageBalanceBean=new Gson().fromJson(body,PackageBalanceBean.class);
                            } catch (JsonParseException e) {
                                showToast("服务器异常");
                                return;
                            }
                            if(packageBalanceBean.getData()!=null)
                                tvShowMoneyMy.setText("¥"+packageBalanceBean.getData().getMoneyPackage());
                        }
                    });
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_recharge_my:

                // A missing isIdCardVerify reads as an empty string, not "N", so only an explicit
                // "N" stops the flow and shows the verification dialog.
                if("N".equals(sharedPreferences.getString("isIdCardVerify",""))){
                    new UnApproveDialog(this, ConVers.AUTHEN).show();
                    break;
                }
                // Recharge needs a bound card: "N" sends the user to BindBankActivity, while any
                // other value, including a missing one, goes straight to the recharge screen.
                if ("N".equals(sharedPreferences.getString("is_bank_card", ""))) {
                    Intent intent = new Intent(
                            ActivityWalletMy.this,
                            BindBankActivity.class);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(ActivityWalletMy.this, GetRealMoneySendCodeActivity1.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "充值");
                    // presentMoney is left out when no balance has parsed yet, but recharge still
                    // starts.
                    if(packageBalanceBean!=null){
                        if(packageBalanceBean.getData()!=null){
                            bundle.putString("presentMoney", packageBalanceBean.getData().getPresentedMoney());
                        }
                    }

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.btn_deposit_my:
                if("N".equals(sharedPreferences.getString("isIdCardVerify",""))){
                    new UnApproveDialog(this, ConVers.AUTHEN).show();
                    break;
                }
                Intent i = new Intent(ActivityWalletMy.this, GetRealMoneySendCodeActivity1.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag", "提现");
                // Unlike recharge, withdrawal starts only after a balance with data has parsed;
                // before that the tap does nothing.
                if (packageBalanceBean != null) {
                    if (packageBalanceBean.getData() != null) {
                        bundle.putString("presentMoney", packageBalanceBean.getData().getPresentedMoney());
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                }
                break;
            case R.id.lin2_spendhistory_my:
                jumpView(this, WalletDetailsActivity.class,null);
                break;
            // Taps on lin1BingcardMy, which the binder also routes here, land in this branch and
            // do nothing.
            default:
                break;
        }
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards; because closeDialog drops the
     * reference, the call after a close builds a fresh one.
     */
    private void openDialog(int msg) {
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.setTitle("正在加载");
            dialog.setCancelable(true);
            dialog.show();
        } else {
            dialog.show();
        }

    }

    /**
     * The field is nulled only when a showing dialog is dismissed; a dialog that exists but is
     * hidden is kept for reuse.
     */
    private void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;

        }
    }

}
