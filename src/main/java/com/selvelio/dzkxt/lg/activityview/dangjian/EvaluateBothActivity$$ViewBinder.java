/*
 * Wires EvaluateBothActivity's views from its layout. bind looks up each required view by id and
 * casts it into the activity's field. For the back and publish views it also installs a debouncing
 * click listener that forwards to onViewClick. Those two views are kept on the returned
 * InnerUnbinder, so unbind can later detach their listeners and null every bound field.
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

public class EvaluateBothActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateBothActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is missing from the
    // layout, so a renamed id fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept so unbind can clear this listener even after the target's field has been nulled.
    unbinder.view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    unbinder.view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rvEvaluateBoth = finder.castView(finder.findRequiredView(source, R.id.rv_evaluate_both, "field 'rvEvaluateBoth'"), R.id.rv_evaluate_both, "field 'rvEvaluateBoth'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateBothActivity> implements Unbinder {
    private T target;

    View view2131297181;

    View view2131297382;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null after clearing the
      // bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the saved views, since the target fields are nulled right
      // after and can no longer reach them.
      view2131297181.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      view2131297382.setOnClickListener(null);
      target.tvPublish = null;
      target.rvEvaluateBoth = null;
    }
  }
}
