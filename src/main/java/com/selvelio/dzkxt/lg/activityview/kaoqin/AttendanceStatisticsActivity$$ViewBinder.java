/*
 * Binds an AttendanceStatisticsActivity to its inflated layout. bind looks up each required view
 * by resource id, casts it into the matching activity field, and attaches click listeners that all
 * forward to the activity's single OnClick method. Each view that got a listener is also stored in
 * the InnerUnbinder that bind returns. Calling unbind on it later removes those listeners and
 * nulls every bound field. bind has to run before the activity reads any of these fields, and
 * unbind can run only once.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.support.v7.widget.RecyclerView;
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
 * Implements ButterKnife's ViewBinder for the activity type and its subclasses, so the same code
 * fills the fields declared on AttendanceStatisticsActivity whatever concrete target is passed.
 */
public class AttendanceStatisticsActivity$$ViewBinder<T extends AttendanceStatisticsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored on
        // it as soon as it is found. unbind later uses those stored references to remove the
        // listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with this description when source has no view with the id. A
        // layout missing any of these ids therefore fails at bind time rather than leaving a null
        // field. The same view is used for both the field and the click listener.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'OnClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        unbinder.titleBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debouncing listener is still being handled, so a fast double tap reaches OnClick once.
        // p0 is the clicked view, and OnClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These are plain field bindings with no listener. castView converts the found View to the
        // field's declared type and fails with the description if the layout holds a view of
        // another type. They need no unbinder entry because unbind only has to null the field.
        target.img_person_head = finder.castView(finder.findRequiredView(source, R.id.img_person_head, "field 'img_person_head'"), R.id.img_person_head, "field 'img_person_head'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_group_name = finder.castView(finder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'"), R.id.tv_group_name, "field 'tv_group_name'");
        target.tv_work_days = finder.castView(finder.findRequiredView(source, R.id.tv_work_days, "field 'tv_work_days'"), R.id.tv_work_days, "field 'tv_work_days'");
        target.tv_absence_days = finder.castView(finder.findRequiredView(source, R.id.tv_absence_days, "field 'tv_absence_days'"), R.id.tv_absence_days, "field 'tv_absence_days'");
        target.tv_letter_times = finder.castView(finder.findRequiredView(source, R.id.tv_letter_times, "field 'tv_letter_times'"), R.id.tv_letter_times, "field 'tv_letter_times'");
        target.tv_late_times = finder.castView(finder.findRequiredView(source, R.id.tv_late_times, "field 'tv_late_times'"), R.id.tv_late_times, "field 'tv_late_times'");
        target.tv_begin_off = finder.castView(finder.findRequiredView(source, R.id.tv_begin_off, "field 'tv_begin_off'"), R.id.tv_begin_off, "field 'tv_begin_off'");
        target.tv_work_over = finder.castView(finder.findRequiredView(source, R.id.tv_work_over, "field 'tv_work_over'"), R.id.tv_work_over, "field 'tv_work_over'");
        target.tv_work_outside_days = finder.castView(finder.findRequiredView(source, R.id.tv_work_outside_days, "field 'tv_work_outside_days'"), R.id.tv_work_outside_days, "field 'tv_work_outside_days'");
        target.rv_work_days = finder.castView(finder.findRequiredView(source, R.id.rv_work_days, "field 'rv_work_days'"), R.id.rv_work_days, "field 'rv_work_days'");
        target.rv_absence_days = finder.castView(finder.findRequiredView(source, R.id.rv_absence_days, "field 'rv_absence_days'"), R.id.rv_absence_days, "field 'rv_absence_days'");
        target.rv_letter_times = finder.castView(finder.findRequiredView(source, R.id.rv_letter_times, "field 'rv_letter_times'"), R.id.rv_letter_times, "field 'rv_letter_times'");
        target.rv_late_times = finder.castView(finder.findRequiredView(source, R.id.rv_late_times, "field 'rv_late_times'"), R.id.rv_late_times, "field 'rv_late_times'");
        target.rv_leave_early = finder.castView(finder.findRequiredView(source, R.id.rv_leave_early, "field 'rv_leave_early'"), R.id.rv_leave_early, "field 'rv_leave_early'");
        target.rv_work_over = finder.castView(finder.findRequiredView(source, R.id.rv_work_over, "field 'rv_work_over'"), R.id.rv_work_over, "field 'rv_work_over'");
        target.rv_work_outside_days = finder.castView(finder.findRequiredView(source, R.id.rv_work_outside_days, "field 'rv_work_outside_days'"), R.id.rv_work_outside_days, "field 'rv_work_outside_days'");
        target.iv_work_days = finder.castView(finder.findRequiredView(source, R.id.iv_work_days, "field 'iv_work_days'"), R.id.iv_work_days, "field 'iv_work_days'");
        target.iv_absence_days = finder.castView(finder.findRequiredView(source, R.id.iv_absence_days, "field 'iv_absence_days'"), R.id.iv_absence_days, "field 'iv_absence_days'");
        target.iv_letter_times = finder.castView(finder.findRequiredView(source, R.id.iv_letter_times, "field 'iv_letter_times'"), R.id.iv_letter_times, "field 'iv_letter_times'");
        target.iv_late_times = finder.castView(finder.findRequiredView(source, R.id.iv_late_times, "field 'iv_late_times'"), R.id.iv_late_times, "field 'iv_late_times'");
        target.iv_leave_early = finder.castView(finder.findRequiredView(source, R.id.iv_leave_early, "field 'iv_leave_early'"), R.id.iv_leave_early, "field 'iv_leave_early'");
        target.iv_work_over = finder.castView(finder.findRequiredView(source, R.id.iv_work_over, "field 'iv_work_over'"), R.id.iv_work_over, "field 'iv_work_over'");
        target.iv_work_outside_days = finder.castView(finder.findRequiredView(source, R.id.iv_work_outside_days, "field 'iv_work_outside_days'"), R.id.iv_work_outside_days, "field 'iv_work_outside_days'");
        target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        // ly_left and ly_right are both fields and click targets, so each view is kept twice: once
        // in the activity field and once in the unbinder, which needs it to remove the listener.
        view = finder.findRequiredView(source, R.id.ly_left, "field 'ly_left' and method 'OnClick'");
        target.ly_left = finder.castView(view, R.id.ly_left, "field 'ly_left'");
        unbinder.lyLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_right, "field 'ly_right' and method 'OnClick'");
        target.ly_right = finder.castView(view, R.id.ly_right, "field 'ly_right'");
        unbinder.lyRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_left = finder.castView(finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
        target.iv_right = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'"), R.id.iv_right, "field 'iv_right'");
        // From here on the views are click-only. No activity field holds them, so the unbinder
        // field is the only reference through which unbind can clear their listeners.
        view = finder.findRequiredView(source, R.id.ly_work_days, "method 'OnClick'");
        unbinder.lyWorkDaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_late_times, "method 'OnClick'");
        unbinder.lyLateTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_leave_early, "method 'OnClick'");
        unbinder.lyLeaveEarlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rule, "method 'OnClick'");
        unbinder.tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_work_outside_days, "method 'OnClick'");
        unbinder.lyWorkOutsideDaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_absence_days, "method 'OnClick'");
        unbinder.lyAbsenceDaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_letter_times, "method 'OnClick'");
        unbinder.lyLetterTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_work_over, "method 'OnClick'");
        unbinder.lyWorkOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The returned Unbinder is the handle that removes the listeners and field references set
        // above.
        return unbinder;
    }

    /**
     * Hook for creating the unbinder. A subclass binder can override it to return an InnerUnbinder
     * subclass that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the eleven views that received click listeners, so that every binding
     * made in bind can be undone.
     */
    protected static class InnerUnbinder<T extends AttendanceStatisticsActivity> implements Unbinder {
        View titleBackView;
        View lyLeftView;
        View lyRightView;
        View lyWorkDaysView;
        View lyLateTimesView;
        View lyLeaveEarlyView;
        View tvRuleView;
        View lyWorkOutsideDaysView;
        View lyAbsenceDaysView;
        View lyLetterTimesView;
        View lyWorkOverView;
        /**
         * Set to null by the first unbind; a repeated unbind detects that null.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // target is nulled only after the field clearing returns, so an exception inside
            // unbind(T) leaves it set.
            unbind(target);
            target = null;
        }

        /**
         * Reverses bind. Each listener registered there is replaced by null and each activity
         * field is set to null, so neither the views nor their listeners keep a reference to the
         * activity. A subclass override should call this method so that these bindings are still
         * cleared.
         */
        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.img_person_head = null;
            target.tv_name = null;
            target.tv_group_name = null;
            target.tv_work_days = null;
            target.tv_absence_days = null;
            target.tv_letter_times = null;
            target.tv_late_times = null;
            target.tv_begin_off = null;
            target.tv_work_over = null;
            target.tv_work_outside_days = null;
            target.rv_work_days = null;
            target.rv_absence_days = null;
            target.rv_letter_times = null;
            target.rv_late_times = null;
            target.rv_leave_early = null;
            target.rv_work_over = null;
            target.rv_work_outside_days = null;
            target.iv_work_days = null;
            target.iv_absence_days = null;
            target.iv_letter_times = null;
            target.iv_late_times = null;
            target.iv_leave_early = null;
            target.iv_work_over = null;
            target.iv_work_outside_days = null;
            target.tv_date = null;
            lyLeftView.setOnClickListener(null);
            target.ly_left = null;
            lyRightView.setOnClickListener(null);
            target.ly_right = null;
            target.iv_left = null;
            target.iv_right = null;
            // The click-only views have no activity field, so clearing their listeners is the only
            // step needed for them.
            lyWorkDaysView.setOnClickListener(null);
            lyLateTimesView.setOnClickListener(null);
            lyLeaveEarlyView.setOnClickListener(null);
            tvRuleView.setOnClickListener(null);
            lyWorkOutsideDaysView.setOnClickListener(null);
            lyAbsenceDaysView.setOnClickListener(null);
            lyLetterTimesView.setOnClickListener(null);
            lyWorkOverView.setOnClickListener(null);
        }
    }
}
