/*
 * Wires the member detail activity for ButterKnife. bind casts seven required views onto the
 * target's fields. For the back button and the two action rows it adds a debouncing listener that
 * forwards every tap to target.onClick. Those three views are kept in the unbinder, which on
 * unbind detaches their listeners and nulls all seven fields.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartyMemberDetailsActivity$$ViewBinder<T extends PartyMemberDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler, so a missing id fails with a message
    // that covers both bindings.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head view is cast to CircleImageView, so the layout element with this id must be one or
    // a subclass of it.
    target.ivDetailsHead = finder.castView(finder.findRequiredView(source, R.id.iv_details_head, "field 'ivDetailsHead'"), R.id.iv_details_head, "field 'ivDetailsHead'");
    target.tvMemberName = finder.castView(finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'"), R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberPhone = finder.castView(finder.findRequiredView(source, R.id.tv_member_phone, "field 'tvMemberPhone'"), R.id.tv_member_phone, "field 'tvMemberPhone'");
    target.tvMemberInfo = finder.castView(finder.findRequiredView(source, R.id.tv_member_info, "field 'tvMemberInfo'"), R.id.tv_member_info, "field 'tvMemberInfo'");
    view = finder.findRequiredView(source, R.id.bt_add_to_cotant, "field 'btAddToCotant' and method 'onClick'");
    target.btAddToCotant = finder.castView(view, R.id.bt_add_to_cotant, "field 'btAddToCotant'");
    unbinder.btAddToCotantView = view;
    // This is the same debouncing forwarder as on the back button; onClick tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add_to_chat, "field 'btAddToChat' and method 'onClick'");
    target.btAddToChat = finder.castView(view, R.id.bt_add_to_chat, "field 'btAddToChat'");
    unbinder.btAddToChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A binder for a subclass can override this to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the three clickable views; the plain fields need no stored view, because
   * nulling them is enough.
   */
  protected static class InnerUnbinder<T extends PartyMemberDetailsActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btAddToCotantView;

    View btAddToChatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per unbinder, and a repeated call throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the views stored at bind time, then each field is nulled in
      // bind order.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.ivDetailsHead = null;
      target.tvMemberName = null;
      target.tvMemberPhone = null;
      target.tvMemberInfo = null;
      btAddToCotantView.setOnClickListener(null);
      target.btAddToCotant = null;
      btAddToChatView.setOnClickListener(null);
      target.btAddToChat = null;
    }
  }
}
