/*
 * Binds the four views of one suggestion row to a MyViewHolder's fields and fails if any id is
 * missing from the row layout. It returns an unbinder that nulls those fields again. No click
 * listeners are set here, because the adapter attaches the row click itself on each bind.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class SuggestionListActivity$OpinionListAdapter$MyViewHolder$$ViewBinder<T extends SuggestionListActivity.OpinionListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // source is the search root, which for this holder is the inflated item view that MyViewHolder
    // passes to ButterKnife.bind.
    target.tvSuggestionTitle = finder.castView(finder.findRequiredView(source, R.id.tv_suggestion_title, "field 'tvSuggestionTitle'"), R.id.tv_suggestion_title, "field 'tvSuggestionTitle'");
    target.tvSuggestionPerson = finder.castView(finder.findRequiredView(source, R.id.tv_suggestion_person, "field 'tvSuggestionPerson'"), R.id.tv_suggestion_person, "field 'tvSuggestionPerson'");
    target.tvSuggestionDate = finder.castView(finder.findRequiredView(source, R.id.tv_suggestion_date, "field 'tvSuggestionDate'"), R.id.tv_suggestion_date, "field 'tvSuggestionDate'");
    // rlItem is the row container whose click listener the adapter sets in onBindViewHolder.
    target.rlItem = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SuggestionListActivity.OpinionListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the holder's references are cleared; the views themselves are left untouched.
     */
    protected void unbind(T target) {
      target.tvSuggestionTitle = null;
      target.tvSuggestionPerson = null;
      target.tvSuggestionDate = null;
      target.rlItem = null;
    }
  }
}
