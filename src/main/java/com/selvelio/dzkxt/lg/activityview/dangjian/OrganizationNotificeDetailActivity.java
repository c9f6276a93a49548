/*
 * Shows one notice. initData reads the member phone from default shared preferences and the notice
 * id and title from the intent. It then loads the notice page into a WebView whose client keeps
 * web links inside it. The back button finishes the activity. The share icon opens a ShareDialog
 * built from the title, id and phone read in initData, so initData must have run before that
 * click.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.ShareDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 公告通知详情
 */
public class OrganizationNotificeDetailActivity extends BaseActivity {
    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    TextView tvNotificedetailTitle;
    TextView tvNotificedetailCreat;
    TextView tvTime;
    WebView wvNotificeDetail;
    private ShareDialog shareDialog;
    private String memberPhone;
    private String Id;
    private String title;
    private SharedPreferences sp;

    @Override
    public void initView() {
        // Turns the title bar image view into the share button that onClick handles under
        // iv_notice_choose.
        ivNoticeChoose.setVisibility(View.VISIBLE);
        ivNoticeChoose.setImageResource(R.mipmap.learns_shared);
    }

    @Override
    public void initData() {
        //标题
        titleTv.setText("公告详情");
        //取成员的电话
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // getString falls back to the given default when the key is missing, so trim never
        // receives null here.
        memberPhone = sp.getString("phone", "").trim();
        KLog.e("Hk", "通知的电话" + memberPhone);
        //取id
        Id = getIntent().getStringExtra("Id");
        KLog.e("HK", "公告通知的id" + Id);
        // Appending "" turns a missing title into the text "null", so ShareDialog never receives a
        // null title.
        title = getIntent().getStringExtra("title") + "";

        WebSettings webSettings = wvNotificeDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        // The id is appended as it is. For an id of 42 the request is baseHttp followed by
        // /jeesite/showNotifyDetail/index.html?notifyId=42.
        wvNotificeDetail.loadUrl(ConVers.baseHttp+"/jeesite/showNotifyDetail/index.html?notifyId="+Id);
        wvNotificeDetail.setWebViewClient(new webViewClient());

        wvNotificeDetail=new WebView(OrganizationNotificeDetailActivity.this);

        //其他细节操作
        webSettings.setDomStorageEnabled(true);//设置可以使用DOM存储API
        //设置WebView是否支持访问本地文件
        webSettings.setAllowFileAccess(false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_organization_details;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_notice_choose:
                // A new dialog is built on each tap from the current title, Id and memberPhone.
                shareDialog = new ShareDialog(mActivity, null, title, Id, memberPhone, false, "organization");
                shareDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links load inside this WebView; links of other schemes are not opened and are
            // not handed to another app.
            String scheme = url == null ? null : Uri.parse(url).getScheme();
            // Uri.parse yields a null scheme for text without one, and equalsIgnoreCase(null) is
            // false, so such links are dropped as well. Case is ignored, so HTTPS addresses are
            // accepted.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(url);
            }
            // Returning true for every URL tells the WebView the load was handled here, and that
            // includes the dropped links.
            return true;
        }
    }
}
