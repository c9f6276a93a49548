/*
 * Implements a ButterKnife ViewBinder for NotifyAdapter's row holder: bind looks up each required
 * child view by id in source, casts it to the holder field's type and assigns it, so the holder's
 * ButterKnife.bind call leaves all four fields set. It returns an InnerUnbinder that keeps the
 * holder and clears those same fields once when unbind is called.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class NotifyAdapter$NotifyViewHolder$$ViewBinder<T extends NotifyAdapter.NotifyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it can be returned holding the same target
    // whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew'");
    target.imgNew = finder.castView(view, R.id.img_new, "field 'imgNew'");
    view = finder.findRequiredView(source, R.id.ly_new, "field 'ly_new'");
    target.ly_new = finder.castView(view, R.id.ly_new, "field 'ly_new'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NotifyAdapter.NotifyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any second call throw instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned; being protected, a subclass can override it to clear
     * more.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvTime = null;
      target.imgNew = null;
      target.ly_new = null;
    }
  }
}
