/*
 * Binds the back control, the title, the skip text and the card-verify image of a
 * CertificationChooseActivity, and sends clicks on the three clickable ones to its onViewClick
 * through a debouncing listener. The returned InnerUnbinder keeps those three views, so that
 * unbind can remove their listeners and null the four fields. It can be used only once.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class CertificationChooseActivity$$ViewBinder<T extends CertificationChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    viewBinding.titleBackView = view;
    // The debouncing listener drops rapid repeat taps, so the back control cannot trigger finish
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    viewBinding.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // linCardVerify is an ImageView; castView fails with the given description if the view at this
    // id has another type.
    view = finder.findRequiredView(source, R.id.lin_card_verify, "field 'linCardVerify' and method 'onViewClick'");
    target.linCardVerify = finder.castView(view, R.id.lin_card_verify, "field 'linCardVerify'");
    viewBinding.linCardVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder keeps the three clickable views, so their listeners can be removed even after the
   * target fields are nulled.
   */
  protected static class InnerUnbinder<T extends CertificationChooseActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    View linCardVerifyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first call, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches the three listeners and nulls all four fields set by bind.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      linCardVerifyView.setOnClickListener(null);
      target.linCardVerify = null;
    }
  }
}
