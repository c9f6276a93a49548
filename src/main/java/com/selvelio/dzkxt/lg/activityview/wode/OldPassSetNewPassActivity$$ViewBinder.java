/*
 * Connects the view fields of OldPassSetNewPassActivity to its layout. Each view is found by id in
 * the source, cast to the field's type and assigned to the target. These are the hint text, three
 * password inputs with their show and hide icons, the title back text, the title text and the
 * confirm text. The five clickable views are the three icons, the back text and the confirm text.
 * Each gets a debouncing listener that forwards to the activity's onViewClick and is also kept on
 * the unbinder. unbind may be called once: it removes those listeners and nulls every field in the
 * order they were bound.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class OldPassSetNewPassActivity$$ViewBinder<T extends OldPassSetNewPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    target.etOldPwd = finder.castView(finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'"), R.id.et_old_pwd, "field 'etOldPwd'");
    View view;
    // The shared view variable is reused for every clickable view. Its value is copied into the
    // unbinder before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_old_hide, "field 'ivOldHide' and method 'onViewClick'");
    target.ivOldHide = finder.castView(view, R.id.iv_old_hide, "field 'ivOldHide'");
    unbinder.ivOldHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etNewPwd = finder.castView(finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'"), R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.iv_new_hide, "field 'ivNewHide' and method 'onViewClick'");
    target.ivNewHide = finder.castView(view, R.id.iv_new_hide, "field 'ivNewHide'");
    unbinder.ivNewHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etProPwd = finder.castView(finder.findRequiredView(source, R.id.et_pro_pwd, "field 'etProPwd'"), R.id.et_pro_pwd, "field 'etProPwd'");
    view = finder.findRequiredView(source, R.id.iv_pro_hide, "field 'ivProHide' and method 'onViewClick'");
    target.ivProHide = finder.castView(view, R.id.iv_pro_hide, "field 'ivProHide'");
    unbinder.ivProHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    // A click on the confirm text starts validation and the password request in onViewClick.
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

  protected static class InnerUnbinder<T extends OldPassSetNewPassActivity> implements Unbinder {
    private T target;

    View ivOldHideView;

    View ivNewHideView;

    View ivProHideView;

    View titleBackView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing
      // listeners a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views kept on the unbinder, because target's fields are
     * being nulled in this same pass.
     */
    protected void unbind(T target) {
      target.tvHint = null;
      target.etOldPwd = null;
      ivOldHideView.setOnClickListener(null);
      target.ivOldHide = null;
      target.etNewPwd = null;
      ivNewHideView.setOnClickListener(null);
      target.ivNewHide = null;
      target.etProPwd = null;
      ivProHideView.setOnClickListener(null);
      target.ivProHide = null;
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
    }
  }
}
