/*
 * Looks up the fragment layout's list view and load-more container by id and stores them in the
 * fragment's fields. It then returns an unbinder that clears both fields again; bind must run on
 * an inflated layout, and each unbinder can clear once.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class AnnouncementFragment$$ViewBinder<T extends AnnouncementFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails the whole bind if the id is absent from the source view, so the
    // layout must contain both ids.
    target.rvMeeting = finder.castView(finder.findRequiredView(source, R.id.rv_meeting, "field 'rvMeeting'"), R.id.rv_meeting, "field 'rvMeeting'");
    target.loadmoreView = finder.castView(finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvMeeting = null;
      target.loadmoreView = null;
    }
  }
}
