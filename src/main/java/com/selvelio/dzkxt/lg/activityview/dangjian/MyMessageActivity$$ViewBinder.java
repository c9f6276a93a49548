/*
 * Binds a MyMessageActivity's views into its fields and sends clicks on four of them to its
 * onClick. bind looks up each view by id in source through the Finder and casts it to the field's
 * type. Each clickable view gets a DebouncingOnClickListener, and the returned InnerUnbinder keeps
 * a reference to it. Later, InnerUnbinder.unbind removes those listeners and sets all six fields
 * to null. A view must already exist in source when bind runs, and unbind may be called only once.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ViewBinder<T> {
  /**
   * Titles and clickable views are filled in source order, and each clickable one is recorded in
   * the unbinder. The unbinder is then returned to the caller.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same lookup result serves both the field and the click handler, so the view is found
    // only once.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.view2131297181 = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call. All four
    // handlers send the tapped view to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, list and load-more views get no listener, so the unbinder keeps no reference to
    // them.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_my_meeting, "field 'tvMyMeeting' and method 'onClick'");
    target.tvMyMeeting = finder.castView(view, R.id.tv_my_meeting, "field 'tvMyMeeting'");
    unbinder.view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_activity, "field 'tvMyActivity' and method 'onClick'");
    target.tvMyActivity = finder.castView(view, R.id.tv_my_activity, "field 'tvMyActivity'");
    unbinder.view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMyMessage = finder.castView(finder.findRequiredView(source, R.id.rv_my_message, "field 'rvMyMessage'"), R.id.rv_my_message, "field 'rvMyMessage'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose' and method 'onClick'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    unbinder.view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadmoreView = finder.castView(finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'");
    return unbinder;
  }

  /**
   * Builds the unbinder that bind fills with the clickable views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the four views whose click listeners must be detached.
   */
  protected static class InnerUnbinder<T extends MyMessageActivity> implements Unbinder {
    private T target;

    View view2131297181;

    View view2131297342;

    View view2131297339;

    View view2131296696;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed from the view that the unbinder kept. Each field is then set to
     * null, so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      view2131297181.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      view2131297342.setOnClickListener(null);
      target.tvMyMeeting = null;
      view2131297339.setOnClickListener(null);
      target.tvMyActivity = null;
      target.rvMyMessage = null;
      view2131296696.setOnClickListener(null);
      target.ivNoticeChoose = null;
      target.loadmoreView = null;
    }
  }
}
