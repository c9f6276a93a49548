/*
 * Carries a single apkUrl string, which has a getter but nothing that sets it.
 */
package com.selvelio.dzkxt.lg.bean;

public class DownLoadEvent {

    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }
}
