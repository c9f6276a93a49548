/*
 * Binds the payment password dialog's views for ButterKnife: bind finds the cancel image and the
 * password field in the source, stores them in the dialog's fields and routes debounced cancel
 * clicks to onViewClick. The inner unbinder keeps the clicked view so that unbind can detach its
 * listener and null the fields, and it allows only one unbind.
 */
package com.selvelio.dzkxt.lg.utils;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import lsp.com.lib.PasswordInputEdt;

public class BaseInputPassPayDialog$$ViewBinder<T extends BaseInputPassPayDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Required lookup: a layout without this id makes binding fail instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.img_cancel_pay, "field 'imgCancelPay' and method 'onViewClick'");
    target.imgCancelPay = finder.castView(view, R.id.img_cancel_pay, "field 'imgCancelPay'");
    unbinder.view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtPassInput = finder.castView(finder.findRequiredView(source, R.id.edt_pass_input, "field 'edtPassInput'"), R.id.edt_pass_input, "field 'edtPassInput'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BaseInputPassPayDialog> implements Unbinder {
    private T target;

    View view2131296607;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view2131296607.setOnClickListener(null);
      target.imgCancelPay = null;
      target.edtPassInput = null;
    }
  }
}
