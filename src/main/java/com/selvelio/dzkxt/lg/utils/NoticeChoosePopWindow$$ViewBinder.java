/*
 * Butter Knife view binder for NoticeChoosePopWindow. bind assigns the three required
 * notice-choice TextViews from the source and returns an InnerUnbinder. Unbinding nulls those
 * three fields.
 */
package com.selvelio.dzkxt.lg.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class NoticeChoosePopWindow$$ViewBinder<T extends NoticeChoosePopWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field name, so the failure message names the field that didn't bind.
    target.tvLgNotice = finder.castView(finder.findRequiredView(source, R.id.tv_lg_notice, "field 'tvLgNotice'"), R.id.tv_lg_notice, "field 'tvLgNotice'");
    target.tvBranchNotice = finder.castView(finder.findRequiredView(source, R.id.tv_branch_notice, "field 'tvBranchNotice'"), R.id.tv_branch_notice, "field 'tvBranchNotice'");
    target.tvAllNotice = finder.castView(finder.findRequiredView(source, R.id.tv_all_notice, "field 'tvAllNotice'"), R.id.tv_all_notice, "field 'tvAllNotice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoticeChoosePopWindow> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is cleared after the first unbind, so calling unbind again throws
      // IllegalStateException instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only these three fields are nulled; the listener and context fields of the popup are left as
     * they are.
     */
    protected void unbind(T target) {
      target.tvLgNotice = null;
      target.tvBranchNotice = null;
      target.tvAllNotice = null;
    }
  }
}
