/*
 * Connects AnswerResultActivity's view fields to the views of its layout and wires the back and
 * analyse views to its onViewClick handler. bind looks up each required id in source, casts it
 * into the matching target field and returns an InnerUnbinder that keeps the two clickable views.
 * Calling unbind on that object later clears both listeners and nulls every bound field, and it
 * may be called only once.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class AnswerResultActivity$$ViewBinder<T extends AnswerResultActivity>
    implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain all nine
   * ids before bind is called. The fields are assigned one after another and none depends on
   * another.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The raw view is kept on the unbinder so its click listener can be removed in unbind without
    // going through target.
    unbinder.tvBackView = view;
    // Both clickable views call the same target.onViewClick, which tells them apart by view id.
    // The debouncing listener comes from butterknife.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRightRate = finder.castView(finder.findRequiredView(source, R.id.tv_right_rate, "field 'tvRightRate'"), R.id.tv_right_rate, "field 'tvRightRate'");
    target.rlRightRate = finder.castView(finder.findRequiredView(source, R.id.rl_right_rate, "field 'rlRightRate'"), R.id.rl_right_rate, "field 'rlRightRate'");
    target.rvTopicResult = finder.castView(finder.findRequiredView(source, R.id.rv_topic_result, "field 'rvTopicResult'"), R.id.rv_topic_result, "field 'rvTopicResult'");
    target.tvRightNum = finder.castView(finder.findRequiredView(source, R.id.tv_right_num, "field 'tvRightNum'"), R.id.tv_right_num, "field 'tvRightNum'");
    target.tvErrorNum = finder.castView(finder.findRequiredView(source, R.id.tv_error_num, "field 'tvErrorNum'"), R.id.tv_error_num, "field 'tvErrorNum'");
    view = finder.findRequiredView(source, R.id.tv_analyse, "field 'tvAnalyse' and method 'onViewClick'");
    target.tvAnalyse = finder.castView(view, R.id.tv_analyse, "field 'tvAnalyse'");
    unbinder.tvAnalyseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_points = finder.castView(finder.findRequiredView(source, R.id.tv_points, "field 'tv_points'"), R.id.tv_points, "field 'tv_points'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds target until unbind runs; a null target also marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AnswerResultActivity> implements Unbinder {
    private T target;

    View tvBackView;

    View tvAnalyseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are cleared along with the fields, so the views no longer call back into the
     * activity once unbound.
     */
    protected void unbind(T target) {
      tvBackView.setOnClickListener(null);
      target.tvBack = null;
      target.tvTitle = null;
      target.tvRightRate = null;
      target.rlRightRate = null;
      target.rvTopicResult = null;
      target.tvRightNum = null;
      target.tvErrorNum = null;
      tvAnalyseView.setOnClickListener(null);
      target.tvAnalyse = null;
      target.tv_points = null;
    }
  }
}
