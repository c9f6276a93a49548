/*
 * Wires the views of the evaluation-result screen to the activity's fields by id, and routes
 * clicks on the back and publish views to onViewClick through debounced listeners. bind looks up
 * each required view, casts it to the field's type, and returns an InnerUnbinder that remembers
 * the two clickable views. Calling unbind on it clears both click listeners and nulls every bound
 * field. A second call throws, because the target has already been cleared.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class EvaluateBothResultActivity$$ViewBinder<T extends EvaluateBothResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept so that unbind can later detach the listener from this same view.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    unbinder.tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.evaluateResult = finder.castView(finder.findRequiredView(source, R.id.evaluate_result, "field 'evaluateResult'"), R.id.evaluate_result, "field 'evaluateResult'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateBothResultActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvPublishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this refuses to clear the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      tvPublishView.setOnClickListener(null);
      target.tvPublish = null;
      target.evaluateResult = null;
      target.refreshLayout = null;
    }
  }
}
