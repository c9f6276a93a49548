/*
 * Holds one shared constant list of ten emoji strings. Arrays.asList makes it fixed-size, so add
 * or remove throws UnsupportedOperationException, though set still works.
 */
package com.selvelio.dzkxt.lg.friendsCircle.others;

import java.util.Arrays;
import java.util.List;

public class DataCenter {

    /**
     * 评论输入面板上可点选的表情，点一个就插入输入框。
     */
    public static final List<String> emojiDataSources = Arrays.asList(
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E",
            "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83C\uDF39");
}
