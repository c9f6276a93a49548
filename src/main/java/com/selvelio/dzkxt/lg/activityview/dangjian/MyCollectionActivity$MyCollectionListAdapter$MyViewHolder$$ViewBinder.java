/*
 * Binds the five views of one collection list row into a MyViewHolder's fields by id, and returns
 * an unbinder that nulls those fields again. No listeners are attached here, so the unbinder holds
 * only the target. The adapter sets the row-click and checkbox handlers itself on every bind.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvelio.dzkxt.myapplication.R;

public class MyCollectionActivity$MyCollectionListAdapter$MyViewHolder$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MyCollectionActivity.MyCollectionListAdapter.MyViewHolder> implements butterknife.internal.ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        com.selvelio.dzkxt.lg.activityview.dangjian.MyCollectionActivity$MyCollectionListAdapter$MyViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup fails if the row layout lacks the id. castView casts to the field's type, so
        // cb_choose must be a CheckBox and ll_item must be a RelativeLayout.
        view = finder.findRequiredView(source, R.id.cb_choose, "field 'cbChoose'");
        target.cbChoose = finder.castView(view, R.id.cb_choose, "field 'cbChoose'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
        target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MyCollectionActivity.MyCollectionListAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Once unbound, target is null, and calling unbind again throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * No listeners were installed by bind, so releasing the row only needs the five fields set
         * to null.
         */
        protected void unbind(T target) {
            target.cbChoose = null;
            target.ivImg = null;
            target.tvTitle = null;
            target.tvCreateDate = null;
            target.llItem = null;
        }
    }
}
