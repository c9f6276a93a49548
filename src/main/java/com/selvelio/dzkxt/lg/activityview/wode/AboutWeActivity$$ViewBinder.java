/*
 * Connects AboutWeActivity's view fields and click handlers to the inflated layout, and records
 * what must be undone later. bind looks up each required view by id and assigns it to the
 * activity's package-visible field. For the icon and four text rows it also installs a listener
 * that forwards to onViewLongClick or onViewClick. The InnerUnbinder it returns keeps those
 * listener-bearing views so unbind can detach the listeners and null the fields, once per bind.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class AboutWeActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.wode.AboutWeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each listener-bearing view can be stored on it as binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewLongClick'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    unbinder.view2131296618 = view;
    // Returns whatever onViewLongClick returns, so false from the activity leaves the long press
    // unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_version, "field 'tvShowVersion'");
    target.tvShowVersion = finder.castView(view, R.id.tv_show_version, "field 'tvShowVersion'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.tv_toScore, "field 'tvToScore' and method 'onViewClick'");
    target.tvToScore = finder.castView(view, R.id.tv_toScore, "field 'tvToScore'");
    unbinder.view2131297474 = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serviceAgreement, "field 'tvServiceAgreement' and method 'onViewClick'");
    target.tvServiceAgreement = finder.castView(view, R.id.tv_serviceAgreement, "field 'tvServiceAgreement'");
    unbinder.view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy' and method 'onViewClick'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy'");
    unbinder.view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancellation, "field 'tv_cancellation' and method 'onViewClick'");
    target.tv_cancellation = finder.castView(view, R.id.tv_cancellation, "field 'tv_cancellation'");
    unbinder.view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.wode.AboutWeActivity> implements Unbinder {
    private T target;

    View view2131296618;

    View view2131297474;

    View view2131297409;

    View view2131297380;

    View view2131297233;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each stored view's listener is removed alongside nulling its field, so the views no longer
     * hold listeners that reference the activity.
     */
    protected void unbind(T target) {
      target.titleTv = null;
      view2131296618.setOnLongClickListener(null);
      target.imgIcon = null;
      target.tvShowVersion = null;
      target.titleBack = null;
      view2131297474.setOnClickListener(null);
      target.tvToScore = null;
      view2131297409.setOnClickListener(null);
      target.tvServiceAgreement = null;
      view2131297380.setOnClickListener(null);
      target.tvPrivacyPolicy = null;
      view2131297233.setOnClickListener(null);
      target.tv_cancellation = null;
    }
  }
}
