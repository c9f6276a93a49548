/*
 * Wraps the shared hex parser so that space-separated hex dumps can be parsed.
 */
package com.selvelio.dzkxt.lg.Util;

import com.selvelio.dzkxt.lg.utils.Utils;

public class Utils2 {

    /** 十六进制字符串转字节数组，忽略其中的空白（如 "2a cb d7 52 "） */
    public static byte[] hexStringToBytes(String hexString) {
        return Utils.hexStringToByte(hexString.replaceAll("\\s", ""));
    }
}
