/*
 * Wires FaceRegisterActivity's tvBegin and tvBack fields to their layout views and routes taps on
 * both to onViewClick, which tells them apart by id. Each view is looked up as required, so a
 * missing id fails during bind rather than later. The returned InnerUnbinder keeps both views so
 * that unbind can detach their listeners and null the fields; calling its unbind a second time
 * throws.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class FaceRegisterActivity$$ViewBinder<T extends FaceRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClick'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
    unbinder.tvBeginView = view;
    // The debouncing listener collapses rapid repeated taps, so the begin button cannot open the
    // preview twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    unbinder.tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FaceRegisterActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, which lets unbind reject a second call instead of touching
     * cleared views.
     */
    private T target;

    View tvBeginView;

    View tvBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners come off through the saved views because the target fields are being set to null
      // here.
      tvBeginView.setOnClickListener(null);
      target.tvBegin = null;
      tvBackView.setOnClickListener(null);
      target.tvBack = null;
    }
  }
}
