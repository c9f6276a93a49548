/*
 * Wires the five view fields of FirstPageTwoFragment to views looked up by id in the bound source,
 * and returns an Unbinder that later sets those same fields back to null. bind must run before the
 * fragment reads any of these fields, and the returned Unbinder can clear them only once.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class FirstPageTwoFragment$$ViewBinder<T extends FirstPageTwoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start and is returned after every field is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string is used in the error message if the id is missing; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.tv_firstpage_scan, "field 'tvFirstpageScan'");
    target.tvFirstpageScan = finder.castView(view, R.id.tv_firstpage_scan, "field 'tvFirstpageScan'");
    view = finder.findRequiredView(source, R.id.rv_firstpage_vp_first, "field 'rvFirstpageVpFirst'");
    target.rvFirstpageVpFirst = finder.castView(view, R.id.rv_firstpage_vp_first, "field 'rvFirstpageVpFirst'");
    view = finder.findRequiredView(source, R.id.tv_show_name, "field 'tvShowName'");
    target.tvShowName = finder.castView(view, R.id.tv_show_name, "field 'tvShowName'");
    view = finder.findRequiredView(source, R.id.tv_show_card, "field 'tvShowCard'");
    target.tvShowCard = finder.castView(view, R.id.tv_show_card, "field 'tvShowCard'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FirstPageTwoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so a field added to bind must also be nulled
     * here.
     */
    protected void unbind(T target) {
      target.ivQrcode = null;
      target.tvFirstpageScan = null;
      target.rvFirstpageVpFirst = null;
      target.tvShowName = null;
      target.tvShowCard = null;
    }
  }
}
