/*
 * Binds AttendanceRuleActivity's view fields to views found in a layout source and sends the
 * clicks of four of them to onViewClicked. bind looks up each view by id, casts it and stores it
 * on the target. For each clickable view it also records the view in an InnerUnbinder and attaches
 * a debouncing click listener. The returned unbinder clears those listeners and nulls every bound
 * field, and it can be used only once.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class AttendanceRuleActivity$$ViewBinder<T extends AttendanceRuleActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, using the description string
    // in its error, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The view itself is kept so unbind can still remove its listener after the target's field has
    // been nulled.
    unbinder.titleBackView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks into a single
    // doClick, which forwards the clicked view to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are cast straight into their fields and not recorded, because they have
    // no listener to remove later.
    target.imgPersonHead = finder.castView(finder.findRequiredView(source, R.id.img_person_head, "field 'imgPersonHead'"), R.id.img_person_head, "field 'imgPersonHead'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvAttendanceGroup = finder.castView(finder.findRequiredView(source, R.id.tv_attendance_group, "field 'tvAttendanceGroup'"), R.id.tv_attendance_group, "field 'tvAttendanceGroup'");
    view = finder.findRequiredView(source, R.id.tv_attendance_time, "field 'tvAttendanceTime' and method 'onViewClicked'");
    target.tvAttendanceTime = finder.castView(view, R.id.tv_attendance_time, "field 'tvAttendanceTime'");
    unbinder.tvAttendanceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleDetail = finder.castView(finder.findRequiredView(source, R.id.tv_rule_detail, "field 'tvRuleDetail'"), R.id.tv_rule_detail, "field 'tvRuleDetail'");
    target.tvRuleLateAbsenteeism = finder.castView(finder.findRequiredView(source, R.id.tv_rule_late_absenteeism, "field 'tvRuleLateAbsenteeism'"), R.id.tv_rule_late_absenteeism, "field 'tvRuleLateAbsenteeism'");
    target.lyAttendanceTime = finder.castView(finder.findRequiredView(source, R.id.ly_attendance_time, "field 'lyAttendanceTime'"), R.id.ly_attendance_time, "field 'lyAttendanceTime'");
    view = finder.findRequiredView(source, R.id.tv_attendance_address, "field 'tvAttendanceAddress' and method 'onViewClicked'");
    target.tvAttendanceAddress = finder.castView(view, R.id.tv_attendance_address, "field 'tvAttendanceAddress'");
    unbinder.tvAttendanceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    unbinder.tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyAttendanceAddress = finder.castView(finder.findRequiredView(source, R.id.ly_attendance_address, "field 'lyAttendanceAddress'"), R.id.ly_attendance_address, "field 'lyAttendanceAddress'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return their own InnerUnbinder subclass with extra
   * state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttendanceRuleActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which marks these bindings as cleared.
     */
    private T target;

    View titleBackView;

    View tvAttendanceTimeView;

    View tvAttendanceAddressView;

    View tvAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently running again on a target that was already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views and every bound field on the target is set to
     * null, so the activity keeps no view references.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.imgPersonHead = null;
      target.tvName = null;
      target.tvAttendanceGroup = null;
      tvAttendanceTimeView.setOnClickListener(null);
      target.tvAttendanceTime = null;
      target.tvRuleDetail = null;
      target.tvRuleLateAbsenteeism = null;
      target.lyAttendanceTime = null;
      tvAttendanceAddressView.setOnClickListener(null);
      target.tvAttendanceAddress = null;
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      target.lyAttendanceAddress = null;
    }
  }
}
