/*
 * Shows an authorization form prefilled with masked identity values from default preferences, and
 * posts an authorization request when the verify button is tapped. initData writes into the bound
 * text fields, so binding must have set them first, and it opens the private preferences and
 * editor that the click handler later uses. The request is sent asynchronously with OkHttp. Its
 * callbacks switch to the UI thread to hide the progress and show a message; on state "0" they
 * also store isAuthorization as Y and go to MainActivity. Back and skip both go to MainActivity
 * and close this screen.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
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

/**
 * 说明：授权页面
 */

public class AccreditActivity extends BaseActivity {

    EditText etInputName;
    EditText etInputCard;
    EditText etInputAdress;
    TextView btVerifyBindingcard;
    TextView titleBack;
    TextView tvShowviewFlag;
    TextView tvDrop;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String idenitifyName;
    private String idenitifyCard;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_accredit;
    }

    @Override
    public void initData() {
        tvShowviewFlag.setText("授权");
        tvDrop.setText("跳过");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        idenitifyCard = sharedPreferences.getString("idenitifyCard", "");
        idenitifyName = sharedPreferences.getString("idenitifyName", "");
        // Keeps only the first character of the stored name. For example, a three-character name
        // shows as its first character followed by "**".
        etInputName.setText(idenitifyName.substring(0, 1) + "**");
        // Keeps the first and last characters with 13 asterisks between them. Any stored value
        // therefore displays as 15 characters; an 18-character value is shortened, not just
        // masked.
        etInputCard.setText(idenitifyCard.substring(0, 1) + "*************" + idenitifyCard.substring(idenitifyCard.length() - 1, idenitifyCard.length()));
        etInputAdress.setText("郑州");
    }

    @Override
    public void initView() {

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_verify_bindingcard:
                // show and hide from BaseActivity bracket the request, and every callback path
                // below calls hide.
                show();
                Map<String, String> par = new HashMap<>();
                // The stored phone is sent twice, as memberPhone and phoneNo, together with uuid.
                // Empty strings are sent when a value is unset.
                par.put("memberPhone", sharedPreferences.getString("phone", ""));
                par.put("uuid", sharedPreferences.getString("uuid", ""));
                par.put("phoneNo", sharedPreferences.getString("phone", ""));
                // The map posted is the one returned by EnDEcryPtionUtil.ENcry, not par itself.
                Map Param = EnDEcryPtionUtil.ENcry(par);
                OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.toAccredit, Param, new com.squareup.okhttp.Callback() {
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
                        // The body can be read only once, so it is kept in json for both logging
                        // and parsing.
                        String json = response.body().string();
                        KLog.i("获取银行卡身份证验证信息" + json);
                        Gson gson = new Gson();
                        SelfMsgBean parsed = null;
                        // A malformed body leaves parsed null. That falls to the failure branch
                        // below instead of throwing out of the callback.
                        try {
                            parsed = gson.fromJson(json, SelfMsgBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        // Copied into a final local so the UI-thread Runnables can capture it.
                        final SelfMsgBean msgBen = parsed;
                        // Only state "0" counts as success. A null bean or any other state shows
                        // the failure toast, followed by the server message when a bean exists.
                        if (msgBen != null && "0".equals(msgBen.getState())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(msgBen.getMessage() + "");
                                    // isAuthorization is saved as Y with commit before leaving for
                                    // MainActivity.
                                    editor.putString("isAuthorization", "Y");
                                    editor.commit();
                                    jumpView(AccreditActivity.this, MainActivity.class, null);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("获取信息失败！");
                                    if (msgBen != null) {
                                        showToast(msgBen.getMessage() + "");
                                    }

                                }
                            });
                        }
                    }
                });

                break;
            // Back and the right title view behave the same: they open MainActivity and finish
            // this activity, so it leaves the back stack.
            case R.id.title_back:
                jumpView(AccreditActivity.this, MainActivity.class, null);
                finish();
                break;
            case R.id.title_right:
                jumpView(AccreditActivity.this, MainActivity.class, null);
                finish();
                break;
        }

    }

}
