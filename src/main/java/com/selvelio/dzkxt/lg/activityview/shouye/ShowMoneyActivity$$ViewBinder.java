/*
 * Wires ShowMoneyActivity's three view fields to the views with the matching ids in the given
 * source, and returns an Unbinder that clears them again. bind looks up each required view, casts
 * it to the field's type and stores it on the target. The Unbinder holds the target until unbind
 * is called. unbind then nulls those fields and drops the target.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class ShowMoneyActivity$$ViewBinder<T extends ShowMoneyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
    target.tvShowMoneyYue = finder.castView(finder.findRequiredView(source, R.id.tv_show_money_yue, "field 'tvShowMoneyYue'"), R.id.tv_show_money_yue, "field 'tvShowMoneyYue'");
    target.rv_shop_money = finder.castView(finder.findRequiredView(source, R.id.rv_shop_money, "field 'rv_shop_money'"), R.id.rv_shop_money, "field 'rv_shop_money'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShowMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgBack = null;
      target.tvShowMoneyYue = null;
      target.rv_shop_money = null;
    }
  }
}
