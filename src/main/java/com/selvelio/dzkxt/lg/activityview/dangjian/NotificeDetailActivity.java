/*
 * Shows a meeting notice: loads the notice's web page into a WebView by the id passed in the
 * intent extras, and offers share and agree actions. The bound views route clicks to onClick. The
 * share icon opens a ShareDialog built from the title, image, id and stored phone. The agree
 * button posts the encrypted phone and notice id asynchronously, and the response handler, on the
 * UI thread, either shows the agreement dialog or toasts the server's message.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AgreeJoinNotifyBean;
import com.selvelio.dzkxt.lg.customview.dialog.ShareDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NotificeDetailActivity extends BaseActivity {
    // Views are bound by NotificeDetailActivity$$ViewBinder
    TextView titleBack;
    TextView titleTv;
    WebView wvNotificeDetail;
    Button btNoticeAgree;
    TextView tvNotificedetailTitle;
    TextView tvNotificedetailCreat;
    TextView tvTime;
    ImageView ivNoticeChoose;

    private SharedPreferences sp;
    private String memberPhone;
    private String notifyId;
    /**
     * Notice id from the extra "Id". It appears in the page URL, the share dialog and the agree
     * request.
     */
    private String Id;
    private String title;
    private String image;
    private String state;
    private ShareDialog shareDialog;
    private Dialog mDialog;//同意参加弹出框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bind failure is only printed, and the view fields stay null.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notifice_detail;
    }

    @Override
    public void initView() {
        ivNoticeChoose.setImageResource(R.mipmap.learns_shared);//标题栏分享按钮
        ivNoticeChoose.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Intent intent = getIntent();
        // getExtras() returns null when the intent has no extras, so starting this activity
        // without them throws on the next line.
        Bundle bundle = intent.getExtras();
        Id = bundle.getString("Id");
        // Falls back to an empty string when no phone is stored, and trims stray whitespace.
        memberPhone = sp.getString("phone", "").trim();
        // Appending "" turns a missing extra into the text "null" instead of null, so ShareDialog
        // always gets a non-null string.
        title = bundle.getString("title") + "";
        image = bundle.getString("image") + "";
        KLog.e("会议详情页面接收的title = " + title + "、image = " + image);
        btNoticeAgree.setText("同意");
        titleTv.setText("会议详情");
        WebSettings settings = wvNotificeDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // For example, Id "12" loads baseHttp +
        // "/jeesite/showNotifyDetail/index.html?notifyId=12".
        wvNotificeDetail.loadUrl(ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + Id);
        wvNotificeDetail.setWebViewClient(new webViewClient());
        wvNotificeDetail = new WebView(this);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }

    /**
     * Handles clicks that the ViewBinder routes from the back text, the share icon and the agree
     * button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.iv_notice_choose:
                shareDialog = new ShareDialog(mActivity, image, title, Id, memberPhone, false, "notice");
                shareDialog.show();

                break;

            case R.id.bt_notice_agree:
                // The request runs asynchronously and its result is posted back to the UI thread.
                // That runnable can only run after this click handler returns, so mDialog is
                // already assigned by the time the response code uses it.
                getAgreeJoinNotify();
                mDialog = new MyDialog(NotificeDetailActivity.this, R.layout.dialog_agree_activity);
                Button bt_know_close = (Button) mDialog.findViewById(R.id.bt_know_close);
                Button bt_close = (Button) mDialog.findViewById(R.id.bt_close);
                bt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                bt_know_close.setText("您已同意参加会议");


                break;
        }
    }

    /**
     * Makes each link load inside this WebView: it loads the URL itself and returns true, so no
     * external browser opens.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Puts the phone and notice id in a map, encrypts it with EnDEcryPtionUtil.ENcry, shows the
     * progress indicator and posts to ConVers.agreeJoinNotify. The failure, server-error and
     * parsed-response paths call hide().
     */
    private void getAgreeJoinNotify() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("memberPhone", memberPhone);
        map.put("notifyId", Id);
        Map<String, String> encriptMap = EnDEcryPtionUtil.ENcry(map);


        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.agreeJoinNotify, encriptMap, new Callback() {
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
                final String string = response.body().string();


                KLog.e("HK,陆港通知详情,", string + "");

                // Responses that arrive after the activity has started finishing are only logged,
                // so no toast or dialog is shown on a closing screen.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                // A body that Utils.ifServiceError flags ends the handler with a toast, so Gson
                // never parses it.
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Parsed on the UI thread. State "0" shows the agreement dialog, and any
                        // other state shows the message the server returned.
                        final AgreeJoinNotifyBean agreeBean = new Gson().fromJson(string, AgreeJoinNotifyBean.class);
                        if ("0".equals(agreeBean.getState())) {
                            mDialog.show();
                            hide();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    hide();
                                    mDialog.hide();
                                    showToast(agreeBean.getMessage());

                                }
                            });

                        }
                    }
                });


            }
        });
    }

    /**
     * A dialog using the MyDialog style, centred on screen, that does not close on an outside tap.
     * Its content is set in the constructor, so findViewById works right after construction.
     */
    private class MyDialog extends Dialog {

        public MyDialog(Context context, int layout) {
            super(context, R.style.MyDialog);
            setContentView(layout);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }


}
