/*
 * Fills the title, time, image and image-container fields of a news row holder from its inflated
 * layout and clears them again. bind pairs each id with a field, looks the view up in the source
 * as required and casts it to the field's type. It then returns an unbinder built for the same
 * holder, whose unbind nulls all four fields and may run only once.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class EnterPriceNewsAdapter$NewsViewHolder$$ViewBinder<T extends EnterPriceNewsAdapter.NewsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew'");
    target.imgNew = finder.castView(view, R.id.img_new, "field 'imgNew'");
    // ly_new is the container whose visibility the adapter toggles, so it is bound alongside the
    // text and image views.
    view = finder.findRequiredView(source, R.id.ly_new, "field 'ly_new'");
    target.ly_new = finder.castView(view, R.id.ly_new, "field 'ly_new'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EnterPriceNewsAdapter.NewsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, since the first call clears it after
      // nulling the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvTime = null;
      target.imgNew = null;
      target.ly_new = null;
    }
  }
}
