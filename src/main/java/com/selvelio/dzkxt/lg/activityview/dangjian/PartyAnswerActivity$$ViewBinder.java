/*
 * Binds the party answer screen's four view fields for ButterKnife; each id must exist in the
 * source and match its field's type. No listeners are registered, so the unbinder holds only the
 * target and unbinding just nulls the four fields.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class PartyAnswerActivity$$ViewBinder<T extends PartyAnswerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView and castView throw, naming the field in the message, when the id is missing
    // or the view is of another type.
    target.titleBack = finder.castView(finder.findRequiredView(source, R.id.title_back, "field 'titleBack'"), R.id.title_back, "field 'titleBack'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.tvPosition = finder.castView(finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'"), R.id.tv_position, "field 'tvPosition'");
    target.vpQuestions = finder.castView(finder.findRequiredView(source, R.id.vp_questions, "field 'vpQuestions'"), R.id.vp_questions, "field 'vpQuestions'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartyAnswerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled right after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBack = null;
      target.titleTv = null;
      target.tvPosition = null;
      target.vpQuestions = null;
    }
  }
}
