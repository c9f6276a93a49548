/*
 * Binds GuidActivity's ViewPager and launch button through ButterKnife's Finder. Neither view gets
 * a click listener here, so unbinding only nulls the two fields.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class GuidActivity$$ViewBinder<T extends GuidActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails the bind if view_pager or bt_launch is missing from the layout.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.btLaunch = finder.castView(finder.findRequiredView(source, R.id.bt_launch, "field 'btLaunch'"), R.id.bt_launch, "field 'btLaunch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuidActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after the first unbind, so a second call throws
      // IllegalStateException instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.btLaunch = null;
    }
  }
}
