/*
 * Connects ActivityWalletMy's view fields to the views of the source layout and routes clicks on
 * five of them to its onViewClick. bind looks up each view by resource id, requiring it to exist,
 * casts it to the field's type and stores it on the target. Each clickable view is also kept in
 * the returned InnerUnbinder. That unbinder is the only handle for undoing the work: its unbind
 * clears the five listeners through the kept views and nulls every field set here. It may be
 * called only once.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class ActivityWalletMy$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.wode.ActivityWalletMy>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; createUnbinder is the hook a subclass can override to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView reports a failure naming this field when the id is absent from source,
        // rather than leaving the field null.
        target.tvShowMoneyMy = finder.castView(finder.findRequiredView(source, R.id.tv_show_money_my,
            "field 'tvShowMoneyMy'"), R.id.tv_show_money_my, "field 'tvShowMoneyMy'");
        view = finder.findRequiredView(source, R.id.btn_recharge_my, "field 'btnRechargeMy' and method 'onViewClick'");
        target.btnRechargeMy = finder.castView(view, R.id.btn_recharge_my, "field 'btnRechargeMy'");
        unbinder.rechargeView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which hands
        // the clicked view to onViewClick so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_deposit_my, "field 'btnDepositMy' and method 'onViewClick'");
        target.btnDepositMy = finder.castView(view, R.id.btn_deposit_my, "field 'btnDepositMy'");
        unbinder.depositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin1_bingcard_my, "field 'lin1BingcardMy' and method 'onViewClick'");
        target.lin1BingcardMy = finder.castView(view, R.id.lin1_bingcard_my, "field 'lin1BingcardMy'");
        unbinder.bingcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin2_spendhistory_my, "field 'lin2SpendhistoryMy' and method 'onViewClick'");
        target.lin2SpendhistoryMy = finder.castView(view, R.id.lin2_spendhistory_my, "field 'lin2SpendhistoryMy'");
        unbinder.spendhistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back arrow shares onViewClick with the buttons and rows; the activity tells them
        // apart only by view id.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        unbinder.titleBackView = view;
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

    protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.wode.ActivityWalletMy>
            implements Unbinder {
        private T target;

        /**
         * Each of these holds a view whose click listener bind installed, so unbind can remove it.
         */
        View rechargeView;

        View depositView;

        View bingcardView;

        View spendhistoryView;

        View titleBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The target doubles as the bound flag: it becomes null only after a first unbind, so
            // a second call throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed through the view kept during bind, and the matching target
         * field is nulled right after it, so all seven fields bind assigned end up null.
         */
        protected void unbind(T target) {
            target.tvShowMoneyMy = null;
            rechargeView.setOnClickListener(null);
            target.btnRechargeMy = null;
            depositView.setOnClickListener(null);
            target.btnDepositMy = null;
            bingcardView.setOnClickListener(null);
            target.lin1BingcardMy = null;
            spendhistoryView.setOnClickListener(null);
            target.lin2SpendhistoryMy = null;
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleTv = null;
        }
    }
}
