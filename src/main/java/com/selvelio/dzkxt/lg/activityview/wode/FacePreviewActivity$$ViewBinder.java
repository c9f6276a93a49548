/*
 * Connects FacePreviewActivity's annotated fields and its click handler to the inflated layout,
 * and later undoes that wiring. bind looks up each of the five views by id and casts it into the
 * matching field. It also gives the back, capture and upload views a listener that forwards every
 * tap to the one onViewClick, which tells them apart by id. The returned InnerUnbinder keeps those
 * three clickable views so that unbind can detach their listeners and null the activity's fields.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class FacePreviewActivity$$ViewBinder<T extends FacePreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field and method in the description string, when the
    // layout lacks this id, so a renamed id fails here at bind time instead of as a later null
    // field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap on
    // a button does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.ivPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_start_photo, "field 'tvStartPhoto' and method 'onViewClick'");
    target.tvStartPhoto = finder.castView(view, R.id.tv_start_photo, "field 'tvStartPhoto'");
    unbinder.tvStartPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClick'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    unbinder.tvUploadView = view;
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

  protected static class InnerUnbinder<T extends FacePreviewActivity> implements Unbinder {
    /**
     * Cleared after the first unbind; that null is how a second unbind call is detected and
     * rejected.
     */
    private T target;

    View titleBackView;

    View tvStartPhotoView;

    View tvUploadView;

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
      // Listeners are removed through the views saved during bind rather than through the activity
      // fields, which are nulled in this same pass.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivPhoto = null;
      tvStartPhotoView.setOnClickListener(null);
      target.tvStartPhoto = null;
      tvUploadView.setOnClickListener(null);
      target.tvUpload = null;
    }
  }
}
