/*
 * Binds the fragment's layout views to its fields and routes four click targets to its OnClick
 * method. bind looks up each required view by resource id, casts it to the field's type and stores
 * it on the target. For each clickable view it also keeps the view in the returned InnerUnbinder.
 * Later, after the target's fields are nulled, unbind can still reach those views to remove their
 * listeners. unbind may run only once per bind, because the second call throws.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.to.aboomy.banner.Banner;
import com.selvelio.dzkxt.myapplication.R;

public class FirstNewEditionFragment$$ViewBinder<T extends FirstNewEditionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainMenu = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_main_menu, "field 'mainMenu'"), R.id.rv_main_menu, "field 'mainMenu'");
    View view;
    // The description string names both the field and the handler method, so a failed lookup
    // reports which binding needed the view.
    view = finder.findRequiredView(source, R.id.iv_translet, "field 'iv_translet' and method 'OnClick'");
    target.iv_translet = (ImageView) finder.castView(view, R.id.iv_translet, "field 'iv_translet'");
    // The view is kept here because unbind nulls target.iv_translet before it could otherwise be
    // used to clear the listener.
    unbinder.ivTransletView = view;
    // ButterKnife's debouncing listener forwards to doClick and suppresses rapid repeat clicks, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tongzhi, "field 'tv_tongzhi' and method 'OnClick'");
    target.tv_tongzhi = (TextView) finder.castView(view, R.id.tv_tongzhi, "field 'tv_tongzhi'");
    unbinder.tvTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views with no click handler are cast and assigned directly, with no unbinder field.
    target.banner = (Banner) finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.rvNews = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'"), R.id.rv_news, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.tv_company_news_more, "field 'tvCompanyNewsMore' and method 'OnClick'");
    target.tvCompanyNewsMore = (TextView) finder.castView(view, R.id.tv_company_news_more, "field 'tvCompanyNewsMore'");
    unbinder.tvCompanyNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tz_more, "field 'tvTzMore' and method 'OnClick'");
    target.tvTzMore = (TextView) finder.castView(view, R.id.tv_tz_more, "field 'tvTzMore'");
    unbinder.tvTzMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.swiprefresh = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swiprefresh, "field 'swiprefresh'"), R.id.swiprefresh, "field 'swiprefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the four clickable views; the target reference going null is the marker
   * that bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends FirstNewEditionFragment> implements Unbinder {
    private T target;

    View ivTransletView;

    View tvTongzhiView;

    View tvCompanyNewsMoreView;

    View tvTzMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here and throws rather than silently doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are cleared before target is nulled, since unbind(T) needs the live target.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views and each matching target field is set to
     * null, so the fragment no longer holds views from a destroyed layout.
     */
    protected void unbind(T target) {
      target.mainMenu = null;
      ivTransletView.setOnClickListener(null);
      target.iv_translet = null;
      tvTongzhiView.setOnClickListener(null);
      target.tv_tongzhi = null;
      target.banner = null;
      target.rvNews = null;
      tvCompanyNewsMoreView.setOnClickListener(null);
      target.tvCompanyNewsMore = null;
      tvTzMoreView.setOnClickListener(null);
      target.tvTzMore = null;
      target.swiprefresh = null;
    }
  }
}
