/*
 * Wires ShowScanResultActivity's title and result text views by id, and routes clicks on the back
 * title and the result text to its onViewClick. bind finds and casts each required view. For the
 * two clickable views it also keeps the raw view on the Unbinder and installs a ButterKnife
 * DebouncingOnClickListener that forwards to the target. unbind first removes those two listeners
 * through the kept views, then nulls the target's fields and drops the target, so a second unbind
 * throws.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class ShowScanResultActivity$$ViewBinder<T extends ShowScanResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The view is kept here because unbind nulls the target's field but still has to remove the
    // listener from the view.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClick'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    unbinder.tvResultView = view;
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

  protected static class InnerUnbinder<T extends ShowScanResultActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      tvResultView.setOnClickListener(null);
      target.tvResult = null;
    }
  }
}
