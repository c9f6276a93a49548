/*
 * Shows a bank-card linking web page inside a WebView and records the outcome in the default
 * shared preferences. initData loads the page with the stored phone number, keeps every navigation
 * inside the same WebView and exposes a JS object to page script under the name android. When the
 * page calls android.get, the stored phone is encrypted and posted to the bind-card-state
 * endpoint. The reply decides whether the is_bank_card flag is set, and all UI work is posted back
 * to the main thread.
 */
package com.selvelio.dzkxt.lg.bindbank;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

public class BindBankActivity extends BaseActivity {


    @BindView(R.id.wv)
    WebView webView;

    private SharedPreferences sharedPreferences;
    private Activity context;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_bindbank;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Kept so the network callbacks can finish this activity. Both it and sharedPreferences
        // are assigned only here, so the JS callbacks rely on initData having run first.
        context = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        webView.setVisibility(View.VISIBLE);
        webView.addJavascriptInterface(new JS(),"android");    //注入一个Java对象，以供JavaScript访问
        // The saved phone goes in as the phone query parameter; if no phone is saved, the
        // parameter is sent empty.
        webView.loadUrl(ConVers.baseHttp+"/YuCartoon/MedicareCardPage/testT/index.html?phone="+sharedPreferences.getString("phone",""));
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after view.loadUrl keeps every link inside this WebView. Reaching
                // the payment callback address also sets is_bank_card to Y at once, before any
                // server check, and commit writes it synchronously.
                if(url.contains("https://mcashier.test.95516.com/mobile/authPay/callback.action")){
                    KLog.i("h5点击事件监听0"+url);
                    view.loadUrl(url);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("is_bank_card","Y");
                    editor.commit();
                }else{
                    KLog.i("h5点击事件监听"+url);
                    view.loadUrl(url);
                }
                return true;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        webSettings.setSavePassword(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even if it has expired, and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    class JS {

        @JavascriptInterface
        public void get(String msg){
            show();
            System.out.println("打印"+msg);

            Map<String,String> map = new HashMap<>();
            map.put("memberPhone",sharedPreferences.getString("phone",""));
            // The plain map is replaced by the result of EnDEcryPtionUtil.ENcry, so only that
            // returned map is posted.
            map = EnDEcryPtionUtil.ENcry(map);
            OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp+ConVers.findBindCardState, map, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    BindBankActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                        }
                    });
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // getString throws JSONException when state or message is missing, which sends
                    // malformed replies to the catch block below, where the page stays open.
                    String json = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        final String state = jsonObject.getString("state");
                        final String message = jsonObject.getString("message");
                        // State "0" stores is_bank_card as Y; any other state leaves the flag as
                        // it was. Both paths hide the progress indicator, close the activity and
                        // toast the server's message on the UI thread.
                        if("0".equals(state)){
                            SharedPreferences.Editor editor1 = sharedPreferences.edit();
                            editor1.putString("is_bank_card","Y");
                            editor1.commit();
                            BindBankActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    context.finish();
                                    showToast(message);
                                }
                            });

                        }else{
                            BindBankActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    context.finish();
                                    showToast(message);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        BindBankActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("服务器返回数据异常");
                            }
                        });
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
