/*
 * Fills the six view fields of a meeting row holder from its item view: bind finds each required
 * view by id (round image, title, meeting time, creator, date and the clickable RelativeLayout
 * container), casts it to the field's type and assigns it, then returns an unbinder tied to that
 * holder. The holder's constructor calls ButterKnife.bind, so the fields are set before the
 * adapter's onBindViewHolder reads them. unbind clears all six fields and then drops the holder
 * reference, after which a further call fails with IllegalStateException.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingFragment$MeetingItemListAdapter$MyViewHolder$$ViewBinder<T extends MeetingFragment.MeetingItemListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field name, so a missing or wrongly typed view produces an error that
    // names the field.
    target.ivImg = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvMeetingTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_meeting_time, "field 'tvMeetingTime'"), R.id.tv_meeting_time, "field 'tvMeetingTime'");
    target.tvCreate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_create, "field 'tvCreate'"), R.id.tv_create, "field 'tvCreate'");
    target.tvDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.llItem = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MeetingFragment.MeetingItemListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected and not final, so a subclass can clear extra fields while the final unbind() above
     * keeps the once-only check.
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
