/*
 * Fills the four row views of a MembersListAdapter.ViewHolder from an inflated member_item row and
 * sets up no click handling. It returns an unbinder that nulls those fields. Each lookup goes
 * through the Finder as a required view and is cast to the field's declared type, so a row layout
 * missing any of these ids fails at bind time. Unbinding clears the target reference, so only the
 * first unbind call succeeds.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberListActivity$MembersListAdapter$ViewHolder$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MemberListActivity.MembersListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The description string only labels the field in the error raised when the view is missing or
    // has the wrong type.
    target.frienduri = finder.castView(finder.findRequiredView(source, R.id.frienduri, "field 'frienduri'"), R.id.frienduri, "field 'frienduri'");
    target.friendname = finder.castView(finder.findRequiredView(source, R.id.friendname, "field 'friendname'"), R.id.friendname, "field 'friendname'");
    target.cbFriend = finder.castView(finder.findRequiredView(source, R.id.cb_friend, "field 'cbFriend'"), R.id.cb_friend, "field 'cbFriend'");
    target.frienditem = finder.castView(finder.findRequiredView(source, R.id.frienditem, "field 'frienditem'"), R.id.frienditem, "field 'frienditem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MemberListActivity.MembersListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after the fields are cleared is what lets the check above catch a
      // repeated unbind.
      this.target = null;
    }

    protected void unbind(T target) {
      target.frienduri = null;
      target.friendname = null;
      target.cbFriend = null;
      target.frienditem = null;
    }
  }
}
