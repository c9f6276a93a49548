/*
 * Fills `MyWebView`'s four annotated view fields from a source by id. A view that is missing fails
 * with a message naming the field. `tv_back` and `tv_file` are wired to `onViewClick` through
 * debouncing listeners. The returned unbinder keeps those two views so that `unbind` can detach
 * their listeners and then null every bound field on the target.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MyWebView$$ViewBinder<T extends MyWebView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Kept on the unbinder because `unbind` clears this view's listener after the target's own
    // reference has been nulled.
    unbinder.viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onViewClick'");
    target.tvFile = finder.castView(view, R.id.tv_file, "field 'tvFile'");
    unbinder.viewTvFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyWebView> implements Unbinder {
    private T target;

    View viewTvBack;

    View viewTvFile;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // `target` is cleared after the first call, so a second `unbind` throws instead of touching
      // views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Receives the target as a parameter, because the final `unbind()` above nulls the field only
     * after this method returns.
     */
    protected void unbind(T target) {
      target.webView = null;
      viewTvBack.setOnClickListener(null);
      target.tvBack = null;
      viewTvFile.setOnClickListener(null);
      target.tvFile = null;
      target.tvTitle = null;
    }
  }
}
