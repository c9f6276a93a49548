/*
 * Wires YearEvaluateActivity's views for ButterKnife. bind looks up each required view in source
 * through the Finder and casts it into the matching target field. It also hooks title_back and
 * tv_commit to target.onViewClick through debouncing click listeners. The returned InnerUnbinder
 * keeps those two clickable views so that unbind can detach their listeners and null every bound
 * field, and it can be used only once.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class YearEvaluateActivity$$ViewBinder<T extends YearEvaluateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // every view bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // Kept on the unbinder so that unbind can still reach the view to clear its click
        // listener.
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.rvEvaluateBoth = finder.castView(finder.findRequiredView(source, R.id.rv_evaluate_both, "field 'rvEvaluateBoth'"), R.id.rv_evaluate_both, "field 'rvEvaluateBoth'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        unbinder.tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until the first unbind; the view references exist only for the listener
     * cleanup.
     */
    protected static class InnerUnbinder<T extends YearEvaluateActivity> implements Unbinder {
        private T target;

        View titleBackView;
        View tvCommitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call lands here, because target is set to null after the first one
            // completes.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleTv = null;
            target.rvEvaluateBoth = null;
            tvCommitView.setOnClickListener(null);
            target.tvCommit = null;
        }
    }
}
