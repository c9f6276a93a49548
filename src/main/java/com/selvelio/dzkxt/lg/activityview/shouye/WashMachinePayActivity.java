/*
 * Shows the payment screen for a washing machine reached from a scanned code, and submits the
 * payment. initData reads the scanned text from the intent and takes the device name from it. It
 * posts an encrypted lookup and fills in the machine description when the reply succeeds. onClick
 * manages three radio buttons as one exclusive price choice and, after a confirm dialog, posts a
 * payment with that price and the same device name. On success it builds a semicolon-joined
 * receipt string for PayResultActivity. Network callbacks run off the main thread, so every UI
 * change is posted with runOnUiThread.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.dangjian.PayResultActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.PayWashMachine;
import com.selvelio.dzkxt.lg.bean.WashMachineBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.HintDialog;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类描述：洗衣机支付页面
 */
public class WashMachinePayActivity extends BaseActivity {


    /**
     * Package-private so the generated ViewBinder can assign them; they are null until
     * ButterKnife.bind runs and again after unbinding.
     */
    TextView titleBack;
    TextView titleTv;
    ImageView washerIv;
    TextView washerTv;
    RadioButton tuoshuiRb;
    RadioButton quicklyRb;
    RadioButton halfhourRb;
    RadioButton fortyfiveRb;
    TextView paymoneyTv;
    Button payBtn;

