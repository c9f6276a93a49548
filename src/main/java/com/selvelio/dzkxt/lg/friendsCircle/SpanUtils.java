/*
 * Builds the line that lists who liked a post: a heart, then each liker's name in a slate color,
 * separated by commas.
 */
package com.selvelio.dzkxt.lg.friendsCircle;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.selvelio.dzkxt.lg.friendsCircle.beans.PraiseBean;

import java.util.List;

public class SpanUtils {

    /**
     * 点赞人一行："♥ 张三, 李四"，名字着色；没有点赞时为空串。
     *
     * @param id 所属动态的 id
     */
    public static SpannableStringBuilder makePraiseSpan(Context context, String id, List<PraiseBean> praiseBeans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // An empty list returns an empty builder with no heart, so callers can tell there are no
        // likes by its length.
        if (praiseBeans.isEmpty()) {
            return builder;
        }
        builder.append("\u2665 ");
        for (int i = 0; i < praiseBeans.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // The span starts after the separator, so only the name is colored.
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from picking up the color.
            int start = builder.length();
            builder.append(praiseBeans.get(i).getPraiseUserName());
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#697A9F")), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
