/*
 * Binds the activity's views and its refresh click handler. bind looks up three required views by
 * resource id, casts them into the target's fields, and sends clicks on the refresh view to
 * target.onClick through a debouncing listener. The returned InnerUnbinder keeps that view, so
 * that unbind can null the fields and detach the listener. Unbinding works once per binding.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class DoorAccessControlActivity$$ViewBinder<T extends DoorAccessControlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivQrcode = finder.castView(finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'"), R.id.iv_qrcode, "field 'ivQrcode'");
    target.imgBack = finder.castView(finder.findRequiredView(source, R.id.title_back, "field 'imgBack'"), R.id.title_back, "field 'imgBack'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    // The refresh view is kept on the unbinder, not the target, so that unbind can remove its
    // click listener later.
    unbinder.refreshView = finder.findRequiredView(source, R.id.tv_refresh_two_code, "method 'onClick'");
    (unbinder.refreshView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DoorAccessControlActivity> implements Unbinder {
    private T target;

    View refreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook to clear more bindings. It runs before the final unbind
     * nulls target.
     */
    protected void unbind(T target) {
      target.ivQrcode = null;
      target.imgBack = null;
      target.titleTv = null;

      (refreshView).setOnClickListener(null);
    }
  }
}
