/*
 * Binds the views of OrganizationActivity's layout into its fields by resource id, and sends
 * clicks on the back image to onViewClick through a debounced listener. bind looks up each view
 * with findRequiredView and casts it with castView. It returns an InnerUnbinder that keeps the
 * target and the back view. Calling unbind on it removes the click listener and nulls every bound
 * field; a second call throws IllegalStateException.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class OrganizationActivity$$ViewBinder<T extends OrganizationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable hook, so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    View view;
    // findRequiredView fails with this description text if the id is absent, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.iv_member_back, "field 'ivMemberBack' and method 'onViewClick'");
    target.ivMemberBack = finder.castView(view, R.id.iv_member_back, "field 'ivMemberBack'");
    ((InnerUnbinder) unbinder).ivMemberBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMemberTitle = finder.castView(finder.findRequiredView(source, R.id.tv_member_title, "field 'tvMemberTitle'"), R.id.tv_member_title, "field 'tvMemberTitle'");
    target.tvPartyCommittee = finder.castView(finder.findRequiredView(source, R.id.tv_party_committee, "field 'tvPartyCommittee'"), R.id.tv_party_committee, "field 'tvPartyCommittee'");
    target.tvPartyBranch = finder.castView(finder.findRequiredView(source, R.id.tv_party_branch, "field 'tvPartyBranch'"), R.id.tv_party_branch, "field 'tvPartyBranch'");
    target.tvPartyGroup = finder.castView(finder.findRequiredView(source, R.id.tv_party_group, "field 'tvPartyGroup'"), R.id.tv_party_group, "field 'tvPartyGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrganizationActivity> implements Unbinder {
    private T target;

    View ivMemberBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes a repeat unbind throw at the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.listview = null;
      ivMemberBackView.setOnClickListener(null);
      target.ivMemberBack = null;
      target.tvMemberTitle = null;
      target.tvPartyCommittee = null;
      target.tvPartyBranch = null;
      target.tvPartyGroup = null;
    }
  }
}
