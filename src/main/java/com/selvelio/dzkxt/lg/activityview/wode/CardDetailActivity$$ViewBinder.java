/*
 * Fills CardDetailActivity's five view fields from the source layout and routes clicks on the
 * unbind label to its onViewClick. bind requires each id to be present, casts the view to the
 * field type and assigns it. The unbind label is also kept on the returned InnerUnbinder so its
 * listener can be removed later. A second call to unbind throws, because the first call drops the
 * target.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class CardDetailActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.wode.CardDetailActivity>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // tvBack is bound to title_back but gets no listener here; the activity attaches its own
        // back handler in initData.
        target.tvBack = finder.castView(finder.findRequiredView(source, R.id.title_back, "field 'tvBack'"), R.id.title_back, "field 'tvBack'");
        target.ivCard = finder.castView(finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'");
        target.rvCardMenu = finder.castView(finder.findRequiredView(source, R.id.rv_card_menu, "field 'rvCardMenu'"), R.id.rv_card_menu, "field 'rvCardMenu'");
        view = finder.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClick'");
        target.tvUnbind = finder.castView(view, R.id.tv_unbind, "field 'tvUnbind'");
        unbinder.unbindView = view;
        // Debounced taps on tv_unbind reach onViewClick with the clicked view, which the activity
        // dispatches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.wode.CardDetailActivity>
            implements Unbinder {
        private T target;

        View unbindView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after the first unbind, so this check turns a repeated call into an
         * exception.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the single listener through the kept view, then nulls every field bind assigned.
         */
        protected void unbind(T target) {
            target.tvBack = null;
            target.ivCard = null;
            target.rvCardMenu = null;
            unbindView.setOnClickListener(null);
            target.tvUnbind = null;
            target.titleTv = null;
        }
    }
}
