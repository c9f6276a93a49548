/*
 * Binds the four views of one member list row into a ViewHolder's fields by resource id, and
 * returns an InnerUnbinder that can null them again. Each lookup uses findRequiredView, so a row
 * layout missing any of the ids fails at bind time with the field name in the message. unbind
 * works once; after it clears its target, a second call throws IllegalStateException.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrganizationActivity$MyListViewAdapter$ViewHolder$$ViewBinder<T extends OrganizationActivity.MyListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // No click listeners are attached here, so the unbinder needs to keep only the target itself.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivMemberHead = finder.castView(finder.findRequiredView(source, R.id.iv_member_head, "field 'ivMemberHead'"), R.id.iv_member_head, "field 'ivMemberHead'");
    target.tvMemberName = finder.castView(finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'"), R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberJob = finder.castView(finder.findRequiredView(source, R.id.tv_member_job, "field 'tvMemberJob'"), R.id.tv_member_job, "field 'tvMemberJob'");
    target.tvMemberDetails = finder.castView(finder.findRequiredView(source, R.id.tv_member_details, "field 'tvMemberDetails'"), R.id.tv_member_details, "field 'tvMemberDetails'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrganizationActivity.MyListViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released by an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivMemberHead = null;
      target.tvMemberName = null;
      target.tvMemberJob = null;
      target.tvMemberDetails = null;
    }
  }
}
