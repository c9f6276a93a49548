/*
 * Screen where the user sets a six-character payment password by typing it twice and submitting it
 * to the server. A submit relies on initData having loaded the phone number and code from default
 * shared preferences, because both go into the request. onViewClick handles all four bound clicks.
 * The submit branch validates the input, encrypts the key-value map and posts it asynchronously,
 * and the OkHttp callbacks switch back to the UI thread to hide the progress indicator and report
 * the result. The two eye icons toggle masking of each field independently, with flag1 and flag2
 * holding their state.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.SelfMsgBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SettingPayPassActivity extends BaseActivity {

    @BindView(R.id.et_input_pass)
    EditText etInputPass;
    @BindView(R.id.et_input_prepass)
    EditText etInputPrepass;
    @BindView(R.id.bt_setting_pass)
    Button btSettingPass;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.img_hintpass1)
    ImageView imgHintpass1;
    @BindView(R.id.img_hintpass2)
    ImageView imgHintpass2;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * true means the matching field currently shows plain text; false means the next tap on its
     * icon reveals it.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String strPhone;
    private String strCode;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting_paypass;
    }

    @Override
    public void initView() {
        titleTv.setText("设置密码");
    }

    @Override
    public void initData() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        // Missing keys fall back to an empty string, so a request can still go out with a blank
        // phone number or code.
        strPhone = sharedPreferences.getString("phone", "");
        strCode = sharedPreferences.getString("code", "");
    }

    @OnClick({R.id.bt_setting_pass, R.id.img_hintpass1, R.id.img_hintpass2, R.id.title_back})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.bt_setting_pass://设置支付密码
                // Both inputs are trimmed first, so a field holding only spaces counts as empty.
                String InputPass = etInputPass.getText().toString().trim();
                String InputPrePass = etInputPrepass.getText().toString().trim();
                //先判断密码是否为空  长度是否为6 两次密码是否输入一致
                if (InputPass == null||"".equals(InputPass)){
                    showToast("密码输入不能为空");
                }else if (InputPass.length()<6||InputPass.length()>6){
                    showToast("密码格式应为6位数字类型");
                }else if(!InputPass.equals(InputPrePass)){
                    showToast("两次密码输入不一致");
                }else{

                    // Each callback branch below that shows a result also calls hide().
                    show();

                    Map<String, String> map = new HashMap<>();
                    map.put("memberPhone", strPhone);
                    map.put("code", strCode);
                    map.put("payPassword", InputPass);
                    // Only the map returned by EnDEcryPtionUtil.ENcry is sent; the plain map is
                    // just its input.
                    map.put("uuid", sharedPreferences.getString("uuid", "").trim());
                    //对键值对进行加密操作
                    Map<String, String> map1 = EnDEcryPtionUtil.ENcry(map);
                    //进行网络请求
                    OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.setPayPass, map1, new Callback() {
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
                            // The body is read once into a string, which is then both logged and
                            // parsed.
                            String strJson = response.body().string();
                            KLog.i("设置商城支付密码" + strJson);
                            SelfMsgBean info = null;
                            // A malformed body leaves info null and falls through to the failure
                            // toast instead of throwing.
                            try {
                                info = new Gson().fromJson(strJson, SelfMsgBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // Success requires the state "0"; any other state, or a body that did
                            // not parse, takes the failure branch.
                            if (info != null && "0".equals(info.getState())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast("设置成功！");
                                        jumpView(SettingPayPassActivity.this, AccreditActivity.class, null);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast("获取信息失败！");
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.img_hintpass1://密码可视化
                // flag1 true means the text is showing, so this branch masks it again and restores
                // the hide icon.
                if (flag1) {
                    imgHintpass1.setImageResource(R.mipmap.password_hide);
                    flag1 = false;
                    // The class plus password variation masks the text. The visible branch uses
                    // the class plus the visible password variation.
                    etInputPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    imgHintpass1.setImageResource(R.mipmap.password_show);
                    flag1 = true;
                    etInputPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            // Same toggle as above for the confirmation field, with flag2 as its separate state.
            case R.id.img_hintpass2:
                if (flag2) {
                    imgHintpass2.setImageResource(R.mipmap.password_hide);
                    flag2 = false;
                    etInputPrepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    imgHintpass2.setImageResource(R.mipmap.password_show);
                    flag2 = true;
                    etInputPrepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.title_back:
                // Closes the screen without sending any request.
                finish();
                break;
        }
    }
}
