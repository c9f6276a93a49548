/*
 * Binds the views of the party-fee payment screen into PartyPayMoneyActivity's fields through
 * ButterKnife's Finder, and routes clicks on the back button and the commit button to the
 * activity's onViewClick. bind looks up each required view by resource id and casts it to the
 * field's type. It records the two clickable views in an InnerUnbinder, which later detaches their
 * listeners and nulls every bound field. Unbinding works once per bind, and a second call throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.lg.customview.timepicker.LoopView;
import com.selvelio.dzkxt.myapplication.R;

public class PartyPayMoneyActivity$$ViewBinder<T extends PartyPayMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The raw view is kept on the unbinder so its click listener can still be cleared after the
    // target field has been set to null.
    unbinder.titleBackView = view;
    // The debouncing listener forwards the tapped view itself to onViewClick, which tells the back
    // and commit buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    // fengeLine is declared as a plain View, so it is assigned directly without a cast.
    target.fengeLine = finder.findRequiredView(source, R.id.fenge_line, "field 'fengeLine'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.yearLoop = finder.castView(finder.findRequiredView(source, R.id.year_loop, "field 'yearLoop'"), R.id.year_loop, "field 'yearLoop'");
    target.monthLoop = finder.castView(finder.findRequiredView(source, R.id.month_loop, "field 'monthLoop'"), R.id.month_loop, "field 'monthLoop'");
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    // The local view variable is reused for the second clickable view, so the first one must
    // already be stored on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PartyPayMoneyActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a repeated call
      // throws instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views because the target fields they came from are
     * nulled in the same pass.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.fengeLine = null;
      target.tvTime = null;
      target.yearLoop = null;
      target.monthLoop = null;
      target.etMoney = null;
      tvCommitView.setOnClickListener(null);
      target.tvCommit = null;
    }
  }
}
