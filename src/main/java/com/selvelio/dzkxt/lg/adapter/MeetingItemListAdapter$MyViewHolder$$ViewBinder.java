/*
 * Binds the six views of a MeetingItemListAdapter.MyViewHolder by ID: image, title, meeting time,
 * creator, date and item layout. It returns an InnerUnbinder that sets the same six fields back to
 * null. Each field is first found as a required view and then cast to its declared type. So a
 * missing ID or a wrong view type fails at bind time, with the field named in the message.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MeetingItemListAdapter$MyViewHolder$$ViewBinder<T extends MeetingItemListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_meeting_time, "field 'tvMeetingTime'");
    target.tvMeetingTime = finder.castView(view, R.id.tv_meeting_time, "field 'tvMeetingTime'");
    view = finder.findRequiredView(source, R.id.tv_create, "field 'tvCreate'");
    target.tvCreate = finder.castView(view, R.id.tv_create, "field 'tvCreate'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The item layout is bound as well, since the adapter attaches its click handler to it.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the bound view fields of the holder once.
   */
  protected static class InnerUnbinder<T extends MeetingItemListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding happens once: target is cleared after the first call, so a repeat throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind sets, so no bound view stays referenced after unbind.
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
