/*
 * Binds the four share-dialog views onto a ShareDialog's fields and clears them again. bind looks
 * up each view by id in source, casts it and stores it in the matching field, then returns an
 * unbinder that holds the target. That unbinder's unbind sets the same four fields back to null
 * and can run only once.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up as required, so binding fails on a layout that lacks one of these ids
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQQ'");
    target.ivQQ = finder.castView(view, R.id.iv_qq, "field 'ivQQ'");
    view = finder.findRequiredView(source, R.id.bt_cancel_shared, "field 'btCancelShared'");
    target.btCancelShared = finder.castView(view, R.id.bt_cancel_shared, "field 'btCancelShared'");
    view = finder.findRequiredView(source, R.id.iv_friendcircle, "field 'ivFriendcircle'");
    target.ivFriendcircle = finder.castView(view, R.id.iv_friendcircle, "field 'ivFriendcircle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind.
   */
  protected static class InnerUnbinder<T extends ShareDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivWeixin = null;
      target.ivQQ = null;
      target.btCancelShared = null;
      target.ivFriendcircle = null;
    }
  }
}
