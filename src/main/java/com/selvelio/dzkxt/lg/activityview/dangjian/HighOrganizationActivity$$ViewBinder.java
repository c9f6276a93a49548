/*
 * Connects a HighOrganizationActivity to the views of its layout. bind looks up each view id
 * through the Finder, casts the view to the type of the matching activity field and stores it
 * there. It also wraps the back image's clicks so they reach the activity's onClick. The returned
 * InnerUnbinder keeps the activity and that one clicked view, and its unbind detaches the listener
 * and nulls every field bound here. bind must run before any of these fields are read, and unbind
 * may run only once per bind.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class HighOrganizationActivity$$ViewBinder<T extends HighOrganizationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable view can be recorded in it while binding is
    // still going on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back image is held in a local so the same view can be cast into the field, remembered by
    // the unbinder and given its click listener. The description string names both uses in case
    // the lookup fails.
    view = finder.findRequiredView(source, R.id.iv_member_back, "field 'ivMemberBack' and method 'onClick'");
    target.ivMemberBack = finder.castView(view, R.id.iv_member_back, "field 'ivMemberBack'");
    unbinder.ivMemberBackView = view;
    // The debouncing listener drops rapid repeat taps and forwards one click to onClick, which
    // finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    // Each remaining view is required. A missing id, or a type that does not match the field,
    // makes the whole bind call fail, not just that field.
    target.tvMemberTitle = finder.castView(finder.findRequiredView(source, R.id.tv_member_title, "field 'tvMemberTitle'"), R.id.tv_member_title, "field 'tvMemberTitle'");
    target.tvPartyCommittee = finder.castView(finder.findRequiredView(source, R.id.tv_party_committee, "field 'tvPartyCommittee'"), R.id.tv_party_committee, "field 'tvPartyCommittee'");
    target.exPartyBranch = finder.castView(finder.findRequiredView(source, R.id.ex_party_branch, "field 'exPartyBranch'"), R.id.ex_party_branch, "field 'exPartyBranch'");
    target.rvPartyCommit = finder.castView(finder.findRequiredView(source, R.id.rv_party_commit, "field 'rvPartyCommit'"), R.id.rv_party_commit, "field 'rvPartyCommit'");
    target.ly_leader_one = finder.castView(finder.findRequiredView(source, R.id.ly_leader_one, "field 'ly_leader_one'"), R.id.ly_leader_one, "field 'ly_leader_one'");
    target.ly_leader_two = finder.castView(finder.findRequiredView(source, R.id.ly_leader_two, "field 'ly_leader_two'"), R.id.ly_leader_two, "field 'ly_leader_two'");
    target.ly_leader_one_one = finder.castView(finder.findRequiredView(source, R.id.ly_leader_one_one, "field 'ly_leader_one_one'"), R.id.ly_leader_one_one, "field 'ly_leader_one_one'");
    target.ly_leader_two_one = finder.castView(finder.findRequiredView(source, R.id.ly_leader_two_one, "field 'ly_leader_two_one'"), R.id.ly_leader_two_one, "field 'ly_leader_two_one'");
    target.ly_leader_two_two = finder.castView(finder.findRequiredView(source, R.id.ly_leader_two_two, "field 'ly_leader_two_two'"), R.id.ly_leader_two_two, "field 'ly_leader_two_two'");
    target.iv_icon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon1 = finder.castView(finder.findRequiredView(source, R.id.iv_icon1, "field 'iv_icon1'"), R.id.iv_icon1, "field 'iv_icon1'");
    target.iv_icon2 = finder.castView(finder.findRequiredView(source, R.id.iv_icon2, "field 'iv_icon2'"), R.id.iv_icon2, "field 'iv_icon2'");
    target.tv_party_branch = finder.castView(finder.findRequiredView(source, R.id.tv_party_branch, "field 'tv_party_branch'"), R.id.tv_party_branch, "field 'tv_party_branch'");
    target.tv_party_branch1 = finder.castView(finder.findRequiredView(source, R.id.tv_party_branch1, "field 'tv_party_branch1'"), R.id.tv_party_branch1, "field 'tv_party_branch1'");
    target.tv_party_branch2 = finder.castView(finder.findRequiredView(source, R.id.tv_party_branch2, "field 'tv_party_branch2'"), R.id.tv_party_branch2, "field 'tv_party_branch2'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_name1 = finder.castView(finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'"), R.id.tv_name1, "field 'tv_name1'");
    target.tv_name2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'"), R.id.tv_name2, "field 'tv_name2'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HighOrganizationActivity> implements Unbinder {
    /**
     * Set from bind until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    /**
     * The only view given a listener in bind, kept so that unbind can remove it.
     */
    View ivMemberBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears only once. A second call finds target null and throws, and target is nulled only
     * after the fields have been cleared.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The listener is removed first because it captures the activity; left on the view, it would
     * keep the activity reachable through the view. Every field that bind assigns is nulled here,
     * so a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      ivMemberBackView.setOnClickListener(null);
      target.ivMemberBack = null;
      target.tvMemberTitle = null;
      target.tvPartyCommittee = null;
      target.exPartyBranch = null;
      target.rvPartyCommit = null;
      target.ly_leader_one = null;
      target.ly_leader_two = null;
      target.ly_leader_one_one = null;
      target.ly_leader_two_one = null;
      target.ly_leader_two_two = null;
      target.iv_icon = null;
      target.iv_icon1 = null;
      target.iv_icon2 = null;
      target.tv_party_branch = null;
      target.tv_party_branch1 = null;
      target.tv_party_branch2 = null;
      target.tv_name = null;
      target.tv_name1 = null;
      target.tv_name2 = null;
    }
  }
}
