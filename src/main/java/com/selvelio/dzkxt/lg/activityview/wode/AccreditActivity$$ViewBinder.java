/*
 * Binds AccreditActivity's three input fields, title views and action views to the inflated
 * layout. bind resolves each id with findRequiredView and casts it into the activity field. On the
 * verify button, the back view and the right title view it installs a debouncing listener that
 * forwards to onViewClick. The returned InnerUnbinder stores those three views, so unbind can
 * clear their listeners and null every field, once per bind.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class AccreditActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.wode.AccreditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so the clickable views can be saved on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_input_name, "field 'etInputName'");
    target.etInputName = finder.castView(view, R.id.et_input_name, "field 'etInputName'");
    view = finder.findRequiredView(source, R.id.et_input_card, "field 'etInputCard'");
    target.etInputCard = finder.castView(view, R.id.et_input_card, "field 'etInputCard'");
    view = finder.findRequiredView(source, R.id.et_input_adress, "field 'etInputAdress'");
    target.etInputAdress = finder.castView(view, R.id.et_input_adress, "field 'etInputAdress'");
    view = finder.findRequiredView(source, R.id.bt_verify_bindingcard, "field 'btVerifyBindingcard' and method 'onViewClick'");
    target.btVerifyBindingcard = finder.castView(view, R.id.bt_verify_bindingcard, "field 'btVerifyBindingcard'");
    unbinder.view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // title_tv feeds the field tvShowviewFlag, which the activity fills with the page title.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tvShowviewFlag'");
    target.tvShowviewFlag = finder.castView(view, R.id.title_tv, "field 'tvShowviewFlag'");
    // title_right is bound to tvDrop and shares onViewClick, where the activity tells it apart by
    // id.
    view = finder.findRequiredView(source, R.id.title_right, "field 'tvDrop' and method 'onViewClick'");
    target.tvDrop = finder.castView(view, R.id.title_right, "field 'tvDrop'");
    unbinder.view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.wode.AccreditActivity> implements Unbinder {
    private T target;

    View view2131296374;

    View view2131297181;

    View view2131297183;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second unbind throws because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared on the stored views as the fields are nulled, so no view keeps a
     * listener that reaches the activity.
     */
    protected void unbind(T target) {
      target.etInputName = null;
      target.etInputCard = null;
      target.etInputAdress = null;
      view2131296374.setOnClickListener(null);
      target.btVerifyBindingcard = null;
      view2131297181.setOnClickListener(null);
      target.titleBack = null;
      target.tvShowviewFlag = null;
      view2131297183.setOnClickListener(null);
      target.tvDrop = null;
    }
  }
}
