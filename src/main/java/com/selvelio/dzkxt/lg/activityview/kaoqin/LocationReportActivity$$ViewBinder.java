/*
 * Connects the location report screen's views to its fields and click handler, and returns an
 * unbinder that undoes this. The back button, re-locate text and report image each get a
 * debouncing listener that forwards to target.onClick, and each is also stored in its field. The
 * address TextView is only assigned to its field, because the screen writes the fetched place into
 * it. The unbinder keeps the three clickable views so that it can later clear their listeners and
 * null every bound field.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class LocationReportActivity$$ViewBinder<T extends LocationReportActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.title_back,
                "field 'title_back' and method 'onClick'");
        // castView checks the found view against the field's declared type, here a TextView, using
        // the description for its error.
        target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The address view has no listener, so the unbinder does not keep it and only nulls the
        // field.
        target.tv_location_address = finder.castView(finder.findRequiredView(source,
                R.id.tv_location_address, "field 'tv_location_address'"), R.id.tv_location_address, "field 'tv_location_address'");
        view = finder.findRequiredView(source, R.id.tv_relocation,
                "field 'tv_relocation' and method 'onClick'");
        target.tv_relocation = finder.castView(view, R.id.tv_relocation, "field 'tv_relocation'");
        unbinder.tvRelocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_click,
                "field 'iv_click' and method 'onClick'");
        // iv_click is the report button; its clicks start the location report in onClick.
        target.iv_click = finder.castView(view, R.id.iv_click, "field 'iv_click'");
        unbinder.ivClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends LocationReportActivity> implements Unbinder {
        private T target;

        View titleBackView;
        View tvRelocationView;
        View ivClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws because target is already null, which also stops the fields
            // from being cleared twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * After this runs, the activity's view fields are null, so code in the activity must not
         * touch them after unbinding.
         */
        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.title_back = null;
            target.tv_location_address = null;
            tvRelocationView.setOnClickListener(null);
            target.tv_relocation = null;
            ivClickView.setOnClickListener(null);
            target.iv_click = null;
        }
    }
}
