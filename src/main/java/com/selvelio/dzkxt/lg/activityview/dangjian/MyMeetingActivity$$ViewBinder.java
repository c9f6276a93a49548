/*
 * Wires MyMeetingActivity's views to its fields through ButterKnife. bind looks up five required
 * views in the source by resource id and casts each one to its field type. It also attaches click
 * forwarding to the back title and to the minutes button. The returned InnerUnbinder keeps those
 * two clickable views, so unbind can detach their listeners and then null every bound field on the
 * activity. A second unbind call throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MyMeetingActivity$$ViewBinder<T extends MyMeetingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every id here
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept on the unbinder because the activity field is nulled on unbind, yet the listener still
    // has to be removed from this view.
    unbinder.titleBackView = view;
    // Both clickable views forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    view = finder.findRequiredView(source, R.id.wv_meeting_detail, "field 'wvMeetingDetail'");
    target.wvMeetingDetail = finder.castView(view, R.id.wv_meeting_detail, "field 'wvMeetingDetail'");
    view = finder.findRequiredView(source, R.id.tv_meeting_minutes, "field 'tvMeetingMinutes' and method 'onClick'");
    target.tvMeetingMinutes = finder.castView(view, R.id.tv_meeting_minutes, "field 'tvMeetingMinutes'");
    unbinder.minutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory; bind needs the returned object to expose titleBackView and minutesView.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyMeetingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View minutesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is cleared after the first unbind, so a repeat call
      // fails here instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared before the fields are nulled, so the views stop calling back into
      // the activity.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivNoticeChoose = null;
      target.wvMeetingDetail = null;
      minutesView.setOnClickListener(null);
      target.tvMeetingMinutes = null;
    }
  }
}
