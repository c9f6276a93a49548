/*
 * Binds the views of the washing-machine payment screen to fields on the activity, and routes
 * their clicks to the activity. bind looks up each required view by id, casts it and stores it on
 * the target. For the five clickable views (back, three radio buttons, pay button) it also records
 * the view in an InnerUnbinder and attaches a debounced listener that forwards to target.onClick.
 * The returned unbinder later detaches those listeners and nulls every bound field, and it may be
 * used only once.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class WashMachinePayActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.shouye.WashMachinePayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded as it is bound;
    // unbind uses only these records to clear listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each listed id
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = (TextView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // All five handlers call the single target.onClick, which tells the views apart by id; the
    // debouncing wrapper drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the title, washer image, washer text and price are assigned as
    // fields without listeners or unbinder slots.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.washer_iv, "field 'washerIv'");
    target.washerIv = (ImageView) finder.castView(view, R.id.washer_iv, "field 'washerIv'");
    view = finder.findRequiredView(source, R.id.washer_tv, "field 'washerTv'");
    target.washerTv = (TextView) finder.castView(view, R.id.washer_tv, "field 'washerTv'");
    view = finder.findRequiredView(source, R.id.tuoshui_rb, "field 'tuoshuiRb' and method 'onClick'");
    target.tuoshuiRb = (RadioButton) finder.castView(view, R.id.tuoshui_rb, "field 'tuoshuiRb'");
    unbinder.tuoshuiRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quickly_rb, "field 'quicklyRb' and method 'onClick'");
    target.quicklyRb = (RadioButton) finder.castView(view, R.id.quickly_rb, "field 'quicklyRb'");
    unbinder.quicklyRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.halfhour_rb, "field 'halfhourRb' and method 'onClick'");
    target.halfhourRb = (RadioButton) finder.castView(view, R.id.halfhour_rb, "field 'halfhourRb'");
    unbinder.halfhourRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forty-five radio button is bound as a field only, so its clicks never reach onClick and
    // unbind only nulls it.
    view = finder.findRequiredView(source, R.id.fortyfive_rb, "field 'fortyfiveRb'");
    target.fortyfiveRb = (RadioButton) finder.castView(view, R.id.fortyfive_rb, "field 'fortyfiveRb'");
    view = finder.findRequiredView(source, R.id.paymoney_tv, "field 'paymoneyTv'");
    target.paymoneyTv = (TextView) finder.castView(view, R.id.paymoney_tv, "field 'paymoneyTv'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = (Button) finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    unbinder.payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.shouye.WashMachinePayActivity> implements Unbinder {
    private T target;

    /**
     * Holds only the views that received listeners, so unbind can detach them after the target's
     * fields are nulled.
     */
    View titleBackView;

    View tuoshuiRbView;

    View quicklyRbView;

    View halfhourRbView;

    View payBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a second unbind throw instead of running again
      // on already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the recorded views before the matching fields are nulled, leaving
     * no click path into the activity.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.washerIv = null;
      target.washerTv = null;
      tuoshuiRbView.setOnClickListener(null);
      target.tuoshuiRb = null;
      quicklyRbView.setOnClickListener(null);
      target.quicklyRb = null;
      halfhourRbView.setOnClickListener(null);
      target.halfhourRb = null;
      target.fortyfiveRb = null;
      target.paymoneyTv = null;
      payBtnView.setOnClickListener(null);
      target.payBtn = null;
    }
  }
}
