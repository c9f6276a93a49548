/*
 * Finds each view of PublishMyEvaluateActivity by ID when bind is called and casts it into the
 * matching field of the target. Clicks on the back, publish and upload views go to the target's
 * onViewClick through debouncing listeners. The returned InnerUnbinder keeps those three clickable
 * views so that unbind can detach their listeners and null every bound field. A second unbind
 * throws because the target reference is cleared after the first one.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class PublishMyEvaluateActivity$$ViewBinder<T extends PublishMyEvaluateActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing view fails the whole bind; the quoted
   * text names the field and method for that error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Only views that carry a click listener are stored on the unbinder, because unbind needs them
    // to remove the listener after the target's fields are nulled.
    unbinder.view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    unbinder.view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvPublishEvaluate = finder.castView(finder.findRequiredView(source, R.id.rv_publish_evaluate, "field 'rvPublishEvaluate'"), R.id.rv_publish_evaluate, "field 'rvPublishEvaluate'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClick'");
    target.ivUpload = finder.castView(view, R.id.iv_upload, "field 'ivUpload'");
    unbinder.view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublishMyEvaluateActivity> implements Unbinder {
    private T target;

    View view2131297181;

    View view2131297382;

    View view2131296715;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored during bind, not through target fields, and
     * in the same order the fields were bound.
     */
    protected void unbind(final T target) {
      view2131297181.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      view2131297382.setOnClickListener(null);
      target.tvPublish = null;
      target.rvPublishEvaluate = null;
      view2131296715.setOnClickListener(null);
      target.ivUpload = null;
      target.tvHint = null;
      target.etTitle = null;
    }
  }
}
