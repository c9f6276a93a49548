/*
 * Connects the detail activity's fields to views in its layout and sends clicks on three of them
 * to the activity's onClick. bind looks up eight views by id, casts each into the matching field,
 * and fits the back, agree and share views with click listeners. It returns an InnerUnbinder that
 * keeps those three views, so unbind can detach their listeners and null every field it set.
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

/**
 * Each lookup goes through findRequiredView, so a layout missing any of the eight ids fails during
 * bind with the quoted field description rather than leaving a field null.
 */
public class NotificeDetailActivity$$ViewBinder<T extends NotificeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The raw view is kept in the unbinder because unbind later needs it to clear the listener,
    // after the target's field has been set to null.
    unbinder.titleBackView = view;
    // The listener is a DebouncingOnClickListener, so several quick taps reach target.onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.wvNotificeDetail = finder.castView(finder.findRequiredView(source, R.id.wv_notifice_detail, "field 'wvNotificeDetail'"), R.id.wv_notifice_detail, "field 'wvNotificeDetail'");
    view = finder.findRequiredView(source, R.id.bt_notice_agree, "field 'btNoticeAgree' and method 'onClick'");
    target.btNoticeAgree = finder.castView(view, R.id.bt_notice_agree, "field 'btNoticeAgree'");
    unbinder.btNoticeAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotificedetailTitle = finder.castView(finder.findRequiredView(source, R.id.tv_notificedetail_title, "field 'tvNotificedetailTitle'"), R.id.tv_notificedetail_title, "field 'tvNotificedetailTitle'");
    target.tvNotificedetailCreat = finder.castView(finder.findRequiredView(source, R.id.tv_notificedetail_creat, "field 'tvNotificedetailCreat'"), R.id.tv_notificedetail_creat, "field 'tvNotificedetailCreat'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose' and method 'onClick'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    unbinder.ivNoticeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own InnerUnbinder subclass, which can
   * clear extra bindings by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the three clickable views. It works once: the first unbind() clears
   * everything and drops the target.
   */
  protected static class InnerUnbinder<T extends NotificeDetailActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btNoticeAgreeView;

    View ivNoticeChooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, so no click can reach the activity
     * after unbind.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.wvNotificeDetail = null;
      btNoticeAgreeView.setOnClickListener(null);
      target.btNoticeAgree = null;
      target.tvNotificedetailTitle = null;
      target.tvNotificedetailCreat = null;
      target.tvTime = null;
      ivNoticeChooseView.setOnClickListener(null);
      target.ivNoticeChoose = null;
    }
  }
}
