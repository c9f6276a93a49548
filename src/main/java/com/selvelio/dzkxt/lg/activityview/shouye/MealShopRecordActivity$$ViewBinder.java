/*
 * Binds the three view fields of a MealShopRecordActivity to views looked up by id through
 * ButterKnife's Finder, and returns an unbinder that later sets those same fields back to null.
 * findRequiredView fails when a view is missing, so every id must exist in the activity's layout.
 * The unbinder keeps a reference to the target only until unbind runs.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MealShopRecordActivity$$ViewBinder<T extends MealShopRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so it holds the target; subclasses can override
    // createUnbinder to return a different InnerUnbinder.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_shops, "field 'rv_shops'");
    target.rv_shops = finder.castView(view, R.id.rv_shops, "field 'rv_shops'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.title_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MealShopRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rv_shops = null;
      target.imgBack = null;
      target.titleTv = null;
    }
  }
}
