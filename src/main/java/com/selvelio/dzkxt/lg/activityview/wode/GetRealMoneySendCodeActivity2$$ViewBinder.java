/*
 * Connects the view fields of GetRealMoneySendCodeActivity2 to the views in its layout, and sends
 * clicks on the back text and the status button to the activity's onViewClick. bind finds each
 * required view by id in the source, casts it to the field's type and assigns it. The two
 * clickable views are also stored on the returned InnerUnbinder. Its unbind may be called once: it
 * removes those two listeners and nulls every bound field, and a second call throws.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class GetRealMoneySendCodeActivity2$$ViewBinder<T extends GetRealMoneySendCodeActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the finder uses to name the field and method if the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Stored on the unbinder so unbind can remove this listener through its own reference, not
    // through the activity field it nulls.
    unbinder.tvBackView = view;
    // Both clickable views forward to the same onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitleShowtext = finder.castView(finder.findRequiredView(source, R.id.tv_title_showtext, "field 'tvTitleShowtext'"), R.id.tv_title_showtext, "field 'tvTitleShowtext'");
    target.tvShowTextStatus = finder.castView(finder.findRequiredView(source, R.id.tv_show_text_status, "field 'tvShowTextStatus'"), R.id.tv_show_text_status, "field 'tvShowTextStatus'");
    target.tvShowText = finder.castView(finder.findRequiredView(source, R.id.tv_show_text, "field 'tvShowText'"), R.id.tv_show_text, "field 'tvShowText'");
    target.tvShowMoney = finder.castView(finder.findRequiredView(source, R.id.tv_show_money, "field 'tvShowMoney'"), R.id.tv_show_money, "field 'tvShowMoney'");
    view = finder.findRequiredView(source, R.id.bt_status, "field 'btStatus' and method 'onViewClick'");
    target.btStatus = finder.castView(view, R.id.bt_status, "field 'btStatus'");
    unbinder.btStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GetRealMoneySendCodeActivity2> implements Unbinder {
    private T target;

    View tvBackView;

    View btStatusView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvBackView.setOnClickListener(null);
      target.tvBack = null;
      target.tvTitleShowtext = null;
      target.tvShowTextStatus = null;
      target.tvShowText = null;
      target.tvShowMoney = null;
      btStatusView.setOnClickListener(null);
      target.btStatus = null;
    }
  }
}
