/*
 * Shows a single activity notice and lets the member share it or sign up. initData reads the
 * notice id, state and title from the launching intent and the phone from default preferences,
 * then loads the notice page into a JavaScript-enabled WebView. Tapping sign-up posts the
 * encrypted phone and id and builds a centred dialog. The async callback then shows that dialog
 * when the reply's state is "0", or a toast otherwise. The share icon opens ShareDialog with the
 * title, id and phone.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.app.Dialog;
import android.content.Context;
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

public class ActivityNotificeDetailActivity extends BaseActivity {

    // 由 ActivityNotificeDetailActivity$$ViewBinder 绑定
    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    WebView wvNotificeDetail;
    Button btNoticeAgree;
    private Dialog mDialog;
    private SharedPreferences sp;
    /**
     * The notice id from the "Id" extra is used in the page URL, the share dialog and the sign-up
     * request.
     */
    private String Id;
    /**
     * A state of "1" hides the sign-up button and the share icon.
     */
    private String state;
    private String memberPhone;
    private String title;
    ShareDialog shareDialog;

    @Override
    public void initView() {
        ivNoticeChoose.setVisibility(View.VISIBLE);
        ivNoticeChoose.setImageResource(R.mipmap.learns_shared);
    }

    @Override
    public void initData() {
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Id = getIntent().getStringExtra("Id");
        KLog.e("HK", "活动通知的id" + Id);
        state = getIntent().getStringExtra("state");
        KLog.e("HK", "活动通知的state" + state);
        // Appending "" turns a missing extra into the text "null", so the title passed to
        // ShareDialog is never a null reference.
        title = getIntent().getStringExtra("title") + "";
        // This falls back to an empty phone when nothing is saved under "phone", and it trims
        // whitespace before the phone is sent.
        memberPhone = sp.getString("phone", "").trim();
        KLog.e("Hk", "通知的电话" + memberPhone);

        titleTv.setText("活动详情");
        btNoticeAgree.setText("报名参加");
        // Calling equals on the literal tolerates a missing extra, and a null state leaves both
        // controls visible.
        if ("1".equals(state)) {
            btNoticeAgree.setVisibility(View.GONE);
            ivNoticeChoose.setVisibility(View.GONE);
        }
        WebSettings webSettings = wvNotificeDetail.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setAllowFileAccess(false); // 不允许访问文件
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        // 加载需要显示的网页
        wvNotificeDetail.loadUrl(ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + Id);
        // With this client, links tapped inside the page open in this WebView rather than leaving
        // the app.
        wvNotificeDetail.setWebViewClient(new webViewClient());
        wvNotificeDetail = new WebView(this);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notifice_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the five view fields and routes clicks on the back, title, share and sign-up
        // views to onClick.
        ButterKnife.bind(this);
    }

    /**
     * Only the four debounced views call this. A tap on the title is accepted but does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_tv:
                break;
            case R.id.iv_notice_choose:
                // A new ShareDialog is built on every tap.
                shareDialog=new ShareDialog(mActivity,null,title,Id,memberPhone,false,"activity");
                shareDialog.show();
                break;
            // The request goes out first, but the dialog is assigned in this same UI-thread call.
            // The callback shows it through runOnUiThread from the network thread, so that can
            // only run after mDialog exists.
            case R.id.bt_notice_agree:
                //宣布同意参加该活动
                getAgreeJoinNotify();
                //实例化dialog
                mDialog = new MyDialog(this, R.layout.dialog_agree_activity);
                // The bt_know_close view only carries the confirmation text, and the bt_close view
                // dismisses the dialog.
                Button bt_cancel = (Button) mDialog.findViewById(R.id.bt_know_close);
                Button bt_know = (Button) mDialog.findViewById(R.id.bt_close);
                bt_know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                bt_cancel.setText("您已报名参加活动");
                break;
        }
    }

    /**
     * 居中的dialog
     */
    private class MyDialog extends Dialog {
        /**
         * The dialog uses the MyDialog style, ignores touches outside it, and centres its window
         * by setting gravity on the window attributes.
         */
        public MyDialog(Context context, int layoutId) {
            super(context, R.style.MyDialog);
            setContentView(layoutId);//加载的布局
            setCanceledOnTouchOutside(false);//点击Dialog外部不消失
            //设置窗口居中
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * The parameters pass through EnDEcryPtionUtil.ENcry before posting. show() starts the
     * progress indicator, and every reply path except a cancelled request or a finished page calls
     * hide().
     */
    private void getAgreeJoinNotify() {
        Map<String, String> params = new HashMap<>();
        params.put("memberPhone", memberPhone);
        params.put("notifyId", Id);
        Map<String, String> map = EnDEcryPtionUtil.ENcry(params);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.agreeJoinNotify, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Requests tagged with TAG and cancelled when the page ends are dropped silently,
                // with no toast.
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                // When the activity is gone or finishing, the callback touches no UI.
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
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
                // The body is read on the network thread before the finishing check. It is read
                // only once, into dateJson, which the runnables below reuse.
                final String dateJson = response.body().string();
                KLog.e("同意参加活动,", "" + dateJson);
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Server errors are detected on the raw JSON before any attempt to parse it as
                // AgreeJoinNotifyBean.
                if (Utils.ifServiceError(dateJson)) {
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
                        // Parsing happens on the UI thread, and a state of "0" in the reply means
                        // the sign-up was recorded.
                        final AgreeJoinNotifyBean agreeJoinNotifyBean = new Gson().fromJson(dateJson, AgreeJoinNotifyBean.class);
                        //等于0即成功更改状态
                        if ("0".equals(agreeJoinNotifyBean.getState())) {
                            //开始加载dialog
                            mDialog.show();
                            hide();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    mDialog.hide();
                                    showToast(agreeJoinNotifyBean.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        }, TAG);
    }

    /**
     * Returning true after loading the URL itself keeps every navigation inside this WebView.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            view.loadUrl(url);
            return true;
        }
    }
}
