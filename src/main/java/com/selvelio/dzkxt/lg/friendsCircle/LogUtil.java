/*
 * Sends a tag and message to KLog.d at debug level.
 */
package com.selvelio.dzkxt.lg.friendsCircle;

import com.selvelio.dzkxt.lg.utils.KLog;

public class LogUtil {

    /** 与 KLog 同受日志开关控制 */
    public static void log(String tag, String msg) {
        KLog.d(tag, msg);
    }
}
