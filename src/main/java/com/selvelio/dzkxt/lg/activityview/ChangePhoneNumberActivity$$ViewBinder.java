/*
 * Assigns six views of ChangePhoneNumberActivity by resource id and returns an unbinder that sets
 * the same six fields back to null. No listeners are attached here, so the unbinder holds no view
 * references of its own; the activity adds its click listeners itself in initView. Every lookup
 * goes through findRequiredView, so a layout missing any of these ids makes bind fail instead of
 * leaving a field null.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class ChangePhoneNumberActivity$$ViewBinder<T extends ChangePhoneNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the field's declared type, here EditText; the quoted
    // string names the field in any error message.
    target.repasswordPhonenumber = finder.castView(finder.findRequiredView(source, R.id.repassword_phonenumber, "field 'repasswordPhonenumber'"), R.id.repassword_phonenumber, "field 'repasswordPhonenumber'");
    target.repasswordNewphonenumber = finder.castView(finder.findRequiredView(source, R.id.repassword_newphonenumber, "field 'repasswordNewphonenumber'"), R.id.repassword_newphonenumber, "field 'repasswordNewphonenumber'");
    target.repasswordPassword = finder.castView(finder.findRequiredView(source, R.id.repassword_password, "field 'repasswordPassword'"), R.id.repassword_password, "field 'repasswordPassword'");
    target.repasswordComment = finder.castView(finder.findRequiredView(source, R.id.repassword_comment, "field 'repasswordComment'"), R.id.repassword_comment, "field 'repasswordComment'");
    target.titleBack = finder.castView(finder.findRequiredView(source, R.id.title_back, "field 'titleBack'"), R.id.title_back, "field 'titleBack'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangePhoneNumberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the first call clears the fields; target is then set to null, so a second call throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind: any field added there needs a matching null here, or the
     * activity keeps that view after unbinding.
     */
    protected void unbind(T target) {
      target.repasswordPhonenumber = null;
      target.repasswordNewphonenumber = null;
      target.repasswordPassword = null;
      target.repasswordComment = null;
      target.titleBack = null;
      target.titleTv = null;
    }
  }
}
