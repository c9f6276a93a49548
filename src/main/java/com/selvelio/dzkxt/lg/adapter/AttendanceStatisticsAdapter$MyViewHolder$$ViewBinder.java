/*
 * Fills the four view fields of an attendance row holder from its inflated layout and clears them
 * again. bind creates the unbinder first. It then looks up each id in the source as a required
 * view, casts it into the matching field and returns that unbinder. The unbinder's unbind nulls
 * the same four fields and refuses any later call.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class AttendanceStatisticsAdapter$MyViewHolder$$ViewBinder<T extends AttendanceStatisticsAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so the returned object holds the same target whose fields are
    // filled below.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'");
    target.iv_down = finder.castView(view, R.id.iv_down, "field 'iv_down'");
    view = finder.findRequiredView(source, R.id.rv_outside_detail, "field 'rv_outside_detail'");
    target.rv_outside_detail = finder.castView(view, R.id.rv_outside_detail, "field 'rv_outside_detail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttendanceStatisticsAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_date = null;
      target.tv_time = null;
      target.iv_down = null;
      target.rv_outside_detail = null;
    }
  }
}
