/*
 * Shows one item's HTML page in a WebView: initView sets the title bar and configures the WebView,
 * and initData builds the page URL from the id extra and loads it. Subclasses reuse it by
 * assigning title and page in their constructor, which runs before initView and initData read
 * those fields.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 企业新闻详情：按 id 在 WebView 中打开新闻页面。
 * 地址为 ConVers.baseHttps + "/pages/newsDetail.html?id=" + id，id 由列表页放在 extra "id" 中。
 */
public class NewsWebViewActivity extends BaseActivity {

    private WebView webView;
    /** The title bar's text and the page under /pages/ that shows the item. */
    protected String title = "企业新闻", page = "newsDetail.html";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_company_web_detail;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.wv_detail);
        // JavaScript and DOM storage are enabled before any page is loaded, so they apply from the
        // first load onward.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps each tapped link inside this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        // For id 42 this gives baseHttps + "/pages/newsDetail.html?id=42"; a missing extra puts
        // the text null in the URL.
        String url = ConVers.baseHttps + "/pages/" + page + "?id=" + id;
        KLog.i(url);
        webView.loadUrl(url);
    }
}
