/*
 * Attaches the fragment's list view and load-more container from an inflated layout to its
 * rvMeeting and loadmoreView fields. It returns an unbinder that later nulls those same two
 * fields. The unbinder holds the target until unbind is called and refuses a second call.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class ActivityFragment$$ViewBinder<T extends ActivityFragment>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails with the quoted field name if source lacks the id, and castView
    // checks that the found view has the expected type.
    target.rvMeeting = ((RecyclerView)finder.castView(finder.findRequiredView(source, R.id.rv_meeting, "field 'rvMeeting'"), R.id.rv_meeting, "field 'rvMeeting'"));

    target.loadmoreView = ((SmartRefreshLayout)finder.castView(finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityFragment>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    public final void unbind()
    {
      T target = this.target;
      // After the first unbind, target is null, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target)
    {
      target.rvMeeting = null;
      target.loadmoreView = null;
    }
  }
}
