/*
 * Binds the activity's back button, title text and notice-choose button into the activity's
 * fields, and sends clicks on both buttons to the activity's onClick. bind looks up each view by
 * id and fails if the view is missing or has the wrong type. It records the two clickable views in
 * an unbinder so that unbind can later detach their listeners and null the fields. Each binding
 * can be unbound only once.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class OrganizationNoticeActivity$$ViewBinder<T extends OrganizationNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears in the error that is thrown if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.iv_member_back, "field 'ivMemberBack' and method 'onClick'");
    target.ivMemberBack = finder.castView(view, R.id.iv_member_back, "field 'ivMemberBack'");
    // Kept in the unbinder so unbind can remove the listener even after the activity's field has
    // been cleared.
    unbinder.ivMemberBackView = view;
    // A debouncing listener drops a second tap that arrives while the first is still being
    // dispatched, so onClick does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberTitle = finder.castView(finder.findRequiredView(source, R.id.tv_member_title, "field 'tvMemberTitle'"), R.id.tv_member_title, "field 'tvMemberTitle'");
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationNoticeActivity> implements Unbinder {
    private T target;

    View ivMemberBackView;

    View ivNoticeChooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled, both to release the activity and to arm the guard
      // above.
      target = null;
    }

    protected void unbind(T target) {
      ivMemberBackView.setOnClickListener(null);
      target.ivMemberBack = null;
      target.tvMemberTitle = null;
      ivNoticeChooseView.setOnClickListener(null);
      target.ivNoticeChoose = null;
    }
  }
}
