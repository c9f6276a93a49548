/*
 * Fills SuggestionListActivity's view fields with views looked up by id and sends clicks on the
 * back view and the compose view to the activity's onClick. It returns an unbinder that reverses
 * this work. bind fills each field through findRequiredView and castView. It keeps the two
 * clickable views in the unbinder so their listeners can be removed later. unbind clears those
 * listeners, nulls each field and can run only once.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class SuggestionListActivity$$ViewBinder<T extends SuggestionListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvSuggestion = finder.castView(finder.findRequiredView(source, R.id.lv_suggestion, "field 'rvSuggestion'"), R.id.lv_suggestion, "field 'rvSuggestion'");
    View view;
    // The description names both the field and the onClick method, so a missing view reports
    // everything that needed it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose' and method 'onClick'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    unbinder.ivNoticeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SuggestionListActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View ivNoticeChooseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rvSuggestion = null;
      // Listeners are removed through the views kept in the unbinder, because the matching target
      // fields are nulled in this same pass.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      ivNoticeChooseView.setOnClickListener(null);
      target.ivNoticeChoose = null;
      target.refreshLayout = null;
    }
  }
}
