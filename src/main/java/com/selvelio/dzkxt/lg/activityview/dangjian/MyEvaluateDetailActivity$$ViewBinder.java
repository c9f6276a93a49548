/*
 * Connects MyEvaluateDetailActivity's view fields to views found by id through ButterKnife, and
 * returns an unbinder that undoes the connection. bind looks up each required view with the
 * Finder, casts it into the target's field, and sends clicks on the back view to onViewClick
 * through a DebouncingOnClickListener. The unbinder keeps that back view so it can remove the
 * listener later. Unbinding works once: the target reference is cleared after the first call.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MyEvaluateDetailActivity$$ViewBinder<T extends MyEvaluateDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so a layout without one
    // of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.rvEvaluateDetail = finder.castView(finder.findRequiredView(source, R.id.rv_evaluate_detail, "field 'rvEvaluateDetail'"), R.id.rv_evaluate_detail, "field 'rvEvaluateDetail'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyEvaluateDetailActivity> implements Unbinder {
    private T target;

    /**
     * Kept apart from target.titleBack so unbind can remove the listener from the view itself.
     */
    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the still-bound flag: after the first unbind it is null, so a repeat
      // call throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, then every field that bind set is nulled, so the activity
      // no longer holds these views.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.rvEvaluateDetail = null;
      target.tvTime = null;
      target.tvTitle = null;
    }
  }
}
