/*
 * Connects a MealHomeFragment to its inflated layout. bind looks up each view by id in source
 * through the Finder and stores four of them on the target's fields. It routes clicks on iv_show,
 * ly_meal_scan, tv_entry_record and tv_consumption_record to target.onClick. It returns an
 * InnerUnbinder that holds the target and those four clicked views; its unbind nulls the fields
 * and removes the listeners, and a second call throws.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MealHomeFragment$$ViewBinder<T extends com.selvelio.dzkxt.lg.fragment.MealHomeFragment>
	implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that failure message; castView then converts the found view to the
    // field's type.
    target.tvShowMoneyYue = finder.castView(finder.findRequiredView(source, R.id.tv_show_money_yue, "field 'tvShowMoneyYue'"), R.id.tv_show_money_yue, "field 'tvShowMoneyYue'");
    target.rv_shop_money = finder.castView(finder.findRequiredView(source, R.id.rv_shop_money, "field 'rv_shop_money'"), R.id.rv_shop_money, "field 'rv_shop_money'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onClick'");
    target.iv_show = finder.castView(view, R.id.iv_show, "field 'iv_show'");
    // The clicked view is kept on the unbinder as well as on the target, so unbind can still
    // detach its listener after it clears the field.
    unbinder.view2131296707 = view;
    // DebouncingOnClickListener lets one click through and drops rapid repeats, so a double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_meal_scan, "field 'ly_meal_scan' and method 'onClick'");
    target.ly_meal_scan = finder.castView(view, R.id.ly_meal_scan, "field 'ly_meal_scan'");
    unbinder.view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and tv_consumption_record get only a click listener and no field, so the
    // unbinder's reference is the only handle that unbind uses to clear it.
    view = finder.findRequiredView(source, R.id.tv_entry_record, "method 'onClick'");
    unbinder.view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consumption_record, "method 'onClick'");
    unbinder.view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so bind always gets its unbinder through one overridable
   * method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.fragment.MealHomeFragment> implements Unbinder {
    private T target;

    View view2131296707;

    View view2131296853;

    View view2131297266;

    View view2131297283;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target after the first call, so this check makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes every click listener, so the fragment gets no clicks and
     * holds no views from the torn-down layout.
     */
    protected void unbind(T target) {
      target.tvShowMoneyYue = null;
      target.rv_shop_money = null;
      view2131296707.setOnClickListener(null);
      target.iv_show = null;
      view2131296853.setOnClickListener(null);
      target.ly_meal_scan = null;
      view2131297283.setOnClickListener(null);
      view2131297266.setOnClickListener(null);
    }
  }
}
