/*
 * Binds MemberListActivity's views to its annotated fields and sends clicks on the back and
 * confirm views to its onClick. It returns an unbinder that undoes both. bind looks up each id
 * through the Finder, which fails for a missing required view, and casts the view to the field's
 * type. For the two clickable views it also keeps the view in the unbinder, so their listeners can
 * be cleared later. unbind may run only once: the target reference is nulled after the first call,
 * so a second call throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MemberListActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MemberListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.view2131297181 = view;
    // The debouncing listener drops rapid repeat clicks before passing the click to the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose' and method 'onClick'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    unbinder.view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvMemberList = finder.castView(finder.findRequiredView(source, R.id.lv_member_list, "field 'lvMemberList'"), R.id.lv_member_list, "field 'lvMemberList'");
    target.etFindMember = finder.castView(finder.findRequiredView(source, R.id.et_find_member, "field 'etFindMember'"), R.id.et_find_member, "field 'etFindMember'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own unbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.MemberListActivity> implements Unbinder {
    private T target;

    View view2131297181;

    View view2131296696;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a double unbind fails loudly instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the saved views rather than the target fields, because this
      // same method sets those fields to null.
      view2131297181.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      view2131296696.setOnClickListener(null);
      target.ivNoticeChoose = null;
      target.lvMemberList = null;
      target.etFindMember = null;
    }
  }
}
