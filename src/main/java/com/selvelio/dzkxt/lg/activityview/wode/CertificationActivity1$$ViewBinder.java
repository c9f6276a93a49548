/*
 * Looks up each required view of a CertificationActivity1 in the given source, casts it into the
 * matching target field, and sends clicks on the rule text, the submit button and the back control
 * to the target's onViewClick through a debouncing listener. bind returns an InnerUnbinder that
 * keeps those three clickable views, so that unbind can later detach their listeners and null
 * every bound field. A given InnerUnbinder can be unbound only once.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class CertificationActivity1$$ViewBinder<T extends CertificationActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound; a subclass can supply its own through createUnbinder.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so binding stops at the
    // first id that is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_input_name, "field 'etInputName'");
    target.etInputName = finder.castView(view, R.id.et_input_name, "field 'etInputName'");
    view = finder.findRequiredView(source, R.id.et_input_card, "field 'etInputCard'");
    target.etInputCard = finder.castView(view, R.id.et_input_card, "field 'etInputCard'");
    view = finder.findRequiredView(source, R.id.ck_login, "field 'ckLogin'");
    target.ckLogin = finder.castView(view, R.id.ck_login, "field 'ckLogin'");
    view = finder.findRequiredView(source, R.id.tv_user_rule, "field 'tvUserRule' and method 'onViewClick'");
    target.tvUserRule = finder.castView(view, R.id.tv_user_rule, "field 'tvUserRule'");
    // The view is kept here so that unbind can remove this listener after the target field has
    // been nulled.
    viewBinding.tvUserRuleView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_certification1, "field 'btCertification1' and method 'onViewClick'");
    target.btCertification1 = finder.castView(view, R.id.bt_certification1, "field 'btCertification1'");
    viewBinding.btCertification1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    viewBinding.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder holds the target until unbind runs, and it keeps the three clickable views as
   * well.
   */
  protected static class InnerUnbinder<T extends CertificationActivity1> implements Unbinder {
    private T target;

    View tvUserRuleView;

    View btCertification1View;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first call, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes the three click listeners and nulls all seven fields that bind set; the stored view
     * references themselves are not cleared.
     */
    protected void unbind(T target) {
      target.etInputName = null;
      target.etInputCard = null;
      target.ckLogin = null;
      tvUserRuleView.setOnClickListener(null);
      target.tvUserRule = null;
      btCertification1View.setOnClickListener(null);
      target.btCertification1 = null;
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
    }
  }
}
