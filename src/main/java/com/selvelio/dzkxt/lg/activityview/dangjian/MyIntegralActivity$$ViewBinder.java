/*
 * Connects MyIntegralActivity's five view fields to views found by id through ButterKnife, and
 * sends clicks on three of them to onViewClick. Each clickable view is looked up, cast into its
 * field, stored on the unbinder and given a DebouncingOnClickListener, which drops rapid repeat
 * clicks. The returned unbinder removes those three listeners and nulls all five fields, and it
 * can be used only once.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This one variable is reused for each clickable view, so each view must be handed to the
    // unbinder before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The title and count views get no listener, so only their fields are set.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.tvIntegralCount = finder.castView(finder.findRequiredView(source, R.id.tv_integral_count, "field 'tvIntegralCount'"), R.id.tv_integral_count, "field 'tvIntegralCount'");
    view = finder.findRequiredView(source, R.id.tv_integral_record, "field 'tvIntegralRecord' and method 'onViewClick'");
    target.tvIntegralRecord = finder.castView(view, R.id.tv_integral_record, "field 'tvIntegralRecord'");
    unbinder.tvIntegralRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Clicks here reach onViewClick carrying the tv_exchange id.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClick'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    unbinder.tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyIntegralActivity> implements Unbinder {
    private T target;

    /**
     * One field per view that got a listener, so unbind can remove each listener from its own
     * view.
     */
    View titleBackView;

    View tvIntegralRecordView;

    View tvExchangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the still-bound flag; once it is null, a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed next to the field it belongs to, and every field set in bind is
      // nulled.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.tvIntegralCount = null;
      tvIntegralRecordView.setOnClickListener(null);
      target.tvIntegralRecord = null;
      tvExchangeView.setOnClickListener(null);
      target.tvExchange = null;
    }
  }
}
