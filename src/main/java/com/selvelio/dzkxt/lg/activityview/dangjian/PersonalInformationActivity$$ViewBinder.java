/*
 * Butter Knife binder that looks up each required view in the activity's layout by id, casts it
 * and stores it in the matching activity field. The back image view also gets a debouncing click
 * listener that forwards to the activity's onClick. The returned unbinder keeps the back view, so
 * unbind can detach that listener and null every bound field. Unbind works only once.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

public class PersonalInformationActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.PersonalInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can record the back view as soon as that view is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, and it is used in the error raised
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_member_back, "field 'ivMemberBack' and method 'onClick'");
    target.ivMemberBack = finder.castView(view, R.id.iv_member_back, "field 'ivMemberBack'");
    // This reference is kept only so that unbind can remove the click listener later.
    unbinder.ivMemberBackView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each remaining text view is bound the same way without a listener, so its description names
    // only the field.
    target.tvMemberTitle = finder.castView(finder.findRequiredView(source, R.id.tv_member_title, "field 'tvMemberTitle'"), R.id.tv_member_title, "field 'tvMemberTitle'");
    target.tvPersonName = finder.castView(finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'"), R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonSex = finder.castView(finder.findRequiredView(source, R.id.tv_person_sex, "field 'tvPersonSex'"), R.id.tv_person_sex, "field 'tvPersonSex'");
    target.tvPersonPhone = finder.castView(finder.findRequiredView(source, R.id.tv_person_phone, "field 'tvPersonPhone'"), R.id.tv_person_phone, "field 'tvPersonPhone'");
    target.tvPersonBranch = finder.castView(finder.findRequiredView(source, R.id.tv_person_branch, "field 'tvPersonBranch'"), R.id.tv_person_branch, "field 'tvPersonBranch'");
    target.tvPersonHonor = finder.castView(finder.findRequiredView(source, R.id.tv_person_honor, "field 'tvPersonHonor'"), R.id.tv_person_honor, "field 'tvPersonHonor'");
    target.tvPersonBirth = finder.castView(finder.findRequiredView(source, R.id.tv_person_birth, "field 'tvPersonBirth'"), R.id.tv_person_birth, "field 'tvPersonBirth'");
    target.tvJoinTime = finder.castView(finder.findRequiredView(source, R.id.tv_join_time, "field 'tvJoinTime'"), R.id.tv_join_time, "field 'tvJoinTime'");
    target.tvPartyJob = finder.castView(finder.findRequiredView(source, R.id.tv_party_job, "field 'tvPartyJob'"), R.id.tv_party_job, "field 'tvPartyJob'");
    target.tvJobTime = finder.castView(finder.findRequiredView(source, R.id.tv_job_time, "field 'tvJobTime'"), R.id.tv_job_time, "field 'tvJobTime'");
    target.tvJobName = finder.castView(finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobLevel = finder.castView(finder.findRequiredView(source, R.id.tv_job_level, "field 'tvJobLevel'"), R.id.tv_job_level, "field 'tvJobLevel'");
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind, plus the one view that carries a listener.
   */
  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.dangjian.PersonalInformationActivity> implements Unbinder {
    private T target;

    View ivMemberBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so any later call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed before the fields are nulled, which drops the view's reference back
     * to the activity.
     */
    protected void unbind(T target) {
      ivMemberBackView.setOnClickListener(null);
      target.ivMemberBack = null;
      target.tvMemberTitle = null;
      target.tvPersonName = null;
      target.tvPersonSex = null;
      target.tvPersonPhone = null;
      target.tvPersonBranch = null;
      target.tvPersonHonor = null;
      target.tvPersonBirth = null;
      target.tvJoinTime = null;
      target.tvPartyJob = null;
      target.tvJobTime = null;
      target.tvJobName = null;
      target.tvJobLevel = null;
    }
  }
}
