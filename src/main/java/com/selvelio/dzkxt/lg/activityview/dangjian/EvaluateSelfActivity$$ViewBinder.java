/*
 * Binds the activity's view fields and click handlers from its layout, and undoes that binding
 * later. bind looks up each required view by id through the Finder, casts it into the matching
 * field on the target, and sends clicks on the back and publish views to target.onViewClick
 * through debouncing listeners. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can detach their listeners and null every field; it works once only.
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

public class EvaluateSelfActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateSelfActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source; the description string names
    // the field and method that need it in that error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Only the two clickable views are kept, because unbind needs them to detach their listeners;
    // the other views are only cleared from the target.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.rv_self, "field 'rvSelf'");
    target.rvSelf = finder.castView(view, R.id.rv_self, "field 'rvSelf'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    unbinder.tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateSelfActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvPublishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.rvSelf = null;
      target.refreshLayout = null;
      tvPublishView.setOnClickListener(null);
      target.tvPublish = null;
    }
  }
}
