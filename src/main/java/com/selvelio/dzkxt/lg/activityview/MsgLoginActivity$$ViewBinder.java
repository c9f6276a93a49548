/*
 * Binds MsgLoginActivity's back title, phone input and confirm button through ButterKnife's
 * Finder, and sends clicks on the back title and the confirm button to onViewClick. The
 * InnerUnbinder keeps both clickable views so that unbind can remove their listeners before it
 * nulls the target's fields.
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

public class MsgLoginActivity$$ViewBinder<T extends MsgLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // The debouncing listener passes the clicked view on, and onViewClick tells the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The phone field is bound without a listener; its text is only read when the confirm button
    // is clicked.
    target.etInputPhone = finder.castView(finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'"), R.id.et_input_phone, "field 'etInputPhone'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClick'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    unbinder.btSureView = view;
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

  protected static class InnerUnbinder<T extends MsgLoginActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Only the first unbind does any work; the target is nulled afterwards, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views because the target's matching fields are
     * nulled in this same method.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.etInputPhone = null;
      btSureView.setOnClickListener(null);
      target.btSure = null;
    }
  }
}
