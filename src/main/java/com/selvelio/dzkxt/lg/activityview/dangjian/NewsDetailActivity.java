/*
 * Shows a news detail page in a WebView. initView enables JavaScript, file access, zoom and DOM
 * storage and loads one fixed detail page. initData hides the title text and shows the notice
 * image in its place.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.myapplication.R;

/**
 * @DESC: 新闻资讯详情
 */

public class NewsDetailActivity extends BaseActivity {
    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    WebView wvNewsDetails;


    @Override
    public void initView() {
        WebSettings settings = wvNewsDetails.getSettings();
        settings.setJavaScriptEnabled(true); //支持Javascript
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // The page is fixed by the notifyId in this URL rather than by anything passed to the
        // activity.
        wvNewsDetails.loadUrl(ConVers.baseHttp+"/jeesite/showNotifyDetail/index.html?notifyId=84775f85f2594540be104323a44c14e6");
        wvNewsDetails.setWebViewClient(new webViewClient());// 设置WebView视图客户端
        wvNewsDetails = new WebView(this);// WebView显示网页的控件
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }

    @Override
    public void initData() {
           titleTv.setVisibility(View.GONE);
           ivNoticeChoose.setVisibility(View.VISIBLE);
           ivNoticeChoose.setImageDrawable(getResources().getDrawable(R.mipmap.noticechoose));
    }

    /**
     * Only the back title gets a listener from the generated binder; any other id falls through
     * without effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_newsdetails;
    }

    /**
     * Loads each navigated URL in the same WebView and returns true, so links stay inside this
     * page view.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);// 使用当前WebView加载新的Url
            return true;    // 返回true
        }
    }
}
