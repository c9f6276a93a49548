/*
 * Wires CertificationActivity2's annotated fields to the views of its layout and sends six views'
 * clicks to its onViewClick method. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. It also records each clickable view in the InnerUnbinder it
 * returns. Calling unbind on that object later removes the click listeners and nulls every field
 * bind set, and it may be called only once.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class CertificationActivity2$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.wode.CertificationActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is found
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // source, and castView fails when the view is not of the field's type, so a layout mismatch
    // surfaces here rather than as a null later.
    target.etInputName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_input_name, "field 'etInputName'"), R.id.et_input_name, "field 'etInputName'");
    target.etInputCard = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_input_card, "field 'etInputCard'"), R.id.et_input_card, "field 'etInputCard'");
    target.ckLogin = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.ck_login, "field 'ckLogin'"), R.id.ck_login, "field 'ckLogin'");
    // view is reused for each clickable view: it is needed after the cast, both to attach the
    // listener and to save on the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_rule, "field 'tvUserRule' and method 'onViewClick'");
    target.tvUserRule = (TextView) finder.castView(view, R.id.tv_user_rule, "field 'tvUserRule'");
    // Kept so unbind can still reach this view to remove its listener, since the target's own
    // field is nulled at the same time.
    unbinder.tvUserRuleView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession.
    // doClick passes the clicked view to onViewClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_certification2, "field 'btCertification2' and method 'onViewClick'");
    target.btCertification2 = (Button) finder.castView(view, R.id.bt_certification2, "field 'btCertification2'");
    unbinder.btCertification2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etInputPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'"), R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputNum = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_input_num, "field 'etInputNum'"), R.id.et_input_num, "field 'etInputNum'");
    view = finder.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClick'");
    target.btGetcode = (Button) finder.castView(view, R.id.bt_getcode, "field 'btGetcode'");
    unbinder.btGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // et_input_bank is bound as a TextView, not an EditText; the activity uses it as a tap target
    // that opens the bank picker.
    target.etInputBank = (TextView) finder.castView(finder.findRequiredView(source, R.id.et_input_bank, "field 'etInputBank'"), R.id.et_input_bank, "field 'etInputBank'");
    target.etInputPass = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_input_pass, "field 'etInputPass'"), R.id.et_input_pass, "field 'etInputPass'");
    view = finder.findRequiredView(source, R.id.img_hintpass1, "field 'imgHintpass1' and method 'onViewClick'");
    target.imgHintpass1 = (ImageView) finder.castView(view, R.id.img_hintpass1, "field 'imgHintpass1'");
    unbinder.imgHintpass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etInputPrepass = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_input_prepass, "field 'etInputPrepass'"), R.id.et_input_prepass, "field 'etInputPrepass'");
    view = finder.findRequiredView(source, R.id.img_hintpass2, "field 'imgHintpass2' and method 'onViewClick'");
    target.imgHintpass2 = (ImageView) finder.castView(view, R.id.img_hintpass2, "field 'imgHintpass2'");
    unbinder.imgHintpass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = (TextView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    // The returned object is the only handle for undoing these bindings; without calling its
    // unbind the listeners stay attached.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.wode.CertificationActivity2> implements Unbinder {
    private T target;

    View tvUserRuleView;

    View btCertification2View;

    View btGetcodeView;

    View imgHintpass1View;

    View imgHintpass2View;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is nulled after the first unbind, so a second
      // call throws instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind: each click listener is set to null alongside its field, and every field bind
     * assigned is reset, so the activity holds no view references afterwards.
     */
    protected void unbind(T target) {
      target.etInputName = null;
      target.etInputCard = null;
      target.ckLogin = null;
      tvUserRuleView.setOnClickListener(null);
      target.tvUserRule = null;
      btCertification2View.setOnClickListener(null);
      target.btCertification2 = null;
      target.etInputPhone = null;
      target.etInputNum = null;
      btGetcodeView.setOnClickListener(null);
      target.btGetcode = null;
      target.etInputBank = null;
      target.etInputPass = null;
      imgHintpass1View.setOnClickListener(null);
      target.imgHintpass1 = null;
      target.etInputPrepass = null;
      imgHintpass2View.setOnClickListener(null);
      target.imgHintpass2 = null;
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
    }
  }
}