    private HintDialog hintDialog;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding walks the activity's view hierarchy, so it can only find views once a content
        // view has been set.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.washmachine_acticity;
    }

    @Override
    public void initView() {
        titleTv.setText("付款");
    }


    /**
     * care holds the device name; the pay request reuses it, so it is set only when initData took
     * the washing-machine branch.
     */
    private String flag;
    private String result;
    private String care;

    @Override
    public void initData() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
        // Only the washing-machine flag starts the lookup; with any other flag or no extras, the
        // washer text is never filled in and no default price is shown.
        if (bundle != null && "洗衣机消费".equals(flag)) {
            show();
            result = bundle.getString("result");
            // Drops the first nine characters of the scanned text; for example, a 13-character
            // result "ABCDEFGHIWM01" gives care = "WM01".
            care = result.substring(9, result.length());
            Map<String, String> params = new HashMap<String, String>();
            params.put("devName", care);
            params.put("uuid", sharedPreferences.getString("uuid", "").trim());
            params.put("memberPhone", sharedPreferences.getString("phone", "").trim());
            // The map is replaced by the output of EnDEcryPtionUtil.ENcry, so the request body
            // holds whatever that call returns.
            params = EnDEcryPtionUtil.ENcry(params);
            OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getWashMachineName, params, new com.squareup.okhttp.Callback() {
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
                    // A missing response or body is treated as a bad code: the screen closes and
                    // the toast is posted to the UI thread.
                    if (response == null || response.body() == null) {
                        finish();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("二维码格式不正确，请重新扫描");
                                hide();
                            }
                        });
                        return;
                    }
                    final String result = response.body().string();
                    // The activity may have finished while the request was in flight, so late
                    // replies are dropped without touching views.
                    if (mActivity.isFinishing()) {
                        KLog.d("已结束收到回调");
                        return;
                    }
                    // An HTML page or an empty body means the server did not recognise the device,
                    // and it is reported as a bad scan.
                    if (result.contains("<html><head>") || "".equals(result)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                finish();
                                showToast("二维码格式不正确，请重新扫描");
                            }
                        });
                        return;
                    }
                    KLog.i("洗衣机接口返回" + result);
                    try {
                        // The bean is parsed on the callback thread and stored in a field that the
                        // posted runnable then reads; state "0" means success, and any other state
                        // shows the server's message.
                        washMachineBean = new Gson().fromJson(result, WashMachineBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                if ("0".equals(washMachineBean.getState())) {
                                    washerTv.setText("付款给 " + washMachineBean.getData().getWashinPosition() +
                                            washMachineBean.getData().getWashinNumber() + "号" + washMachineBean.getData().getWashinName() + "洗衣机");
                                } else {
                                    showToast(washMachineBean.getMessage());
                                }
                            }
                        });

                    } catch (Exception e) {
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

            // Runs right after the request is queued, before any reply, so the default price
            // matches the two-yuan options.
            paymoneyTv.setText("2.0元");
            KLog.i("-=====" + result);
        }
    }


    private WashMachineBean washMachineBean;

    /**
     * 事件*
     */
    public void onClick(View v) {
        // The three radio buttons act as one exclusive group by hand: checking one unchecks the
        // other two and sets the price, with dewatering and half-hour at 2.0 and quick at 5.0.
        switch (v.getId()) {
            case R.id.tuoshui_rb:
                if (tuoshuiRb.isChecked()) {
                    paymoneyTv.setText("2.0元");
                    quicklyRb.setChecked(false);
                    halfhourRb.setChecked(false);
                } else {
                    tuoshuiRb.setChecked(false);
                }
                break;
            case R.id.quickly_rb:
                if (quicklyRb.isChecked()) {
                    paymoneyTv.setText("5.0元");
                    tuoshuiRb.setChecked(false);
                    halfhourRb.setChecked(false);
                }
                break;
            case R.id.halfhour_rb:
                if (halfhourRb.isChecked()) {
                    paymoneyTv.setText("2.0元");
                    tuoshuiRb.setChecked(false);
                    quicklyRb.setChecked(false);
                } else {
                    halfhourRb.setChecked(false);
                }
                break;
            case R.id.pay_btn:
                hintDialog = new HintDialog(this);
                hintDialog.setTitle("确认付款");
                hintDialog.setMessage("确认洗衣机付款?");
                hintDialog.setYesOnclickListener("确定", new HintDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        final Map<String, String> params = new HashMap<String, String>();
                        show();
                        // The amount is taken from the label text: exactly "2.0元" sends "2", and
                        // any other text sends "5".
                        params.put("consumerMoney", "2.0元".equals(paymoneyTv.getText().toString().trim()) ? "2" : "5");
                        params.put("id", "11");
                        params.put("devName", care);
                        params.put("uuid", sharedPreferences.getString("uuid", "").trim());
                        params.put("memberPhone", sharedPreferences.getString("phone", "").trim());
                        KLog.i(ConVers.baseHttp + ConVers.payWashMachine);
                        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.payWashMachine, params, new com.squareup.okhttp.Callback() {
                            @Override
                            public void onFailure(Request request, IOException e) {
                                runOnUiThread(() -> {
                                    hide();
                                    runOnUiThread(() ->
                                            showToast("网络连接不可用"));
                                });
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(Response response) throws IOException {
                                // The progress dialog is hidden as soon as any response arrives,
                                // before the body is read.
                                runOnUiThread(() -> hide());
                                final String result = response.body().string();
                                if (mActivity.isFinishing()) {
                                    KLog.d("已结束收到回调");
                                    return;
                                }
                                // When Utils.ifServiceError flags the body, the user sees a
                                // server-error toast and no JSON parsing is tried.
                                if (Utils.ifServiceError(result)) {
                                    runOnUiThread(() -> {
                                        hide();
                                        showToast("服务器异常");
                                    });
                                    return;
                                }
                                KLog.i(result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // getString throws if either key is missing; the catch below
                                    // then only logs it, so the user gets no message.
                                    String state = jsonObject.getString("state");
                                    String msg = jsonObject.getString("message");
                                    if ("0".equals(state)) {
                                        PayWashMachine payWashMachine = new Gson().fromJson(result, PayWashMachine.class);
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        // recordAddTime is parsed as a Long and formatted as epoch
                                        // milliseconds; for a two-yuan payment the receipt reads
                                        // "num;name;2;<formatted time>;洗衣机消费".
                                        String re = sharedPreferences.getString("num", "") + ";" + sharedPreferences.getString("name", "") + ";" + params.get("consumerMoney") + ";" + sdf.format(Long.valueOf(payWashMachine.getData().getRecordAddTime())) + ";洗衣机消费";
                                        // The receipt string is the single payload handed to
                                        // PayResultActivity through jumpView.
                                        runOnUiThread(() -> jumpView(WashMachinePayActivity.this, PayResultActivity.class, re));
                                    } else {
                                        runOnUiThread(() ->
                                                showToast(msg));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });
                hintDialog.setNoOnclickListener("关闭", new HintDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        // Closing the dialog sends no request; care and the chosen price stay as
                        // they were for another attempt.
                        hintDialog.dismiss();
                    }
                });
                hintDialog.show();
                break;
            case R.id.title_back:
                // The back arrow closes the screen, and any lookup still running will see
                // isFinishing and drop its reply.
                finish();
                break;
        }
    }


}
