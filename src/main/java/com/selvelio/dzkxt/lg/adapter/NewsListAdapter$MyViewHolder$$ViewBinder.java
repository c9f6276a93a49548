/*
 * Connects a NewsListAdapter.MyViewHolder to the four views of one notice row: the clickable
 * container, the head image and the title and date texts. bind looks each up by id, casts it and
 * stores it in the holder. The unbinder it returns nulls the same fields once.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class NewsListAdapter$MyViewHolder$$ViewBinder<T extends NewsListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups through an overridable factory, so a subclass can substitute its own
    // unbinder.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Required lookups make binding fail with the quoted field name when the layout lacks an id or
    // holds the wrong view type.
    view = finder.findRequiredView(source, R.id.rl_newslist, "field 'rlNewslist'");
    target.rlNewslist = finder.castView(view, R.id.rl_newslist, "field 'rlNewslist'");
    view = finder.findRequiredView(source, R.id.iv_news_head, "field 'ivNewsHead'");
    target.ivNewsHead = finder.castView(view, R.id.iv_news_head, "field 'ivNewsHead'");
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_news_date, "field 'tvNewsDate'");
    target.tvNewsDate = finder.castView(view, R.id.tv_news_date, "field 'tvNewsDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rlNewslist = null;
      target.ivNewsHead = null;
      target.tvNewsTitle = null;
      target.tvNewsDate = null;
    }
  }
}
