/*
 * Binds the views of InAndOutActivity's layout to the activity's fields and routes clicks on five
 * of them to the activity's onViewOnClick method. bind looks up each view by id in source, casts
 * it to the field's type, stores it on the target, and registers click listeners as it goes. Each
 * clickable view is also kept in an InnerUnbinder. Later, unbind uses those saved views to remove
 * the listeners and sets every bound field back to null. The binding object is returned from bind
 * and can be unbound once; a second unbind throws.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

/**
 * Generic over T so that this binder also serves any subclass of InAndOutActivity. The fields it
 * writes are package-visible on the activity, which is why this class sits in the same package.
 */
public class InAndOutActivity$$ViewBinder<T extends InAndOutActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails the whole bind
   * with an IllegalStateException that carries the description string given for that view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be saved in it as soon
    // as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so an error message for this id
    // shows both uses of the view.
    view = finder.findRequiredView(source, R.id.title_back, "field 'imgBack' and method 'onViewOnClick'");
    target.imgBack = finder.castView(view, R.id.title_back, "field 'imgBack'");
    // The raw View is saved separately because unbind sets target.imgBack to null, but it still
    // needs a reference to clear this view's listener.
    unbinder.titleBackView = view;
    // All five listeners call the same target method, and onViewOnClick tells them apart by view
    // id. The debouncing base class drops a click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_showmsg, "field 'recyclerView'"), R.id.rv_showmsg, "field 'recyclerView'");
    // view1 to view4 are stored as plain View with no cast, because the activity declares them as
    // View.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rvFreeSpend = finder.castView(finder.findRequiredView(source, R.id.rv_free_spend, "field 'rvFreeSpend'"), R.id.rv_free_spend, "field 'rvFreeSpend'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.rv_two_spend, "field 'rvTwoSpend' and method 'onViewOnClick'");
    target.rvTwoSpend = finder.castView(view, R.id.rv_two_spend, "field 'rvTwoSpend'");
    unbinder.rvTwoSpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_free_history, "field 'rvFreeHistory' and method 'onViewOnClick'");
    target.rvFreeHistory = finder.castView(view, R.id.rv_free_history, "field 'rvFreeHistory'");
    unbinder.rvFreeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    target.rvShowTwoMsg = finder.castView(finder.findRequiredView(source, R.id.rv_show_two_msg, "field 'rvShowTwoMsg'"), R.id.rv_show_two_msg, "field 'rvShowTwoMsg'");
    target.tvFreeSpend = finder.castView(finder.findRequiredView(source, R.id.tv_free_spend, "field 'tvFreeSpend'"), R.id.tv_free_spend, "field 'tvFreeSpend'");
    target.tvTwoSpend = finder.castView(finder.findRequiredView(source, R.id.tv_two_spend, "field 'tvTwoSpend'"), R.id.tv_two_spend, "field 'tvTwoSpend'");
    target.tv_xls_spend = finder.castView(finder.findRequiredView(source, R.id.tv_xls_spend, "field 'tv_xls_spend'"), R.id.tv_xls_spend, "field 'tv_xls_spend'");
    target.lin1 = finder.castView(finder.findRequiredView(source, R.id.lin1, "field 'lin1'"), R.id.lin1, "field 'lin1'");
    target.tvOnecardSpend = finder.castView(finder.findRequiredView(source, R.id.tv_onecard_spend, "field 'tvOnecardSpend'"), R.id.tv_onecard_spend, "field 'tvOnecardSpend'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    view = finder.findRequiredView(source, R.id.rv_onecard_spend, "field 'rvOnecardSpend' and method 'onViewOnClick'");
    target.rvOnecardSpend = finder.castView(view, R.id.rv_onecard_spend, "field 'rvOnecardSpend'");
    unbinder.rvOnecardSpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_xls_spend, "field 'rv_xls_spend' and method 'onViewOnClick'");
    target.rv_xls_spend = finder.castView(view, R.id.rv_xls_spend, "field 'rv_xls_spend'");
    unbinder.rvXlsSpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    target.rvShowOnecardMsg = finder.castView(finder.findRequiredView(source, R.id.rv_show_onecard_msg, "field 'rvShowOnecardMsg'"), R.id.rv_show_onecard_msg, "field 'rvShowOnecardMsg'");
    target.rv_show_xls_msg = finder.castView(finder.findRequiredView(source, R.id.rv_show_xls_msg, "field 'rv_show_xls_msg'"), R.id.rv_show_xls_msg, "field 'rv_show_xls_msg'");
    return unbinder;
  }

  /**
   * This is a protected hook so that a subclass binder can return its own InnerUnbinder subtype.
   * bind uses whatever this method returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the five views that have listeners. Both are needed to undo exactly
   * what bind did.
   */
  protected static class InnerUnbinder<T extends InAndOutActivity> implements Unbinder {
    private T target;

    View titleBackView;
    View rvTwoSpendView;
    View rvFreeHistoryView;
    View rvOnecardSpendView;
    View rvXlsSpendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so that the already-cleared check and the clearing of target always wrap the
     * overridable unbind(T).
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through the saved view and not through the target field, and this
      // happens before that field is set to null.
      titleBackView.setOnClickListener(null);
      target.imgBack = null;
      target.titleTv = null;
      target.recyclerView = null;
      target.view1 = null;
      target.rvFreeSpend = null;
      target.view2 = null;
      rvTwoSpendView.setOnClickListener(null);
      target.rvTwoSpend = null;
      rvFreeHistoryView.setOnClickListener(null);
      target.rvFreeHistory = null;
      target.rvShowTwoMsg = null;
      target.tvFreeSpend = null;
      target.tvTwoSpend = null;
      target.tv_xls_spend = null;
      target.lin1 = null;
      target.tvOnecardSpend = null;
      target.view3 = null;
      target.view4 = null;
      rvOnecardSpendView.setOnClickListener(null);
      target.rvOnecardSpend = null;
      rvXlsSpendView.setOnClickListener(null);
      target.rv_xls_spend = null;
      target.rvShowOnecardMsg = null;
      target.rv_show_xls_msg = null;
    }
  }
}
