/*
 * Binds the payment-result screen's image back button and seven text views into
 * PayResultActivity's fields through ButterKnife's Finder, and forwards back-button clicks to
 * onViewClick. The back view is the only clickable one, so it is the only raw view the
 * InnerUnbinder keeps. Unbinding removes that listener and nulls all eight fields, and a second
 * unbind throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so a missing id reports both in
    // the failure message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Stored separately so unbind can clear the listener after imgBack itself has been set to
    // null.
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The display-only views are looked up and cast in one step, because nothing else needs their
    // raw view.
    target.tvShowviewFlag = finder.castView(finder.findRequiredView(source, R.id.tv_showview_flag, "field 'tvShowviewFlag'"), R.id.tv_showview_flag, "field 'tvShowviewFlag'");
    target.tvCardNum = finder.castView(finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'"), R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardUserName = finder.castView(finder.findRequiredView(source, R.id.tv_card_username, "field 'tvCardUserName'"), R.id.tv_card_username, "field 'tvCardUserName'");
    target.tvCardMoney = finder.castView(finder.findRequiredView(source, R.id.tv_card_money, "field 'tvCardMoney'"), R.id.tv_card_money, "field 'tvCardMoney'");
    target.tvCardTime = finder.castView(finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime'"), R.id.tv_card_time, "field 'tvCardTime'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvShowPayType = finder.castView(finder.findRequiredView(source, R.id.tv_show_pay_type, "field 'tvShowPayType'"), R.id.tv_show_pay_type, "field 'tvShowPayType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PayResultActivity> implements Unbinder {
    private T target;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran; throwing prevents listeners and fields from
      // being cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listener drops the view's reference to the anonymous listener that holds the
     * target, and nulling the fields drops the activity's references to its views.
     */
    protected void unbind(T target) {
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.tvShowviewFlag = null;
      target.tvCardNum = null;
      target.tvCardUserName = null;
      target.tvCardMoney = null;
      target.tvCardTime = null;
      target.tvPayType = null;
      target.tvShowPayType = null;
    }
  }
}
