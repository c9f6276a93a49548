/*
 * Connects the attendance tip screen's back button and phone item to the activity's OnClick
 * handler, and returns an unbinder that later detaches both listeners. bind looks up each view by
 * id, keeps it in the unbinder and sets a debouncing listener that forwards the click to
 * target.OnClick.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class AttendanceTipActivity$$ViewBinder<T extends AttendanceTipActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails if the id is absent from the layout, so both ids must exist in
        // the bound layout.
        view = finder.findRequiredView(source, R.id.title_back, "method 'OnClick'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "method 'OnClick'");
        unbinder.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AttendanceTipActivity> implements Unbinder {
        private T target;

        View titleBackView;
        View phoneView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each binding can be cleared
            // only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Setting the listeners to null drops the anonymous listeners, which hold references
            // to the activity.
            titleBackView.setOnClickListener(null);
            phoneView.setOnClickListener(null);
        }
    }
}
