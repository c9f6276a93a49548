/*
 * Fills a list row holder's four view fields from its item view and returns an unbinder that nulls
 * them again. Each id is required, so a row layout missing any of them fails at bind time. No
 * listeners are attached here; the adapter sets the row click on each bind.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class TwoLearnActivity$TwoLearnsResourceAdapter$ViewHolder$$ViewBinder<T extends TwoLearnActivity.TwoLearnsResourceAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the found view to the field's declared type. If the layout holds a
    // different view type, binding fails here with the field named in the message.
    target.rlItem = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvLearnsTitle = finder.castView(finder.findRequiredView(source, R.id.tv_learns_title, "field 'tvLearnsTitle'"), R.id.tv_learns_title, "field 'tvLearnsTitle'");
    target.tvLearnsDate = finder.castView(finder.findRequiredView(source, R.id.tv_learns_date, "field 'tvLearnsDate'"), R.id.tv_learns_date, "field 'tvLearnsDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TwoLearnActivity.TwoLearnsResourceAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The unbinder is single-use: target is cleared after the first unbind, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlItem = null;
      target.ivImg = null;
      target.tvLearnsTitle = null;
      target.tvLearnsDate = null;
    }
  }
}
