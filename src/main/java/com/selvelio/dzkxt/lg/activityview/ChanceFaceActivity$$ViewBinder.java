/*
 * Binds three image views of ChanceFaceActivity by resource id and sends clicks on all of them to
 * the activity's onViewClicked, then returns an unbinder that undoes that work. bind has to run
 * once the activity's layout is in place, because findRequiredView fails when an id is missing
 * from source. The unbinder keeps its own references to the clicked views, so it can still remove
 * their listeners after the target's fields are set to null.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class ChanceFaceActivity$$ViewBinder<T extends ChanceFaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view found below can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.setpaymoney_back, "field 'setpaymoneyBack' and method 'onViewClicked'");
    target.setpaymoneyBack = finder.castView(view, R.id.setpaymoney_back, "field 'setpaymoneyBack'");
    unbinder.setpaymoneyBackView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it is enabled again on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_zfrz, "field 'imgZfrz' and method 'onViewClicked'");
    target.imgZfrz = finder.castView(view, R.id.img_zfrz, "field 'imgZfrz'");
    unbinder.imgZfrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_kqrz, "field 'imgKqrz' and method 'onViewClicked'");
    target.imgKqrz = finder.castView(view, R.id.img_kqrz, "field 'imgKqrz'");
    unbinder.imgKqrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChanceFaceActivity> implements Unbinder {
    private T target;

    View setpaymoneyBackView;

    View imgZfrzView;

    View imgKqrzView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call clears target, so a second call throws and unbinding can happen only once.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than through target's fields, because
     * those fields are set to null in this same pass.
     */
    protected void unbind(T target) {
      setpaymoneyBackView.setOnClickListener(null);
      target.setpaymoneyBack = null;
      imgZfrzView.setOnClickListener(null);
      target.imgZfrz = null;
      imgKqrzView.setOnClickListener(null);
      target.imgKqrz = null;
    }
  }
}
