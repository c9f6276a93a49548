/*
 * Binds a TongzhiActivity's notification list, refresh layout and message text view by resource
 * id, and sends clicks on the message text and the back title to the activity's OnClick method.
 * bind looks up each required view through the Finder, casts it into the target's field, and keeps
 * each view that got a click listener in an InnerUnbinder. The returned unbinder can be used once:
 * it nulls the fields and removes the listeners it kept.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class TongzhiActivity$$ViewBinder<T extends TongzhiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_notify, "field 'rvNotify'");
    target.rvNotify = (RecyclerView) finder.castView(view, R.id.rv_notify, "field 'rvNotify'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    // This view is both a field and a click source, so it is also stored in the unbinder so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'OnClick'");
    target.tvData = (TextView) finder.castView(view, R.id.tv_data, "field 'tvData'");
    unbinder.tvDataView = view;
    // DebouncingOnClickListener ignores quick repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back title has no field on the target; only its click listener is set, and the view is
    // kept so that listener can be removed.
    view = finder.findRequiredView(source, R.id.title_back, "method 'OnClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TongzhiActivity> implements Unbinder {
    private T target;

    View tvDataView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvNotify = null;
      target.refresh = null;
      tvDataView.setOnClickListener(null);
      target.tvData = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
