/*
 * Wires the notice-detail screen's views into the target activity's fields and routes their clicks
 * to it. bind looks up each required view in the source and casts it into the matching field. For
 * four of the five views it also installs a debouncing listener that forwards to target.onClick.
 * The returned unbinder keeps those four clickable views so unbind can later strip their listeners
 * and null every bound field. unbind may run only once, after bind.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class ActivityNotificeDetailActivity$$ViewBinder<T extends ActivityNotificeDetailActivity> implements ViewBinder<T> {
  /**
   * Each description string names the field, and the method where there is one, so a lookup or
   * cast failure can be reported against the member that needed the view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The raw view is kept on the unbinder because unbind removes the listener through this
    // reference, not through the target's field.
    unbinder.view2131297181 = view;
    // The debouncing listener lets only one click through per burst of rapid taps, so onClick does
    // not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    unbinder.view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose' and method 'onClick'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    unbinder.view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view has no click method, so it gets a field only and no reference on the unbinder.
    target.wvNotificeDetail = finder.castView(finder.findRequiredView(source, R.id.wv_notifice_detail, "field 'wvNotificeDetail'"), R.id.wv_notifice_detail, "field 'wvNotificeDetail'");
    view = finder.findRequiredView(source, R.id.bt_notice_agree, "field 'btNoticeAgree' and method 'onClick'");
    target.btNoticeAgree = finder.castView(view, R.id.bt_notice_agree, "field 'btNoticeAgree'");
    unbinder.view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus the clickable views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends ActivityNotificeDetailActivity> implements Unbinder {
    private T target;

    View view2131297181;

    View view2131297186;

    View view2131296696;

    View view2131296367;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind throws instead
      // of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears listeners and fields in the same order bind set them. The web view only has its field
     * nulled.
     */
    protected void unbind(T target) {
      view2131297181.setOnClickListener(null);
      target.titleBack = null;
      view2131297186.setOnClickListener(null);
      target.titleTv = null;
      view2131296696.setOnClickListener(null);
      target.ivNoticeChoose = null;
      target.wvNotificeDetail = null;
      view2131296367.setOnClickListener(null);
      target.btNoticeAgree = null;
    }
  }
}
