/*
 * Wires the notice detail activity's views for ButterKnife. bind looks up each required id in the
 * source and casts the view onto the matching target field. For the back button and the share icon
 * it also adds a debouncing click listener that forwards to target.onClick. The unbinder keeps
 * those two views so that unbind can detach their listeners and then null every field the binder
 * set.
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

public class OrganizationNotificeDetailActivity$$ViewBinder<T extends OrganizationNotificeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent from
    // the source, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose' and method 'onClick'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    unbinder.ivNoticeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotificedetailTitle = finder.castView(finder.findRequiredView(source, R.id.tv_notificedetail_title, "field 'tvNotificedetailTitle'"), R.id.tv_notificedetail_title, "field 'tvNotificedetailTitle'");
    target.tvNotificedetailCreat = finder.castView(finder.findRequiredView(source, R.id.tv_notificedetail_creat, "field 'tvNotificedetailCreat'"), R.id.tv_notificedetail_creat, "field 'tvNotificedetailCreat'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.wvNotificeDetail = finder.castView(finder.findRequiredView(source, R.id.wv_notifice_detail, "field 'wvNotificeDetail'"), R.id.wv_notifice_detail, "field 'wvNotificeDetail'");
    return unbinder;
  }

  /**
   * This hook can be overridden so that a binder for a subclass of the activity supplies its own
   * unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationNotificeDetailActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View ivNoticeChooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance fails here and does not touch the activity again,
      // because target is nulled after the first run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared through the view stored at bind time, so this still works after
      // the activity field has been reassigned or nulled.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      ivNoticeChooseView.setOnClickListener(null);
      target.ivNoticeChoose = null;
      target.tvNotificedetailTitle = null;
      target.tvNotificedetailCreat = null;
      target.tvTime = null;
      target.wvNotificeDetail = null;
    }
  }
}
