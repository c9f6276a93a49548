/*
 * Binds the activity's views and click handlers through ButterKnife, and undoes that binding
 * later. bind looks up each required view by resource id and casts it into the matching field on
 * the target. For the eight clickable views it also keeps the raw View in the InnerUnbinder and
 * attaches a DebouncingOnClickListener that forwards to target.onClick. The returned InnerUnbinder
 * holds the target until unbind clears every listener and nulls every field. Unbinding works only
 * once; a second call throws IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PartyBuildingCenterActivity$$ViewBinder<T extends PartyBuildingCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is bound. createUnbinder is protected, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is not in the source. The
    // description string names both the field and the method, so the error says what needed the
    // view.
    view = finder.findRequiredView(source, R.id.iv_member_back, "field 'ivMemberBack' and method 'onClick'");
    target.ivMemberBack = finder.castView(view, R.id.iv_member_back, "field 'ivMemberBack'");
    unbinder.ivMemberBackView = view;
    // The debouncing listener drops further clicks that arrive before the previous click has been
    // processed, so a quick double tap starts the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and name views get no listener, so the unbinder keeps no View reference for them
    // and only nulls their fields.
    target.tvMemberTitle = finder.castView(finder.findRequiredView(source, R.id.tv_member_title, "field 'tvMemberTitle'"), R.id.tv_member_title, "field 'tvMemberTitle'");
    view = finder.findRequiredView(source, R.id.cv_person_head, "field 'cvPersonHead' and method 'onClick'");
    target.cvPersonHead = finder.castView(view, R.id.cv_person_head, "field 'cvPersonHead'");
    unbinder.cvPersonHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonName = finder.castView(finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'"), R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'onClick'");
    target.tvInformation = finder.castView(view, R.id.tv_information, "field 'tvInformation'");
    unbinder.tvInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_party, "field 'tvJoinParty' and method 'onClick'");
    target.tvJoinParty = finder.castView(view, R.id.tv_join_party, "field 'tvJoinParty'");
    unbinder.tvJoinPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_integral, "field 'tvMyIntegral' and method 'onClick'");
    target.tvMyIntegral = finder.castView(view, R.id.tv_my_integral, "field 'tvMyIntegral'");
    unbinder.tvMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_collocation, "field 'tvMyCollocation' and method 'onClick'");
    target.tvMyCollocation = finder.castView(view, R.id.tv_my_collocation, "field 'tvMyCollocation'");
    unbinder.tvMyCollocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_message, "field 'tvMyMessage' and method 'onClick'");
    target.tvMyMessage = finder.castView(view, R.id.tv_my_message, "field 'tvMyMessage'");
    unbinder.tvMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_report, "field 'tvJoinReport' and method 'onClick'");
    target.tvJoinReport = finder.castView(view, R.id.tv_join_report, "field 'tvJoinReport'");
    unbinder.tvJoinReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PartyBuildingCenterActivity> implements Unbinder {
    /**
     * Set to null once bindings are cleared; unbind() uses that null as its only marker of a
     * previous unbind.
     */
    private T target;

    View ivMemberBackView;

    View cvPersonHeadView;

    View tvInformationView;

    View tvJoinPartyView;

    View tvMyIntegralView;

    View tvMyCollocationView;

    View tvMyMessageView;

    View tvJoinReportView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Read into a local first, so the check and the later unbind(target) use the same reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the views no longer reach the
     * activity through the anonymous listeners. Subclasses can override this to clear more
     * bindings.
     */
    protected void unbind(T target) {
      ivMemberBackView.setOnClickListener(null);
      target.ivMemberBack = null;
      target.tvMemberTitle = null;
      cvPersonHeadView.setOnClickListener(null);
      target.cvPersonHead = null;
      target.tvPersonName = null;
      tvInformationView.setOnClickListener(null);
      target.tvInformation = null;
      tvJoinPartyView.setOnClickListener(null);
      target.tvJoinParty = null;
      tvMyIntegralView.setOnClickListener(null);
      target.tvMyIntegral = null;
      tvMyCollocationView.setOnClickListener(null);
      target.tvMyCollocation = null;
      tvMyMessageView.setOnClickListener(null);
      target.tvMyMessage = null;
      tvJoinReportView.setOnClickListener(null);
      target.tvJoinReport = null;
    }
  }
}
