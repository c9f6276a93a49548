/*
 * Fills the six row views of a MyJoinNotifyListAdapter.MyViewHolder from its item view. Each one
 * is looked up by id through the Finder and cast to the field's type. No click handlers are
 * attached here. The returned unbinder keeps the holder until its single allowed unbind call,
 * which sets the same six fields to null.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyMessageActivity$MyJoinNotifyListAdapter$MyViewHolder$$ViewBinder<T extends MyMessageActivity.MyJoinNotifyListAdapter.MyViewHolder> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvMeetingTime = finder.castView(finder.findRequiredView(source, R.id.tv_meeting_time, "field 'tvMeetingTime'"), R.id.tv_meeting_time, "field 'tvMeetingTime'");
    target.tvCreate = finder.castView(finder.findRequiredView(source, R.id.tv_create, "field 'tvCreate'"), R.id.tv_create, "field 'tvCreate'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    // llItem is the row container that the adapter later gives a click listener.
    target.llItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyMessageActivity.MyJoinNotifyListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The stored holder is set to null after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only fields are cleared, because this binder attached no listeners.
     */
    protected void unbind(T target) {
      target.ivImg = null;
      target.tvTitle = null;
      target.tvMeetingTime = null;
      target.tvCreate = null;
      target.tvDate = null;
      target.llItem = null;
    }
  }
}
