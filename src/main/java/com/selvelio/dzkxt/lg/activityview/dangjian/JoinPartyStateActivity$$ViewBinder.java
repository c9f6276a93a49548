/*
 * Connects the views of JoinPartyStateActivity's layout to the activity's fields and returns an
 * object that later undoes that link. bind looks up each id in the source, casts it to the field's
 * type and stores it on the target. Only title_back also gets a click listener, which forwards to
 * the activity's onClick. The returned InnerUnbinder holds the target and the title_back view, so
 * unbind can detach that listener and null every field that bind filled.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

/**
 * Typed on T rather than the exact class, so the same wiring also applies to a subclass of the
 * activity.
 */
public class JoinPartyStateActivity$$ViewBinder<T extends JoinPartyStateActivity> implements ViewBinder<T> {
  /**
   * target is final because the anonymous click listener captures it; source is the object whose
   * view tree is searched, and it is handed to the finder unchanged.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // renamed or removed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept on the unbinder so unbind can still reach this view to remove its listener, since the
    // target's own field gets cleared.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.ivNoticeChoose = finder.castView(finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose'"), R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    target.tvJoinApply = finder.castView(finder.findRequiredView(source, R.id.tv_join_apply, "field 'tvJoinApply'"), R.id.tv_join_apply, "field 'tvJoinApply'");
    target.tvJoinActive = finder.castView(finder.findRequiredView(source, R.id.tv_join_active, "field 'tvJoinActive'"), R.id.tv_join_active, "field 'tvJoinActive'");
    target.tvApplyPerson = finder.castView(finder.findRequiredView(source, R.id.tv_apply_person, "field 'tvApplyPerson'"), R.id.tv_apply_person, "field 'tvApplyPerson'");
    target.tvApplyPreMember = finder.castView(finder.findRequiredView(source, R.id.tv_apply_preMember, "field 'tvApplyPreMember'"), R.id.tv_apply_preMember, "field 'tvApplyPreMember'");
    target.tvApplyMember = finder.castView(finder.findRequiredView(source, R.id.tv_apply_member, "field 'tvApplyMember'"), R.id.tv_apply_member, "field 'tvApplyMember'");
    target.llJoinApply = finder.castView(finder.findRequiredView(source, R.id.ll_join_apply, "field 'llJoinApply'"), R.id.ll_join_apply, "field 'llJoinApply'");
    target.llJoinActive = finder.castView(finder.findRequiredView(source, R.id.ll_join_active, "field 'llJoinActive'"), R.id.ll_join_active, "field 'llJoinActive'");
    target.llApplyPerson = finder.castView(finder.findRequiredView(source, R.id.ll_apply_person, "field 'llApplyPerson'"), R.id.ll_apply_person, "field 'llApplyPerson'");
    target.llApplyPreMember = finder.castView(finder.findRequiredView(source, R.id.ll_apply_preMember, "field 'llApplyPreMember'"), R.id.ll_apply_preMember, "field 'llApplyPreMember'");
    target.llApplyMember = finder.castView(finder.findRequiredView(source, R.id.ll_apply_member, "field 'llApplyMember'"), R.id.ll_apply_member, "field 'llApplyMember'");
    // The four divider views are stored as plain View, so they need no cast.
    target.vActive = finder.findRequiredView(source, R.id.v_active, "field 'vActive'");
    target.vPerson = finder.findRequiredView(source, R.id.v_person, "field 'vPerson'");
    target.vPre = finder.findRequiredView(source, R.id.v_pre, "field 'vPre'");
    target.vMember = finder.findRequiredView(source, R.id.v_member, "field 'vMember'");
    return unbinder;
  }

  /**
   * A separate factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JoinPartyStateActivity> implements Unbinder {
    /**
     * Set to null by the first unbind; that null is the marker that makes a second unbind throw.
     */
    private T target;

    /**
     * Only title_back needs keeping, because it is the one view here that carries a listener.
     */
    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check and the clearing of target always run; subclasses
     * override unbind(T) instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener first means the view no longer holds the anonymous listener that
      // references the activity.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivNoticeChoose = null;
      target.tvJoinApply = null;
      target.tvJoinActive = null;
      target.tvApplyPerson = null;
      target.tvApplyPreMember = null;
      target.tvApplyMember = null;
      target.llJoinApply = null;
      target.llJoinActive = null;
      target.llApplyPerson = null;
      target.llApplyPreMember = null;
      target.llApplyMember = null;
      target.vActive = null;
      target.vPerson = null;
      target.vPre = null;
      target.vMember = null;
    }
  }
}
