/*
 * Subclasses FriendCircleAdapter without overriding anything, so all list behaviour comes from the
 * superclass.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.selvelio.dzkxt.lg.friendsCircle.adapters.FriendCircleAdapter;

/**
 * 学习动态列表，与朋友圈的列表相同。
 */
public class StudyTrendsAdapter extends FriendCircleAdapter {

    /**
     * Passes the context, list view and image viewer straight to the superclass in the same order.
     */
    public StudyTrendsAdapter(Context context, RecyclerView recyclerView, ImageWatcher imageWatcher) {
        super(context, recyclerView, imageWatcher);
    }
}
