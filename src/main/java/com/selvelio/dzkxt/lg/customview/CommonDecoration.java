/*
 * Gives every RecyclerView item the same 5dp inset on all four sides.
 */
package com.selvelio.dzkxt.lg.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表/网格每一项四周留 5dp 的间距。
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public CommonDecoration(Context context) {
        // Converted to pixels once, e.g. density 3 gives 15px; neighbouring items each add their
        // own inset, so the gap between two items is twice that.
        space = Math.round(5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
