/*
 * Wires SettingPayPassActivity's annotated view fields and click handler to views found in a
 * layout source, and returns an unbinder that later reverses that wiring. bind looks up each
 * required view by id through the Finder and casts it into the matching target field. For the four
 * clickable views it also attaches a debouncing listener that forwards to target.onViewClick, and
 * records the view on the InnerUnbinder so the listener can be detached. Unbinding works once
 * only: it clears listeners and fields, then drops the target.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class SettingPayPassActivity$$ViewBinder<T extends SettingPayPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    SettingPayPassActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etInputPass = finder.castView(finder.findRequiredView(source, R.id.et_input_pass, "field 'etInputPass'"), R.id.et_input_pass, "field 'etInputPass'");
    target.etInputPrepass = finder.castView(finder.findRequiredView(source, R.id.et_input_prepass, "field 'etInputPrepass'"), R.id.et_input_prepass, "field 'etInputPrepass'");
    // If the id is absent, findRequiredView throws, and this description names both the field and
    // the method that needed the view.
    view = finder.findRequiredView(source, R.id.bt_setting_pass, "field 'btSettingPass' and method 'onViewClick'");
    target.btSettingPass = finder.castView(view, R.id.bt_setting_pass, "field 'btSettingPass'");
    unbinder.btSettingPassView = view;
    // All four clickable views share one handler, onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hintpass1, "field 'imgHintpass1' and method 'onViewClick'");
    target.imgHintpass1 = finder.castView(view, R.id.img_hintpass1, "field 'imgHintpass1'");
    unbinder.imgHintpass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hintpass2, "field 'imgHintpass2' and method 'onViewClick'");
    target.imgHintpass2 = finder.castView(view, R.id.img_hintpass2, "field 'imgHintpass2'");
    unbinder.imgHintpass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title view is bound only as a field, with no listener, so the unbinder does not keep it.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps its own references to the clickable views so their listeners can still be removed after
   * the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends SettingPayPassActivity> implements Unbinder {
    private T target;

    View btSettingPassView;

    View imgHintpass1View;

    View imgHintpass2View;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here rather than touching a cleared
      // activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views so the views stop calling back into the
     * activity once its fields are null.
     */
    protected void unbind(T target) {
      target.etInputPass = null;
      target.etInputPrepass = null;
      btSettingPassView.setOnClickListener(null);
      target.btSettingPass = null;
      imgHintpass1View.setOnClickListener(null);
      target.imgHintpass1 = null;
      imgHintpass2View.setOnClickListener(null);
      target.imgHintpass2 = null;
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
    }
  }
}
