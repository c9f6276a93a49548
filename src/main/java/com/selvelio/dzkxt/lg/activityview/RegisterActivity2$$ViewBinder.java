/*
 * Connects the second registration screen's views to a RegisterActivity2. Four clickable views
 * (back image, register button, two visibility icons) get listeners that forward to onViewClick.
 * The two password fields are only assigned. Each clickable view is also kept on the returned
 * unbinder. Its single allowed unbind call detaches every listener and nulls every field, so the
 * activity holds no view references after teardown.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class RegisterActivity2$$ViewBinder<T extends RegisterActivity2> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with this description, naming both the field and
    // the click method tied to the view.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Kept on the unbinder so unbind can clear this listener independently of the target field.
    unbinder.viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The password fields only need casting and assigning; no click handler means no view kept for
    // unbinding.
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.etPassword2 = finder.castView(finder.findRequiredView(source, R.id.et_password2, "field 'etPassword2'"), R.id.et_password2, "field 'etPassword2'");
    view = finder.findRequiredView(source, R.id.bt_now_regist, "field 'btNowRegist' and method 'onViewClick'");
    target.btNowRegist = finder.castView(view, R.id.bt_now_regist, "field 'btNowRegist'");
    unbinder.viewBtNowRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hintpass1, "field 'imgHintpass1' and method 'onViewClick'");
    target.imgHintpass1 = finder.castView(view, R.id.img_hintpass1, "field 'imgHintpass1'");
    unbinder.viewImgHintpass1 = view;
    // Each visibility icon's tap also goes to onViewClick, which toggles the matching field
    // between masked and plain text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hintpass2, "field 'imgHintpass2' and method 'onViewClick'");
    target.imgHintpass2 = finder.castView(view, R.id.img_hintpass2, "field 'imgHintpass2'");
    unbinder.viewImgHintpass2 = view;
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

  /**
   * Holds the target until unbind and the clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends RegisterActivity2> implements Unbinder {
    private T target;

    View viewImgBack;

    View viewBtNowRegist;

    View viewImgHintpass1;

    View viewImgHintpass2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check turns a repeat call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the kept views, and every bound field on the target is set to
     * null.
     */
    protected void unbind(T target) {
      viewImgBack.setOnClickListener(null);
      target.imgBack = null;
      target.etPassword = null;
      target.etPassword2 = null;
      viewBtNowRegist.setOnClickListener(null);
      target.btNowRegist = null;
      viewImgHintpass1.setOnClickListener(null);
      target.imgHintpass1 = null;
      viewImgHintpass2.setOnClickListener(null);
      target.imgHintpass2 = null;
    }
  }
}
