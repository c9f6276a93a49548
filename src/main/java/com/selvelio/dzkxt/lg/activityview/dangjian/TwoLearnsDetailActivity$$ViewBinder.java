/*
 * Binds the detail activity's views to its fields and sends clicks on seven of them to
 * target.onClick. bind looks up each required view by id and casts it onto a target field. For
 * each clickable view it also keeps the view in the returned InnerUnbinder and attaches a
 * DebouncingOnClickListener. The unbinder later clears those listeners and nulls every bound
 * field; it works once, and a second unbind throws IllegalStateException. createUnbinder is the
 * hook that decides which unbinder bind fills and returns.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class TwoLearnsDetailActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.TwoLearnsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found; bind returns it to the caller, who must keep it in order to unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description text names the
    // field and method for that failure message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = (TextView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The unbinder keeps its own reference so that unbind can still reach this view to drop its
    // listener, even though it nulls target.titleBack.
    unbinder.titleBackView = view;
    // The debouncing listener drops clicks that arrive back to back before the first is handled,
    // then forwards v to target.onClick, which chooses what to do by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler, such as the title and the web view, are only assigned to the
    // target and are not recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.wb_learns_details, "field 'wbLearnsDetails'");
    target.wbLearnsDetails = (WebView) finder.castView(view, R.id.wb_learns_details, "field 'wbLearnsDetails'");
    view = finder.findRequiredView(source, R.id.et_discuss, "field 'etDiscuss' and method 'onClick'");
    target.etDiscuss = (EditText) finder.castView(view, R.id.et_discuss, "field 'etDiscuss'");
    unbinder.discussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discuss_list, "field 'ivDiscussList' and method 'onClick'");
    target.ivDiscussList = (ImageView) finder.castView(view, R.id.iv_discuss_list, "field 'ivDiscussList'");
    unbinder.discussListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collocation, "field 'ivCollocation' and method 'onClick'");
    target.ivCollocation = (ImageView) finder.castView(view, R.id.iv_collocation, "field 'ivCollocation'");
    unbinder.collocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shared, "field 'ivShared' and method 'onClick'");
    target.ivShared = (ImageView) finder.castView(view, R.id.iv_shared, "field 'ivShared'");
    unbinder.sharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = (TextView) finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    unbinder.publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu row and progress bar are plain field bindings; unbind only nulls them.
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = (LinearLayout) finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * Override point for supplying a different InnerUnbinder; bind fills whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the seven clickable views seen during bind, so their listeners can be removed without
   * going through the target's fields.
   */
  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.TwoLearnsDetailActivity> implements Unbinder {
    View titleBackView;

    View discussView;

    View discussListView;

    View collocationView;

    View sharedView;

    View cancelView;

    View publishView;

    /**
     * A non-null target means the bindings are live; it is set to null after the first unbind.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, which would otherwise operate on a target whose fields are
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled; this assumes bind completed, so all
     * seven recorded views are non-null.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.wbLearnsDetails = null;
      discussView.setOnClickListener(null);
      target.etDiscuss = null;
      discussListView.setOnClickListener(null);
      target.ivDiscussList = null;
      collocationView.setOnClickListener(null);
      target.ivCollocation = null;
      sharedView.setOnClickListener(null);
      target.ivShared = null;
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      publishView.setOnClickListener(null);
      target.tvPublish = null;
      target.llMenu = null;
      target.progressBar = null;
    }
  }
}
