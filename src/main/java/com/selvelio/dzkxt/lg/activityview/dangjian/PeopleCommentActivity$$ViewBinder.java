/*
 * Binds the democratic-review screen's title views and three action text views into
 * PeopleCommentActivity's fields through ButterKnife's Finder. Four views get debounced listeners
 * that all call the same onViewClick: the back title and the check, evaluate and both-evaluate
 * entries. Their raw views are stored on the InnerUnbinder so unbind can detach each listener
 * before nulling the fields. Unbinding works once, and a repeat throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class PeopleCommentActivity$$ViewBinder<T extends PeopleCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The local view variable is reused for each clickable view, so each one is stored on the
    // unbinder before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // titleTv has no click handler, so only its field is set.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClick'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    unbinder.tvCheckView = view;
    // Every listener passes the clicked view rather than a fixed id, so onViewClick has to switch
    // on view.getId() to tell the three entries apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClick'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    unbinder.tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_both_evaluate, "field 'tvBothEvaluate' and method 'onViewClick'");
    target.tvBothEvaluate = finder.castView(view, R.id.tv_both_evaluate, "field 'tvBothEvaluate'");
    unbinder.tvBothEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PeopleCommentActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvCheckView;

    View tvEvaluateView;

    View tvBothEvaluateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that already ran, so a second call throws before any
      // listener is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views, since the target fields are nulled here and
     * cannot be used afterwards.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      tvCheckView.setOnClickListener(null);
      target.tvCheck = null;
      tvEvaluateView.setOnClickListener(null);
      target.tvEvaluate = null;
      tvBothEvaluateView.setOnClickListener(null);
      target.tvBothEvaluate = null;
    }
  }
}
