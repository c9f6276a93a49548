/*
 * Connects a VerifyManagerActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the field's widget type and stores it on the target. For six of those
 * views it also installs a click listener that forwards to the target's onViewClick. The returned
 * InnerUnbinder keeps those six clickable views so that one later unbind can remove their
 * listeners and null every field bound here. bind has to run before the fields are used, and
 * unbind may run only once.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

/**
 * Generic over subclasses of the activity, so one binder serves them all. createUnbinder is the
 * hook where a subclass binder can return an extended unbinder.
 */
public class VerifyManagerActivity$$ViewBinder<T extends VerifyManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given field description if the id is absent from source.
    // castView fails naming the same field if the view has the wrong type. A layout mismatch
    // therefore shows up at bind time rather than as a later null.
    target.tvCeritication = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ceritication, "field 'tvCeritication'"), R.id.tv_ceritication, "field 'tvCeritication'");
    target.tvShowCeritication = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show_ceritication, "field 'tvShowCeritication'"), R.id.tv_show_ceritication, "field 'tvShowCeritication'");
    View view;
    // The description names both the field and the method because this single lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.lin1_namecard, "field 'lin1Namecard' and method 'onViewClick'");
    target.lin1Namecard = (LinearLayout) finder.castView(view, R.id.lin1_namecard, "field 'lin1Namecard'");
    // Kept on the unbinder as well as on the target, so the listener can still be removed after
    // the target's field is cleared.
    unbinder.lin1NamecardView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one quick
    // double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same handler, which tells them apart by view id.
        target.onViewClick(p0);
      }
    });
    target.tvNowVerify = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_now_verify, "field 'tvNowVerify'"), R.id.tv_now_verify, "field 'tvNowVerify'");
    target.tvShowVerify = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show_verify, "field 'tvShowVerify'"), R.id.tv_show_verify, "field 'tvShowVerify'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.lin2_accredit, "field 'lin2Accredit' and method 'onViewClick'");
    target.lin2Accredit = (LinearLayout) finder.castView(view1, R.id.lin2_accredit, "field 'lin2Accredit'");
    unbinder.lin2AccreditView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUnbindingCard = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_unbinding_card, "field 'tvUnbindingCard'"), R.id.tv_unbinding_card, "field 'tvUnbindingCard'");
    target.tvShowUnbind = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show_unbind, "field 'tvShowUnbind'"), R.id.tv_show_unbind, "field 'tvShowUnbind'");
    View view2;
    view2 = finder.findRequiredView(source, R.id.lin3_unbinding, "field 'lin3Unbinding' and method 'onViewClick'");
    target.lin3Unbinding = (LinearLayout) finder.castView(view2, R.id.lin3_unbinding, "field 'lin3Unbinding'");
    unbinder.lin3UnbindingView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    View view3;
    // The back control is bound as a TextView, while the other clickable views are layouts.
    view3 = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = (TextView) finder.castView(view3, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvFace = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_face, "field 'tvFace'"), R.id.tv_face, "field 'tvFace'");
    target.tvState = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.ivFace = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'"), R.id.iv_face, "field 'ivFace'");
    View view4;
    view4 = finder.findRequiredView(source, R.id.rl_face, "field 'rlFace' and method 'onViewClick'");
    target.rlFace = (RelativeLayout) finder.castView(view4, R.id.rl_face, "field 'rlFace'");
    unbinder.rlFaceView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivCertification = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_certification, "field 'ivCertification'"), R.id.iv_certification, "field 'ivCertification'");
    View view5;
    view5 = finder.findRequiredView(source, R.id.rl_faces, "field 'rlFaces' and method 'onViewClick'");
    target.rlFaces = (RelativeLayout) finder.castView(view5, R.id.rl_faces, "field 'rlFaces'");
    unbinder.rlFacesView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Returned so the caller can release all of these bindings with one call.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Each View field mirrors one clickable view from bind. The target reference is cleared on
   * unbind to mark the bindings as released.
   */
  protected static class InnerUnbinder<T extends VerifyManagerActivity> implements Unbinder {
    private T target;

    View lin1NamecardView;

    View lin2AccreditView;

    View lin3UnbindingView;

    View titleBackView;

    View rlFaceView;

    View rlFacesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work, because that work still needs the target.
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend it. Each listener is removed before its field is
     * nulled, in the same order bind used.
     */
    protected void unbind(T target) {
      target.tvCeritication = null;
      target.tvShowCeritication = null;
      lin1NamecardView.setOnClickListener(null);
      target.lin1Namecard = null;
      target.tvNowVerify = null;
      target.tvShowVerify = null;
      lin2AccreditView.setOnClickListener(null);
      target.lin2Accredit = null;
      target.tvUnbindingCard = null;
      target.tvShowUnbind = null;
      lin3UnbindingView.setOnClickListener(null);
      target.lin3Unbinding = null;
      target.titleTv = null;
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.tvFace = null;
      target.tvState = null;
      target.ivFace = null;
      rlFaceView.setOnClickListener(null);
      target.rlFace = null;
      target.ivCertification = null;
      rlFacesView.setOnClickListener(null);
      target.rlFaces = null;
    }
  }
}
