/*
 * Connects the views of MeetingActivity's layout to its fields and gives click listeners to its
 * two clickable views. bind casts title_back, title_tv, iv_notice_choose and bt_colonization to
 * their field types. title_back and bt_colonization each get a debounced listener that forwards to
 * the activity's onClick, which tells them apart by id. The returned unbinder keeps both clickable
 * views, so unbind can detach their listeners before nulling the four fields.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class MeetingActivity$$ViewBinder<T extends MeetingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One view variable is reused for each clickable view, so each one is stored on the unbinder
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.ivNoticeChoose = finder.castView(finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose'"), R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    view = finder.findRequiredView(source, R.id.bt_colonization, "field 'btColonization' and method 'onClick'");
    // castView fails with the given description unless this id names a LinearLayout, since that is
    // the field's type.
    target.btColonization = finder.castView(view, R.id.bt_colonization, "field 'btColonization'");
    unbinder.btColonizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeetingActivity> implements Unbinder {
    private T target;

    View titleBackView;
    /**
     * Kept alongside titleBackView because these are the only two views here with listeners.
     */
    View btColonizationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivNoticeChoose = null;
      btColonizationView.setOnClickListener(null);
      target.btColonization = null;
    }
  }
}
