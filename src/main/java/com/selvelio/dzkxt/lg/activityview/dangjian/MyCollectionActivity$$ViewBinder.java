/*
 * Fills the collection screen's view fields for ButterKnife and routes its clicks to the activity.
 * bind looks up each required view by id through the Finder, casts it into the matching field on
 * the target, and gives the four clickable views a debouncing listener that forwards to
 * target.onClick. The returned InnerUnbinder keeps those four views so that unbind can detach
 * their listeners and null every bound field. unbind may be called only once, because a second
 * call throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvelio.dzkxt.myapplication.R;

public class MyCollectionActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MyCollectionActivity> implements butterknife.internal.ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        com.selvelio.dzkxt.lg.activityview.dangjian.MyCollectionActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if source has no view with this id. The description string names
        // both the field and the click method for that error message.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The view is saved on the unbinder so its listener can later be cleared without reading
        // target.titleBack, which unbind sets to null.
        unbinder.titleBackView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of
        // taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
        target.tvManage = finder.castView(view, R.id.tv_manage, "field 'tvManage'");
        unbinder.tvManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_my_collection, "field 'rvMyCollection'");
        target.rvMyCollection = finder.castView(view, R.id.rv_my_collection, "field 'rvMyCollection'");
        view = finder.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onClick'");
        target.cbChooseAll = finder.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'");
        unbinder.cbChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cancel_choosed, "field 'ivCancelChoosed' and method 'onClick'");
        target.ivCancelChoosed = finder.castView(view, R.id.iv_cancel_choosed, "field 'ivCancelChoosed'");
        unbinder.ivCancelChoosedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_box, "field 'llChooseBox'");
        target.llChooseBox = finder.castView(view, R.id.ll_choose_box, "field 'llChooseBox'");
        return unbinder;
    }

    /**
     * The unbinder is built through a protected factory, so a subclass binder can return its own
     * InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Only views that received a click listener are kept here. Plain views such as titleTv need
     * nothing more than having their field nulled.
     */
    protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MyCollectionActivity> implements Unbinder {
        private T target;

        View titleBackView;

        View tvManageView;

        View cbChooseAllView;

        View ivCancelChoosedView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is cleared after the first unbind, so a second call fails here instead of
            // touching views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the saved views rather than through the target fields, so
         * this works even if those fields were reassigned after binding.
         */
        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleTv = null;
            tvManageView.setOnClickListener(null);
            target.tvManage = null;
            target.rvMyCollection = null;
            cbChooseAllView.setOnClickListener(null);
            target.cbChooseAll = null;
            ivCancelChoosedView.setOnClickListener(null);
            target.ivCancelChoosed = null;
            target.llChooseBox = null;
        }
    }
}
