/*
 * Binds the views of the two-learn screen's layout onto the activity's fields and sends clicks on
 * the back view to the activity's onClick. The returned unbinder undoes both. bind looks up each
 * id as required, casts it to the field's type, and keeps the back view so its listener can be
 * removed later. unbind may run only once, because the target reference is cleared after the first
 * call.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class TwoLearnActivity$$ViewBinder<T extends TwoLearnActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every id bound in this method.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Clicks on the back view are forwarded to target.onClick, which switches on R.id.title_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.ivNoticeChoose = finder.castView(finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose'"), R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    target.rlTwoLearn = finder.castView(finder.findRequiredView(source, R.id.rl_two_learn, "field 'rlTwoLearn'"), R.id.rl_two_learn, "field 'rlTwoLearn'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TwoLearnActivity> implements Unbinder {
    private T target;

    /**
     * Kept so that unbind can detach the click listener. The other views need no cleanup beyond
     * clearing their fields.
     */
    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivNoticeChoose = null;
      target.rlTwoLearn = null;
      target.refreshLayout = null;
    }
  }
}
