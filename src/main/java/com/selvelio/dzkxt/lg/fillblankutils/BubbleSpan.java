/*
 * Replaces a run of text with a rounded light-blue box drawn around blue text. getSize and draw
 * compute the same width, so layout and painting agree.
 */
package com.selvelio.dzkxt.lg.fillblankutils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 填空处的气泡：浅蓝圆角底色，蓝色文字，左右各留出半个字的空白。
 */
public class BubbleSpan extends ReplacementSpan {

    private static final int BG_COLOR = Color.parseColor("#E3EEFF");
    private static final int TEXT_COLOR = Color.parseColor("#3A7BF0");

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // The width is the text width plus one text size, half of it on each side. For example, 14
        // px text that measures 56 px reports 70, and draw starts the text 7 px in.
        return Math.round(paint.measureText(text, start, end) + paint.getTextSize());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + paint.getTextSize();
        // The corner radius is a quarter of the line height.
        float radius = (bottom - top) / 4f;
        // The paint is shared with the rest of the line, so its color is saved here and restored
        // after drawing.
        int color = paint.getColor();
        paint.setColor(BG_COLOR);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(TEXT_COLOR);
        canvas.drawText(text, start, end, x + paint.getTextSize() / 2, y, paint);
        paint.setColor(color);
    }
}
