/*
 * Binds the views of TopicBankActivity's layout to the activity's fields with ButterKnife and
 * returns an unbinder that undoes it. bind finds each required view by id, casts it and assigns
 * it. Only the back button also gets a click listener, and its view is kept in InnerUnbinder so
 * unbind can remove that listener before nulling the fields.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.myapplication.R;

public class TopicBankActivity$$ViewBinder<T extends TopicBankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back button's view can be stored on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    unbinder.tvBackView = view;
    // Debounced clicks on the back button go to onViewClick with the clicked view, which finishes
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The other views get no listener; the description string names the field in the error raised
    // when a required id is absent.
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRightRate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_right_rate, "field 'tvRightRate'"), R.id.tv_right_rate, "field 'tvRightRate'");
    target.rvTopicMain = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_topic_main, "field 'rvTopicMain'"), R.id.rv_topic_main, "field 'rvTopicMain'");
    target.rlRightRate = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_right_rate, "field 'rlRightRate'"), R.id.rl_right_rate, "field 'rlRightRate'");
    target.tvScore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvAnswerTimes = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_answer_times, "field 'tvAnswerTimes'"), R.id.tv_answer_times, "field 'tvAnswerTimes'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopicBankActivity> implements Unbinder {
    private T target;

    View tvBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The anonymous listener holds the activity, so it is removed before each field is cleared.
      tvBackView.setOnClickListener(null);
      target.tvBack = null;
      target.tvTitle = null;
      target.tvRightRate = null;
      target.rvTopicMain = null;
      target.rlRightRate = null;
      target.tvScore = null;
      target.tvAnswerTimes = null;
      target.refreshLayout = null;
    }
  }
}
