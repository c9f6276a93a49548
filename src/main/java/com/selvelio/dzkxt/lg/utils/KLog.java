/*
 * Gates android.util.Log output behind one static switch set by init. Every d, i and e overload
 * funnels into its two-argument form, which checks the switch and passes the message through
 * String.valueOf, so a null message prints "null".
 */
package com.selvelio.dzkxt.lg.utils;

import android.util.Log;

/**
 * 日志：只有 init(true) 之后才输出（启动页按偏好 log_debug 设置，登录页/关于页长按切换）。
 */
public class KLog {

    private static final String TAG = "KLog";
    private static boolean isShowLog = false;

    public static void init(boolean showLog) {
        isShowLog = showLog;
    }

    /** 只记下调用处（类名.方法名:行号） */
    public static void d() {
        // Index 0 of the new Throwable's stack is d() itself, so index 1 is the method that called
        // it.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        d(TAG, caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isShowLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isShowLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
