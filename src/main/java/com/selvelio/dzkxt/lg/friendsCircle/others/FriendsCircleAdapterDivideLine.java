/*
 * Draws a separator below each RecyclerView item. getItemOffsets reserves LINE_HEIGHT pixels under
 * every child, and onDraw paints a rectangle into exactly that gap, starting at the child's bottom
 * edge and spanning the parent's width inside its left and right padding.
 */
package com.selvelio.dzkxt.lg.friendsCircle.others;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 动态之间画一条 1px 的灰线。
 */
public class FriendsCircleAdapterDivideLine extends RecyclerView.ItemDecoration {

    private static final int LINE_HEIGHT = 1;
    private final Paint mPaint = new Paint();

    public FriendsCircleAdapterDivideLine() {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This bottom offset must equal the rectangle height in onDraw, or the line overlaps item
        // content or leaves a blank strip.
        outRect.set(0, 0, 0, LINE_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so off-screen items get no line; onDraw paints
        // beneath the item views.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + LINE_HEIGHT, mPaint);
        }
    }
}
