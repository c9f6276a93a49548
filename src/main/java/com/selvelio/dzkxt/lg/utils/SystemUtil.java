/*
 * Returns the device model name reported by the platform Build class.
 */
package com.selvelio.dzkxt.lg.utils;

import android.os.Build;

public class SystemUtil {

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
