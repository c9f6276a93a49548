/*
 * Connects a MembersListAdapter.ViewHolder to the four views of one member row and later releases
 * them. bind finds the avatar, name, checkbox and row container by id, casts each to the holder
 * field's type and stores it. The unbinder it returns clears those same four fields, and it may be
 * used once.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MembersListAdapter$ViewHolder$$ViewBinder<T extends MembersListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through an overridable factory, so a subclass can
    // supply its own type. It is only returned after all four views are found.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frienduri, "field 'frienduri'");
    target.frienduri = finder.castView(view, R.id.frienduri, "field 'frienduri'");
    view = finder.findRequiredView(source, R.id.friendname, "field 'friendname'");
    target.friendname = finder.castView(view, R.id.friendname, "field 'friendname'");
    view = finder.findRequiredView(source, R.id.cb_friend, "field 'cbFriend'");
    target.cbFriend = finder.castView(view, R.id.cb_friend, "field 'cbFriend'");
    view = finder.findRequiredView(source, R.id.frienditem, "field 'frienditem'");
    target.frienditem = finder.castView(view, R.id.frienditem, "field 'frienditem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MembersListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.frienduri = null;
      target.friendname = null;
      target.cbFriend = null;
      target.frienditem = null;
    }
  }
}
