/*
 * Binds the feedback detail screen's views into FeedBackDetailsActivity fields and returns an
 * unbinder that releases them. bind looks up each required view by id and casts it to the field's
 * type. The description strings passed along name the field so that a lookup or cast failure can
 * say which one. Only the back button gets a listener: a debounced click that forwards to the
 * activity's onClick. The unbinder keeps that button so unbind can detach the listener before
 * nulling each field, and a second unbind throws.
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

public class FeedBackDetailsActivity$$ViewBinder<T extends FeedBackDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, since this one view carries both a
    // field binding and the click handler.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = (TextView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener suppresses clicks that arrive too close together, so a quick
    // double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    target.ivNoticeChoose = (ImageView) finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    view = finder.findRequiredView(source, R.id.tv_suggestionTitle, "field 'tvSuggestionTitle'");
    target.tvSuggestionTitle = (TextView) finder.castView(view, R.id.tv_suggestionTitle, "field 'tvSuggestionTitle'");
    view = finder.findRequiredView(source, R.id.tv_suggestionContent, "field 'tvSuggestionContent'");
    target.tvSuggestionContent = (TextView) finder.castView(view, R.id.tv_suggestionContent, "field 'tvSuggestionContent'");
    view = finder.findRequiredView(source, R.id.tv_suggestionName, "field 'tvSuggestionName'");
    target.tvSuggestionName = (TextView) finder.castView(view, R.id.tv_suggestionName, "field 'tvSuggestionName'");
    view = finder.findRequiredView(source, R.id.tv_suggestionDate, "field 'tvSuggestionDate'");
    target.tvSuggestionDate = (TextView) finder.castView(view, R.id.tv_suggestionDate, "field 'tvSuggestionDate'");
    view = finder.findRequiredView(source, R.id.tv_suggestionReply, "field 'tvSuggestionReply'");
    target.tvSuggestionReply = (TextView) finder.castView(view, R.id.tv_suggestionReply, "field 'tvSuggestionReply'");
    view = finder.findRequiredView(source, R.id.tv_suggestionReplyDate, "field 'tvSuggestionReplyDate'");
    target.tvSuggestionReplyDate = (TextView) finder.castView(view, R.id.tv_suggestionReplyDate, "field 'tvSuggestionReplyDate'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackDetailsActivity> implements Unbinder {
    private T target;

    /**
     * Held only so its click listener can be cleared on unbind.
     */
    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivNoticeChoose = null;
      target.tvSuggestionTitle = null;
      target.tvSuggestionContent = null;
      target.tvSuggestionName = null;
      target.tvSuggestionDate = null;
      target.tvSuggestionReply = null;
      target.tvSuggestionReplyDate = null;
    }
  }
}
