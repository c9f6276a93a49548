/*
 * Fills the view fields of a StudyTrendsActivity from its layout and returns an unbinder that
 * later nulls those same fields. bind looks up each view by resource id through the Finder, casts
 * it to the field's type and stores it on the target. createUnbinder supplies the returned object.
 * Its unbind works only once: a second call finds the target already cleared and throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.lg.friendsCircle.widgets.EmojiPanelView;
import com.selvelio.dzkxt.myapplication.R;

public class StudyTrendsActivity$$ViewBinder<T extends StudyTrendsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every id, so each of these views must exist in the layout; the
    // quoted text names the field in the error raised when a view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = (TextView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The id iv_notice_choose is stored in the field chat_fabu, so the id and the field name
    // differ; a rename of either must keep this pairing.
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'chat_fabu'");
    target.chat_fabu = (ImageView) finder.castView(view, R.id.iv_notice_choose, "field 'chat_fabu'");
    view = finder.findRequiredView(source, R.id.rl_study_bg, "field 'rlStudyBg'");
    target.rlStudyBg = (RelativeLayout) finder.castView(view, R.id.rl_study_bg, "field 'rlStudyBg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_watcher, "field 'mImageWatcher'");
    target.mImageWatcher = (ImageWatcher) finder.castView(view, R.id.image_watcher, "field 'mImageWatcher'");
    view = finder.findRequiredView(source, R.id.emoji_panel_view, "field 'mEmojiPanelView'");
    target.mEmojiPanelView = (EmojiPanelView) finder.castView(view, R.id.emoji_panel_view, "field 'mEmojiPanelView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StudyTrendsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound flag. After the first call it is null, so a
      // repeated call fails here instead of clearing fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind sets, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.titleBack = null;
      target.titleTv = null;
      target.chat_fabu = null;
      target.rlStudyBg = null;
      target.recyclerView = null;
      target.mImageWatcher = null;
      target.mEmojiPanelView = null;
      target.refreshLayout = null;
    }
  }
}
