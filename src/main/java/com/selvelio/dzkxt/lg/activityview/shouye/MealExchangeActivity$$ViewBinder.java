/*
 * Butter Knife binding for MealExchangeActivity: bind looks up three required views in source by
 * id, casts each one and stores it in the activity's fields, then returns an InnerUnbinder holding
 * the target. Its unbind clears those same fields and drops the target, so each unbinder works
 * once.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MealExchangeActivity$$ViewBinder<T extends MealExchangeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rv_shops = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_shops, "field 'rv_shops'"), R.id.rv_shops, "field 'rv_shops'");
    // The view with id title_back goes into imgBack as a TextView, so the layout must have a
    // TextView-compatible view under that id.
    target.imgBack = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_back, "field 'imgBack'"), R.id.title_back, "field 'imgBack'");
    target.titleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MealExchangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, so a second call throws.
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
