/*
 * Connects a MeetingFragment to its inflated layout: bind looks up the rv_meeting and
 * loadmore_view views in the source, casts each one and stores it in the fragment's field, then
 * returns an unbinder that holds the fragment. The first unbind call nulls both fields, and a
 * second call throws IllegalStateException.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class MeetingFragment$$ViewBinder<T extends MeetingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first but is returned only if both required lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvMeeting = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_meeting, "field 'rvMeeting'"), R.id.rv_meeting, "field 'rvMeeting'");
    target.loadmoreView = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MeetingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what makes the null check above reject repeated calls.
      target = null;
    }

    protected void unbind(T target) {
      target.rvMeeting = null;
      target.loadmoreView = null;
    }
  }
}
