/*
 * Binds the four views QuestionActivity uses from its layout and routes clicks on the back title
 * to onViewClick. bind looks up each required view by id, casts it into the activity's field, and
 * returns an InnerUnbinder that keeps the back view. Calling unbind on that object removes the
 * click listener and sets the same four fields back to null.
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

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  
  /**
   * Protected so a subclass can return an unbinder that clears more bindings; bind always gets its
   * unbinder from here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept on the unbinder so unbind can remove the click listener that is set just below.
    unbinder.titleBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding one to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_answer_analyse, "field 'tvAnswerAnalyse'");
    target.tvAnswerAnalyse = finder.castView(view, R.id.tv_answer_analyse, "field 'tvAnswerAnalyse'");
    view = finder.findRequiredView(source, R.id.rv_question, "field 'rvQuestion'");
    target.rvQuestion = finder.castView(view, R.id.rv_question, "field 'rvQuestion'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends QuestionActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the fields are nulled; target is never null here because
      // the public unbind checks it first.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.tvAnswerAnalyse = null;
      target.rvQuestion = null;
    }
  }
}
