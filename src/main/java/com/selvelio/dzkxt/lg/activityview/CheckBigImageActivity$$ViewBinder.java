/*
 * Assigns CheckBigImageActivity's ViewPager and ImageView fields by resource id and returns an
 * unbinder that sets both back to null; no listeners are added. findRequiredView makes bind fail
 * if the layout lacks either id. The unbinder can run only once, because it clears its target
 * reference and throws on a repeat call.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class CheckBigImageActivity$$ViewBinder<T extends CheckBigImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.vpImage = finder.castView(finder.findRequiredView(source, R.id.vp_image, "field 'vpImage'"), R.id.vp_image, "field 'vpImage'");
    target.ivImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CheckBigImageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.vpImage = null;
      target.ivImage = null;
    }
  }
}
