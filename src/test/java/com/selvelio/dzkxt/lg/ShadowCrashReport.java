package com.selvelio.dzkxt.lg;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: the test host has no network, so crash reporting uploads nothing and leaves the default crash handler. */
@Implements(CrashReport.class)
public class ShadowCrashReport {
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
    }

    @Implementation
    protected static void setUserId(String userId) {
    }
}
