/*
 * Looks up the three views WalletDetailsActivity uses by resource id in the given source and casts
 * them into the activity's fields. It also hooks a debounced click on the back view to
 * onViewClick. The returned unbinder keeps the back view so it can later drop that listener and
 * null the fields, and it can be used only once.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class WalletDetailsActivity$$ViewBinder<T extends WalletDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string goes into the error raised when the required view is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    viewBinding.viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rvWalletDetails = finder.castView(finder.findRequiredView(source, R.id.rv_wallet_details, "field 'rvWalletDetails'"), R.id.rv_wallet_details, "field 'rvWalletDetails'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WalletDetailsActivity> implements Unbinder {
    private T target;

    View viewTitleBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detach the listener first, since the anonymous listener holds the activity through the
      // captured target.
      viewTitleBack.setOnClickListener(null);
      target.titleBack = null;
      target.rvWalletDetails = null;
      target.titleTv = null;
    }
  }
}
