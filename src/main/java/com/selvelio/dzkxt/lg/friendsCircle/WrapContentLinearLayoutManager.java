/*
 * Lays out a RecyclerView like LinearLayoutManager, except that an IndexOutOfBoundsException
 * thrown during child layout is printed and swallowed rather than crashing the app.
 */
package com.selvelio.dzkxt.lg.friendsCircle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表数据在布局过程中被替换时，RecyclerView 会抛 IndexOutOfBoundsException（Inconsistency detected），
 * 这里记下并跳过这次布局，下次刷新时重新布局。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
