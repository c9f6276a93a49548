/*
 * Connects AttendanceSpareActivity's view fields and click handling to its inflated layout, and
 * later undoes that. bind looks up each view by id, stores it on the activity, and gives the four
 * clickable views a listener that forwards to the activity's onClick. The returned InnerUnbinder
 * keeps those four views so that unbind can remove their listeners and null every bound field, and
 * it can do so only once.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class AttendanceSpareActivity$$ViewBinder<T extends AttendanceSpareActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // renamed or removed view breaks binding when the screen opens rather than later.
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    // The view is saved in the unbinder because its listener must be cleared during unbind.
    unbinder.titleBackView = view;
    // The debouncing listener swallows a second click that arrives before it re-arms, so a quick
    // double tap reaches onClick once; the same applies to the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tv_take_photo' and method 'onClick'");
    target.tv_take_photo = finder.castView(view, R.id.tv_take_photo, "field 'tv_take_photo'");
    unbinder.tvTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location_address, "field 'tv_location_address'");
    target.tv_location_address = finder.castView(view, R.id.tv_location_address, "field 'tv_location_address'");
    view = finder.findRequiredView(source, R.id.tv_relocation, "field 'tv_relocation' and method 'onClick'");
    target.tv_relocation = finder.castView(view, R.id.tv_relocation, "field 'tv_relocation'");
    unbinder.tvRelocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // v_line is declared as a plain View, so it is stored without a cast.
    target.v_line = view;
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the four views whose listeners must be removed; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AttendanceSpareActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvTakePhotoView;

    View tvRelocationView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws, so each result of bind can be released only
     * once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than through the target fields, because
     * the same pass nulls those fields.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.title_back = null;
      target.et_name = null;
      target.et_num = null;
      tvTakePhotoView.setOnClickListener(null);
      target.tv_take_photo = null;
      target.tv_location_address = null;
      tvRelocationView.setOnClickListener(null);
      target.tv_relocation = null;
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
      target.iv_photo = null;
      target.v_line = null;
    }
  }
}
