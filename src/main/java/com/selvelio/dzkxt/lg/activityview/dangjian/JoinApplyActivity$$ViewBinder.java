/*
 * Binds every view that JoinApplyActivity uses to its fields by looking each one up by resource id
 * through the supplied Finder. Seven of them also get a click listener that forwards to
 * target.onClick: the back button, sex, birth date, job time, upload, commit and branch views.
 * bind() stores those seven views in an InnerUnbinder as it goes. The unbinder later detaches
 * their listeners and nulls all seventeen bound fields. An unbinder can be used once; a second
 * unbind() throws.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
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

/**
 * Binding class for JoinApplyActivity; T lets a subclass of the activity reuse it.
 */
public class JoinApplyActivity$$ViewBinder<T extends JoinApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it right after it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout without any of these ids breaks binding immediately.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // The debouncing listener keeps a burst of rapid taps from reaching onClick back to back;
    // onClick then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only assigned to fields and are not kept on the unbinder,
    // because there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    view = finder.findRequiredView(source, R.id.et_apply_name, "field 'etApplyName'");
    target.etApplyName = finder.castView(view, R.id.et_apply_name, "field 'etApplyName'");
    view = finder.findRequiredView(source, R.id.et_apply_sex, "field 'etApplySex' and method 'onClick'");
    target.etApplySex = finder.castView(view, R.id.et_apply_sex, "field 'etApplySex'");
    unbinder.etApplySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_apply_contract, "field 'etApplyContract'");
    target.etApplyContract = finder.castView(view, R.id.et_apply_contract, "field 'etApplyContract'");
    // The id et_apply_birth is assigned to the field tvApplyBirth, while the unbinder field keeps
    // the id-based name etApplyBirthView.
    view = finder.findRequiredView(source, R.id.et_apply_birth, "field 'tvApplyBirth' and method 'onClick'");
    target.tvApplyBirth = finder.castView(view, R.id.et_apply_birth, "field 'tvApplyBirth'");
    unbinder.etApplyBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_apply_certno, "field 'etApplyCertno'");
    target.etApplyCertno = finder.castView(view, R.id.et_apply_certno, "field 'etApplyCertno'");
    // Same id/field split as the birth date: et_apply_jobtime goes to tvApplyJobtime.
    view = finder.findRequiredView(source, R.id.et_apply_jobtime, "field 'tvApplyJobtime' and method 'onClick'");
    target.tvApplyJobtime = finder.castView(view, R.id.et_apply_jobtime, "field 'tvApplyJobtime'");
    unbinder.etApplyJobtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_apply_jobstation, "field 'etApplyJobstation'");
    target.etApplyJobstation = finder.castView(view, R.id.et_apply_jobstation, "field 'etApplyJobstation'");
    view = finder.findRequiredView(source, R.id.et_apply_joblevel, "field 'etApplyJoblevel'");
    target.etApplyJoblevel = finder.castView(view, R.id.et_apply_joblevel, "field 'etApplyJoblevel'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = finder.castView(view, R.id.iv_upload, "field 'ivUpload'");
    unbinder.ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_commit, "field 'applyCommit' and method 'onClick'");
    target.applyCommit = finder.castView(view, R.id.apply_commit, "field 'applyCommit'");
    unbinder.applyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_apply_book, "field 'rvApplyBook'");
    target.rvApplyBook = finder.castView(view, R.id.rv_apply_book, "field 'rvApplyBook'");
    view = finder.findRequiredView(source, R.id.et_apply_age, "field 'etApplyAge'");
    target.etApplyAge = finder.castView(view, R.id.et_apply_age, "field 'etApplyAge'");
    view = finder.findRequiredView(source, R.id.tv_branch, "field 'tvBranch' and method 'onClick'");
    target.tvBranch = finder.castView(view, R.id.tv_branch, "field 'tvBranch'");
    unbinder.tvBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // The caller keeps this unbinder and calls unbind() once, when the views are no longer needed.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views until unbind(); a null target afterwards marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends JoinApplyActivity> implements Unbinder {
    private T target;

    /**
     * The seven view fields mirror the listeners set in bind() and exist only so those listeners
     * can be detached.
     */
    View titleBackView;

    View etApplySexView;

    View etApplyBirthView;

    View etApplyJobtimeView;

    View ivUploadView;

    View applyCommitView;

    View tvBranchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() fails fast instead of dereferencing the already-cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the overridable unbind(T) releases the activity reference and
      // arms the guard above.
      this.target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, and every field assigned in bind() is
     * reset to null here.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivNoticeChoose = null;
      target.etApplyName = null;
      etApplySexView.setOnClickListener(null);
      target.etApplySex = null;
      target.etApplyContract = null;
      etApplyBirthView.setOnClickListener(null);
      target.tvApplyBirth = null;
      target.etApplyCertno = null;
      etApplyJobtimeView.setOnClickListener(null);
      target.tvApplyJobtime = null;
      target.etApplyJobstation = null;
      target.etApplyJoblevel = null;
      ivUploadView.setOnClickListener(null);
      target.ivUpload = null;
      applyCommitView.setOnClickListener(null);
      target.applyCommit = null;
      target.rvApplyBook = null;
      target.etApplyAge = null;
      tvBranchView.setOnClickListener(null);
      target.tvBranch = null;
      target.tvHint = null;
    }
  }
}
