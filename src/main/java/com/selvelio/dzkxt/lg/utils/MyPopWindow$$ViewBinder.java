/*
 * Butter Knife view binder for MyPopWindow. bind looks up three required views in the source and
 * assigns them to the target's fields. It returns an InnerUnbinder, which can clear those fields
 * once.
 */
package com.selvelio.dzkxt.lg.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MyPopWindow$$ViewBinder<T extends MyPopWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and castView casts the view to
    // the field's TextView type.
    target.tvScanner = finder.castView(finder.findRequiredView(source, R.id.tv_scanner, "field 'tvScanner'"), R.id.tv_scanner, "field 'tvScanner'");
    target.tvPay = finder.castView(finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'"), R.id.tv_pay, "field 'tvPay'");
    // This id comes from the scan kit library's R class rather than the app's R.
    target.line = finder.findRequiredView(source, com.huawei.hms.scankit.R.id.line, "field 'line'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyPopWindow> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the first call clears the target reference, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method is protected so a subclass unbinder can clear more fields before or after these.
     */
    protected void unbind(T target) {
      target.tvScanner = null;
      target.tvPay = null;
      target.line = null;
    }
  }
}
