/*
 * Binds the fragment's layout views to its fields by id and connects the two "more" text views to
 * the fragment's onClick. It returns an unbinder that undoes both. bind looks up each view through
 * the Finder and casts it into the matching field. It also keeps the two clickable views on the
 * InnerUnbinder so their listeners can be removed later. The unbinder clears once; a second unbind
 * throws.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.to.aboomy.banner.Banner;
import com.selvelio.dzkxt.myapplication.R;

@SuppressWarnings("all")
public class PartyBuilingFragment$$ViewBinder<T extends PartyBuilingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so it can record the clickable views as they
        // are bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rvParty = finder.castView(finder.findRequiredView(source, R.id.rv_party, "field 'rvParty'"), R.id.rv_party, "field 'rvParty'");
        target.rvNewslist = finder.castView(finder.findRequiredView(source, R.id.rv_newslist, "field 'rvNewslist'"), R.id.rv_newslist, "field 'rvNewslist'");
        target.rv_party_history = finder.castView(finder.findRequiredView(source, R.id.rv_party_history, "field 'rv_party_history'"), R.id.rv_party_history, "field 'rv_party_history'");
        View view;
        // One lookup serves both the field and the click listener, and the message names both, so
        // a missing view reports every binding that needed it.
        view = finder.findRequiredView(source, R.id.tv_history_more, "field 'tv_history_more' and method 'onClick'");
        target.tv_history_more = finder.castView(view, R.id.tv_history_more, "field 'tv_history_more'");
        unbinder.historyMoreView = view;
        // The listener forwards to target.onClick and keeps a reference to target, so the click
        // path stays live until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_newslist_more, "field 'tv_newslist_more' and method 'onClick'");
        target.tv_newslist_more = finder.castView(view, R.id.tv_newslist_more, "field 'tv_newslist_more'");
        unbinder.newslistMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.swiprefresh = finder.castView(finder.findRequiredView(source, R.id.swiprefresh, "field 'swiprefresh'"), R.id.swiprefresh, "field 'swiprefresh'");
        target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.tv_title_one = finder.castView(finder.findRequiredView(source, R.id.tv_title_one, "field 'tv_title_one'"), R.id.tv_title_one, "field 'tv_title_one'");
        target.tv_title_two = finder.castView(finder.findRequiredView(source, R.id.tv_title_two, "field 'tv_title_two'"), R.id.tv_title_two, "field 'tv_title_two'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target plus the two views whose listeners bind set, so unbind can clear exactly
     * those.
     */
    protected static class InnerUnbinder<T extends PartyBuilingFragment> implements Unbinder {
        private T target;

        View historyMoreView;  //党史微课堂

        View newslistMoreView;  //学习资源列表

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the cleared flag: once it is nulled, a second unbind fails here
            // instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every bound field and removes both click listeners, so the fragment keeps no view
         * references once its view is torn down.
         */
        protected void unbind(T target) {
            target.rvParty = null;
            target.rvNewslist = null;
            target.rv_party_history = null;
            historyMoreView.setOnClickListener(null);
            target.tv_history_more = null;
            newslistMoreView.setOnClickListener(null);    //学习资源列表
            target.tv_newslist_more = null;
            target.swiprefresh = null;
            target.banner = null;  //图片轮播
            target.tv_title_one = null;
            target.tv_title_two = null;
        }
    }
}
