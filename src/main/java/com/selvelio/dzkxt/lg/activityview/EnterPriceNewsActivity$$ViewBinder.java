/*
 * Binds EnterPriceNewsActivity's views by resource id through ButterKnife's Finder, and sends
 * clicks on the back title and the tv_data text to the activity's onViewClicked. bind looks up
 * each required view, casts it into the target's field and keeps the two clickable views in an
 * InnerUnbinder. unbind later uses those views to detach their listeners, then nulls every bound
 * field.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class EnterPriceNewsActivity$$ViewBinder<T extends EnterPriceNewsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener forwards to doClick, so onViewClicked receives the clicked view
    // and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNews = finder.castView(finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'"), R.id.rv_news, "field 'rvNews'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    unbinder.tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so unbind can clear the listeners; a second unbind
   * finds target null and throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends EnterPriceNewsActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvDataView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared on the stored views rather than the target's fields, since those
     * fields are nulled in the same pass.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.rvNews = null;
      target.refresh = null;
      tvDataView.setOnClickListener(null);
      target.tvData = null;
    }
  }
}
