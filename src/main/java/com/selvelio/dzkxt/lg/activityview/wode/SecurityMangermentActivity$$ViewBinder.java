/*
 * Assigns the six views of SecurityMangermentActivity's layout to its fields, failing with a named
 * error when any id is absent, and clears them again on unbind. No click handlers are bound here,
 * so the unbinder keeps no views and unbind only nulls fields. The activity attaches its own
 * listeners after binding.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class SecurityMangermentActivity$$ViewBinder<T extends SecurityMangermentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the view, casts it to the field's declared type and assigns it; a type
    // mismatch is reported with the field name in the message.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.actElecsocoalReviselogin = finder.castView(finder.findRequiredView(source, R.id.act_elecsocoal_reviselogin, "field 'actElecsocoalReviselogin'"), R.id.act_elecsocoal_reviselogin, "field 'actElecsocoalReviselogin'");
    target.actElecsocoalRevisepaypass = finder.castView(finder.findRequiredView(source, R.id.act_elecsocoal_revisepaypass, "field 'actElecsocoalRevisepaypass'"), R.id.act_elecsocoal_revisepaypass, "field 'actElecsocoalRevisepaypass'");
    target.actElecsocoalXiaoemianmi = finder.castView(finder.findRequiredView(source, R.id.act_elecsocoal_xiaoemianmi, "field 'actElecsocoalXiaoemianmi'"), R.id.act_elecsocoal_xiaoemianmi, "field 'actElecsocoalXiaoemianmi'");
    target.actElecsocoalChangephone = finder.castView(finder.findRequiredView(source, R.id.act_elecsocoal_changephone, "field 'actElecsocoalChangephone'"), R.id.act_elecsocoal_changephone, "field 'actElecsocoalChangephone'");
    target.titleBack = finder.castView(finder.findRequiredView(source, R.id.title_back, "field 'titleBack'"), R.id.title_back, "field 'titleBack'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SecurityMangermentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, so calling unbind twice throws rather than running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleTv = null;
      target.actElecsocoalReviselogin = null;
      target.actElecsocoalRevisepaypass = null;
      target.actElecsocoalXiaoemianmi = null;
      target.actElecsocoalChangephone = null;
      target.titleBack = null;
    }
  }
}
