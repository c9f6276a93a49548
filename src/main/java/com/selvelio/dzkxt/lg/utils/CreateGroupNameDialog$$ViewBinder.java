/*
 * Binds the group-name dialog's cancel and confirm buttons and its name field for ButterKnife.
 * Both buttons get debounced listeners that forward to the same onViewClick, which tells them
 * apart by id. The unbinder keeps each button so that unbind can remove both listeners before
 * nulling the three fields.
 */
package com.selvelio.dzkxt.lg.utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class CreateGroupNameDialog$$ViewBinder<T extends CreateGroupNameDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of the three ids makes binding fail.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClick'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    unbinder.view2131296354 = view;
    // Debouncing drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClick'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    unbinder.view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The text field gets no listener, so the unbinder only has to clear this field for it.
    target.etInputGroupName = finder.castView(finder.findRequiredView(source, R.id.et_input_group_name, "field 'etInputGroupName'"), R.id.et_input_group_name, "field 'etInputGroupName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CreateGroupNameDialog> implements Unbinder {
    private T target;

    View view2131296354;

    View view2131296371;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view2131296354.setOnClickListener(null);
      target.btCancel = null;
      view2131296371.setOnClickListener(null);
      target.btSure = null;
      target.etInputGroupName = null;
    }
  }
}
