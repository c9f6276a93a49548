/*
 * Assigns the four views of SetPayMoneyActivity's layout to its fields, failing with the field
 * name in the message when an id is missing or has the wrong type, and nulls them again on unbind.
 * No listeners are bound here; the activity sets its own.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class SetPayMoneyActivity$$ViewBinder<T extends SetPayMoneyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // initView writes to text and calls setInputType on setpaymoneyEdit, so this binding has to be
    // done before it runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.setpaymoneyBack = finder.castView(finder.findRequiredView(source, R.id.setpaymoney_back, "field 'setpaymoneyBack'"), R.id.setpaymoney_back, "field 'setpaymoneyBack'");
    target.setpaymoneyEdit = finder.castView(finder.findRequiredView(source, R.id.setpaymoney_edit, "field 'setpaymoneyEdit'"), R.id.setpaymoney_edit, "field 'setpaymoneyEdit'");
    target.setpaymoneyComment = finder.castView(finder.findRequiredView(source, R.id.setpaymoney_comment, "field 'setpaymoneyComment'"), R.id.setpaymoney_comment, "field 'setpaymoneyComment'");
    target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SetPayMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise try to clear an already released
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.setpaymoneyBack = null;
      target.setpaymoneyEdit = null;
      target.setpaymoneyComment = null;
      target.text = null;
    }
  }
}
