/*
 * Binds the four views of each list row in the resource adapter of OrganizationLifeActivity to its
 * ViewHolder fields, and clears them again. bind looks up each id in the row view through the
 * Finder, which rejects a missing view, and casts the view into its field. No listeners are set,
 * so unbind only nulls the four fields, and a second unbind throws IllegalStateException.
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

public class OrganizationLifeActivity$TwoLearnsResourceAdapter$ViewHolder$$ViewBinder<T extends OrganizationLifeActivity.TwoLearnsResourceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The ViewHolder constructor passes its inflated row view as source, so all four ids must
    // exist in that row layout.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_learns_title, "field 'tvLearnsTitle'");
    target.tvLearnsTitle = finder.castView(view, R.id.tv_learns_title, "field 'tvLearnsTitle'");
    view = finder.findRequiredView(source, R.id.tv_learns_date, "field 'tvLearnsDate'");
    target.tvLearnsDate = finder.castView(view, R.id.tv_learns_date, "field 'tvLearnsDate'");
    // The ViewHolder in the shown code discards this unbinder, so these fields stay set for the
    // life of the holder.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationLifeActivity.TwoLearnsResourceAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call nulls target below, so any later call fails here.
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
