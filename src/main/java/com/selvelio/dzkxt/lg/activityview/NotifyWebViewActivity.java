package com.selvelio.dzkxt.lg.activityview;

/**
 * 企业通知详情：按 id 在 WebView 中打开通知页面。
 * 地址为 ConVers.baseHttps + "/pages/notifyDetail.html?id=" + id，id 由列表页放在 extra "id" 中。
 */
public class NotifyWebViewActivity extends NewsWebViewActivity {

    public NotifyWebViewActivity() {
        title = "通知详情";
        page = "notifyDetail.html";
    }
}
