/*
 * Implements a ButterKnife ViewBinder for PartyResourceAdapter's holder: bind finds the row
 * container, image, title, date and separator views by id in source, casts them where the field is
 * typed, and assigns them to the holder. The returned InnerUnbinder nulls all five fields on the
 * first unbind and throws if unbind is called again.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class PartyResourceAdapter$ViewHolder$$ViewBinder<T extends PartyResourceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    // castView takes its target type from the field, so rl_item must be a LinearLayout in the
    // layout or the cast fails with this description.
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_learns_title, "field 'tvLearnsTitle'");
    target.tvLearnsTitle = finder.castView(view, R.id.tv_learns_title, "field 'tvLearnsTitle'");
    view = finder.findRequiredView(source, R.id.tv_learns_date, "field 'tvLearnsDate'");
    target.tvLearnsDate = finder.castView(view, R.id.tv_learns_date, "field 'tvLearnsDate'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is held as a plain View and needs no cast.
    target.line = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartyResourceAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so a second call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rlItem = null;
      target.ivImg = null;
      target.tvLearnsTitle = null;
      target.tvLearnsDate = null;
      target.line = null;
    }
  }
}
