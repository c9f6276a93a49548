/*
 * Wires a RecentActivity's layout into its view fields and sends clicks on the back title, the
 * clear icon and the find text to the activity's onViewClick. bind looks up each id with
 * findRequiredView, casts it to the field's type and assigns it. For the three clickable views it
 * also stores the View in the unbinder and attaches a listener. The returned unbinder detaches
 * those listeners, nulls every bound field, and can be used once.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RecentActivity$$ViewBinder<T extends RecentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so a missing title_back view
    // produces an error message that points at both uses.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The raw View is kept on the unbinder rather than read back from the target, so unbind can
    // still detach this listener after the field is nulled.
    unbinder.titleBackView = view;
    // The listener passes the clicked view through, so onViewClick tells the three sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.rvNearby = finder.castView(finder.findRequiredView(source, R.id.rv_nearby, "field 'rvNearby'"), R.id.rv_nearby, "field 'rvNearby'");
    target.editCity = finder.castView(finder.findRequiredView(source, R.id.edit_city, "field 'editCity'"), R.id.edit_city, "field 'editCity'");
    view = finder.findRequiredView(source, R.id.image_clean, "field 'imageClean' and method 'onViewClick'");
    target.imageClean = finder.castView(view, R.id.image_clean, "field 'imageClean'");
    unbinder.imageCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearSearchCity = finder.castView(finder.findRequiredView(source, R.id.linear_search_city, "field 'linearSearchCity'"), R.id.linear_search_city, "field 'linearSearchCity'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClick'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    unbinder.tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecentActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View imageCleanView;

    View tvFindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.rvNearby = null;
      target.editCity = null;
      imageCleanView.setOnClickListener(null);
      target.imageClean = null;
      target.linearSearchCity = null;
      tvFindView.setOnClickListener(null);
      target.tvFind = null;
    }
  }
}
