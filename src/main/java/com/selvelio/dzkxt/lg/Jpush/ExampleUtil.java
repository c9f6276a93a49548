/*
 * Validates push tag and alias strings against a fixed character whitelist.
 */
package com.selvelio.dzkxt.lg.Jpush;

import java.util.regex.Pattern;

public class ExampleUtil {

    /**
     * Anchored with ^ and $ and using +, so the whole string must match and an empty string never
     * does; the first range is the CJK ideograph block.
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /** 推送别名只能含字母、数字、汉字、下划线和 !@#$&*+=.| */
    public static boolean isValidTagAndAlias(String s) {
        return TAG_ALIAS.matcher(s).matches();
    }
}
