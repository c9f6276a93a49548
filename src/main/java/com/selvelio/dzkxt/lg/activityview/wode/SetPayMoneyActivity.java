/*
 * Amount entry screen for a scanned code, used for both paying and collecting. The intent supplies
 * codeinfo and type. Type "YS" labels the amount as a payment and asks for the pay password in a
 * dialog before submitting; any other type submits at once with an empty password. getServcieTime
 * puts the phone, code, amount and password into a sorted map, signs it, passes it through the
 * encryption helper and posts it asynchronously. The response's message is then shown on the UI
 * thread.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.BaseInputPassPayDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.SignUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

//收付款金额界面
public class SetPayMoneyActivity extends BaseActivity {


    ImageView setpaymoneyBack;
    EditText setpaymoneyEdit;
    Button setpaymoneyComment;
    TextView text;
    private String codeinfo;
    /**
     * Must be present in the intent: initView and the submit click both call type.equals on it.
     */
    private String type;
    private BaseInputPassPayDialog baseInputPassPayDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_code_setpaymoney;
    }

    private void initListener() {

        setpaymoneyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPayMoneyActivity.this.finish();
            }
        });

        setpaymoneyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setpaymoneyEdit.getText().toString().trim().equals("")) {
                    showToast("请输入金额");
                    return;
                } else {
                    //付款时先输入支付密码
                    if (type.equals("YS")) {
                        // The password step ends by calling getServcieTime with the entered value.
                        setpaypassword();
                    } else {
                        // Non-YS path: the request still carries a payPassword key, with an empty
                        // value.
                        getServcieTime("");
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        codeinfo = getIntent().getStringExtra("codeinfo");
        type = getIntent().getStringExtra("type");
        if (type.equals("YS")) {
            text.setText("付款金额");
        } else {
            text.setText("收款金额");
        }
        // Restricts the keyboard to digits and a decimal point; the amount is sent as typed, after
        // trimming.
        setpaymoneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        initListener();
    }

    @Override
    public void initData() {

    }

    //提交数据
    private void getServcieTime(String payPassword) {
        show();
        // TreeMap orders its keys, so signing always sees codeinfo, money, payPassword, phone in
        // that order, whatever the put order.
        SortedMap parames = new TreeMap<>();
        parames.put("payPassword", payPassword + "");
        parames.put("phone", sharedPreferences.getString("phone", ""));
        parames.put("codeinfo", codeinfo);
        parames.put("money", setpaymoneyEdit.getText().toString().trim());
        String sign = SignUtils.signForInspiry(parames, ConVers.publicKey);
        // sign is added after signing, so it is not part of its own input; because the key sorts
        // last, it ends up after phone.
        parames.put("sign", sign);
        EnDEcryPtionUtil.SORTENcry(parames);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.payCode, parames, new Callback() {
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
                String json = response.body().string();
                KLog.i("请求成功" + json);
                // If the screen is closing, the response is dropped without hiding the progress or
                // showing a toast.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.e("shuai", "收付款：" + json);
                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    // getString throws when state or message is missing; the catch below then only
                    // hides the progress, with no toast.
                    final String state = jsonObject.getString("state");
                    final String message = jsonObject.getString("message");
                    // Both branches show the server's message the same way; state "0" only decides
                    // which branch runs.
                    if ("0".equals(state)) {
                        //成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast(message + "");
                            }
                        });
                    } else {
                        //失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast(message + "");
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                }
            }
        });
    }

    public void setpaypassword() {
        baseInputPassPayDialog = new BaseInputPassPayDialog(
                SetPayMoneyActivity.this, setpaymoneyEdit.getText().toString().trim(), sharedPreferences, "扫码支付");
        baseInputPassPayDialog.setOnClick(new BaseInputPassPayDialog.onSureClick() {
            @Override
            public void onClick(String value) {
                // The entered password is sent before the dialog is dismissed. The amount shown in
                // the dialog is the one read when it was built, while the request rereads the edit
                // text.
                getServcieTime(value);
                baseInputPassPayDialog.dismiss();
            }
        });
        baseInputPassPayDialog.show();
    }
}
