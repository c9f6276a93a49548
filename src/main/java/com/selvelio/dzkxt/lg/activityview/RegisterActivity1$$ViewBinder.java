/*
 * Connects the first registration screen's views to the fields of a RegisterActivity1 and sends
 * taps on the back title and the register button to its onViewClick. bind looks up each required
 * view by id and casts it into the target field. For each clickable view it also keeps the view on
 * the returned unbinder. The unbinder later detaches those listeners and nulls the fields, and it
 * can do this only once.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class RegisterActivity1$$ViewBinder<T extends RegisterActivity1> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error ButterKnife raises when the id is absent from the
    // layout, so binding fails at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = finder.castView(view, R.id.title_back, "field 'tvBack'");
    // The unbinder keeps its own reference so the listener can still be detached after the
    // target's field has been cleared.
    unbinder.viewTitleBack = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The phone field has no click method, so the unbinder does not keep its view.
    target.etPhonenum = finder.castView(finder.findRequiredView(source, R.id.et_phonenum, "field 'etPhonenum'"), R.id.et_phonenum, "field 'etPhonenum'");
    view = finder.findRequiredView(source, R.id.bt_now_regist, "field 'btNowRegist' and method 'onViewClick'");
    target.btNowRegist = finder.castView(view, R.id.bt_now_regist, "field 'btNowRegist'");
    unbinder.viewBtNowRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity1> implements Unbinder {
    private T target;

    View viewTitleBack;

    View viewBtNowRegist;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind fails loudly instead
      // of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      viewTitleBack.setOnClickListener(null);
      target.tvBack = null;
      target.etPhonenum = null;
      viewBtNowRegist.setOnClickListener(null);
      target.btNowRegist = null;
    }
  }
}
