/*
 * Adapts a Glide bitmap load to ImageWatcher's LoadCallback. Each of the three Glide target
 * callbacks forwards to the callback given at construction; a ready bitmap is first wrapped in a
 * drawable.
 */
package com.selvelio.dzkxt.lg.friendsCircle.others;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 加载大图的结果交给 ImageWatcher 的 LoadCallback。
 */
public class GlideSimpleTarget extends SimpleTarget<Bitmap> {

    /**
     * Must not be null: every callback dereferences it without a check.
     */
    private final ImageWatcher.LoadCallback mLoadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        mLoadCallback = loadCallback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Resources.getSystem() supplies the system display metrics rather than the app's, so the
        // drawable's density comes from those.
        mLoadCallback.onResourceReady(new BitmapDrawable(Resources.getSystem(), resource));
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        mLoadCallback.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        mLoadCallback.onLoadFailed(errorDrawable);
    }
}
