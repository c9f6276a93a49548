/*
 * Attaches the views of a DialyAttendanceCardFragment layout to the fragment's fields and sends
 * clicks on eleven of them to the fragment's single onClick method, then undoes both. bind looks
 * up each id in source through the Finder and casts it into the matching target field. For each
 * clickable view it also keeps the raw View in an InnerUnbinder and adds a
 * DebouncingOnClickListener that forwards to target.onClick. The returned InnerUnbinder holds the
 * target and those views so that unbind can remove the listeners and null the fields. It works
 * once, and only after bind has run to the end.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

/**
 * The type parameter is bounded by the fragment class, so a subclass of the fragment can be bound
 * by the same code and its inherited fields are filled.
 */
public class DialyAttendanceCardFragment$$ViewBinder<T extends com.selvelio.dzkxt.lg.fragment.DialyAttendanceCardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found. Overriding createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The variable is reused for each clickable view, so the same View instance is cast into the
    // field, kept by the unbinder and given a listener.
    View view;
    // findRequiredView does not accept a missing id. The quoted description names the field, so a
    // failed lookup or a failed cast in castView reports which binding broke. Bindings before the
    // failing one stay assigned.
    target.imgPersonHead = finder.castView(finder.<View>findRequiredView(source, R.id.img_person_head, "field 'imgPersonHead'"), R.id.img_person_head, "field 'imgPersonHead'");
    target.tvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    // The description names both the field and the onClick method, because this one view serves
    // both bindings.
    view = finder.<View>findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onClick'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    // The raw view is kept here because unbind must remove its listener through this reference. By
    // the time the listener is removed, the fragment field may have been reassigned.
    unbinder.tvGroupNameView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The
    // anonymous class captures target, so the view holds a reference to the fragment until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this method calls the same onClick with the clicked view. The fragment
        // must therefore tell the sources apart, for example by view id.
        target.onClick(p0);
      }
    });
    // tvRule follows the same pattern as tvGroupName: field, kept view and forwarding listener.
    view = finder.<View>findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    unbinder.tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This binding has no click handler, so the unbinder does not need the view. unbind only nulls
    // the field.
    target.tvDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    // The ly_record, ly_lost and ly_click families each have four numbered views. They are bound
    // one whole family at a time, not slot by slot, and every one of them must exist in the
    // layout.
    target.ly_record = finder.castView(finder.<View>findRequiredView(source, R.id.ly_record, "field 'ly_record'"), R.id.ly_record, "field 'ly_record'");
    target.ly_record2 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_record2, "field 'ly_record2'"), R.id.ly_record2, "field 'ly_record2'");
    target.ly_record3 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_record3, "field 'ly_record3'"), R.id.ly_record3, "field 'ly_record3'");
    target.ly_record4 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_record4, "field 'ly_record4'"), R.id.ly_record4, "field 'ly_record4'");
    target.ly_lost = finder.castView(finder.<View>findRequiredView(source, R.id.ly_lost, "field 'ly_lost'"), R.id.ly_lost, "field 'ly_lost'");
    target.ly_lost2 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_lost2, "field 'ly_lost2'"), R.id.ly_lost2, "field 'ly_lost2'");
    target.ly_lost3 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_lost3, "field 'ly_lost3'"), R.id.ly_lost3, "field 'ly_lost3'");
    target.ly_lost4 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_lost4, "field 'ly_lost4'"), R.id.ly_lost4, "field 'ly_lost4'");
    target.ly_click = finder.castView(finder.<View>findRequiredView(source, R.id.ly_click, "field 'ly_click'"), R.id.ly_click, "field 'ly_click'");
    target.ly_click2 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_click2, "field 'ly_click2'"), R.id.ly_click2, "field 'ly_click2'");
    target.ly_click3 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_click3, "field 'ly_click3'"), R.id.ly_click3, "field 'ly_click3'");
    target.ly_click4 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_click4, "field 'ly_click4'"), R.id.ly_click4, "field 'ly_click4'");
    // The four ly_locction views are clickable. Each is stored under its own unbinder field so its
    // listener can be removed separately.
    view = finder.<View>findRequiredView(source, R.id.ly_locction, "field 'ly_locction' and method 'onClick'");
    target.ly_locction = finder.castView(view, R.id.ly_locction, "field 'ly_locction'");
    unbinder.lyLocctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ly_locction2, "field 'ly_locction2' and method 'onClick'");
    target.ly_locction2 = finder.castView(view, R.id.ly_locction2, "field 'ly_locction2'");
    unbinder.lyLocction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ly_locction3, "field 'ly_locction3' and method 'onClick'");
    target.ly_locction3 = finder.castView(view, R.id.ly_locction3, "field 'ly_locction3'");
    unbinder.lyLocction3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ly_locction4, "field 'ly_locction4' and method 'onClick'");
    target.ly_locction4 = finder.castView(view, R.id.ly_locction4, "field 'ly_locction4'");
    unbinder.lyLocction4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, time, clock, address and click_name text views again come in families of four.
    // All of them are plain field bindings without listeners.
    target.tv_title = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_title2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title2, "field 'tv_title2'"), R.id.tv_title2, "field 'tv_title2'");
    target.tv_title3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title3, "field 'tv_title3'"), R.id.tv_title3, "field 'tv_title3'");
    target.tv_title4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title4, "field 'tv_title4'"), R.id.tv_title4, "field 'tv_title4'");
    target.tv_time = finder.castView(finder.<View>findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_time2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_time2, "field 'tv_time2'"), R.id.tv_time2, "field 'tv_time2'");
    target.tv_time3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_time3, "field 'tv_time3'"), R.id.tv_time3, "field 'tv_time3'");
    target.tv_time4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_time4, "field 'tv_time4'"), R.id.tv_time4, "field 'tv_time4'");
    target.tv_clock = finder.castView(finder.<View>findRequiredView(source, R.id.tv_clock, "field 'tv_clock'"), R.id.tv_clock, "field 'tv_clock'");
    target.tv_clock2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_clock2, "field 'tv_clock2'"), R.id.tv_clock2, "field 'tv_clock2'");
    target.tv_clock3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_clock3, "field 'tv_clock3'"), R.id.tv_clock3, "field 'tv_clock3'");
    target.tv_clock4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_clock4, "field 'tv_clock4'"), R.id.tv_clock4, "field 'tv_clock4'");
    target.tv_address = finder.castView(finder.<View>findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    target.tv_address2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_address2, "field 'tv_address2'"), R.id.tv_address2, "field 'tv_address2'");
    target.tv_address3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_address3, "field 'tv_address3'"), R.id.tv_address3, "field 'tv_address3'");
    target.tv_address4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_address4, "field 'tv_address4'"), R.id.tv_address4, "field 'tv_address4'");
    target.tv_click_name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_click_name, "field 'tv_click_name'"), R.id.tv_click_name, "field 'tv_click_name'");
    target.tv_click_name2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_click_name2, "field 'tv_click_name2'"), R.id.tv_click_name2, "field 'tv_click_name2'");
    target.tv_click_name3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_click_name3, "field 'tv_click_name3'"), R.id.tv_click_name3, "field 'tv_click_name3'");
    target.tv_click_name4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_click_name4, "field 'tv_click_name4'"), R.id.tv_click_name4, "field 'tv_click_name4'");
    // iv_click through iv_click4 get the same treatment as the ly_locction views: field, kept view
    // and forwarding listener.
    view = finder.<View>findRequiredView(source, R.id.iv_click, "field 'iv_click' and method 'onClick'");
    target.iv_click = finder.castView(view, R.id.iv_click, "field 'iv_click'");
    unbinder.ivClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_click2, "field 'iv_click2' and method 'onClick'");
    target.iv_click2 = finder.castView(view, R.id.iv_click2, "field 'iv_click2'");
    unbinder.ivClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_click3, "field 'iv_click3' and method 'onClick'");
    target.iv_click3 = finder.castView(view, R.id.iv_click3, "field 'iv_click3'");
    unbinder.ivClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_click4, "field 'iv_click4' and method 'onClick'");
    target.iv_click4 = finder.castView(view, R.id.iv_click4, "field 'iv_click4'");
    unbinder.ivClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location state images and texts are four-slot families too. No listeners are attached to
    // them.
    target.img_locction_state = finder.castView(finder.<View>findRequiredView(source, R.id.img_locction_state, "field 'img_locction_state'"), R.id.img_locction_state, "field 'img_locction_state'");
    target.img_locction_state2 = finder.castView(finder.<View>findRequiredView(source, R.id.img_locction_state2, "field 'img_locction_state2'"), R.id.img_locction_state2, "field 'img_locction_state2'");
    target.img_locction_state3 = finder.castView(finder.<View>findRequiredView(source, R.id.img_locction_state3, "field 'img_locction_state3'"), R.id.img_locction_state3, "field 'img_locction_state3'");
    target.img_locction_state4 = finder.castView(finder.<View>findRequiredView(source, R.id.img_locction_state4, "field 'img_locction_state4'"), R.id.img_locction_state4, "field 'img_locction_state4'");
    target.tv_location_state = finder.castView(finder.<View>findRequiredView(source, R.id.tv_location_state, "field 'tv_location_state'"), R.id.tv_location_state, "field 'tv_location_state'");
    target.tv_location_state2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_location_state2, "field 'tv_location_state2'"), R.id.tv_location_state2, "field 'tv_location_state2'");
    target.tv_location_state3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_location_state3, "field 'tv_location_state3'"), R.id.tv_location_state3, "field 'tv_location_state3'");
    target.tv_location_state4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_location_state4, "field 'tv_location_state4'"), R.id.tv_location_state4, "field 'tv_location_state4'");
    // ly_four and ly_line2 are single views, unlike the numbered families around them.
    target.ly_four = finder.castView(finder.<View>findRequiredView(source, R.id.ly_four, "field 'ly_four'"), R.id.ly_four, "field 'ly_four'");
    target.ly_line2 = finder.castView(finder.<View>findRequiredView(source, R.id.ly_line2, "field 'ly_line2'"), R.id.ly_line2, "field 'ly_line2'");
    // iv_count is bound only for its click method and is not stored in any fragment field. The
    // unbinder's ivCountView is the only reference this code keeps to it.
    view = finder.<View>findRequiredView(source, R.id.iv_count, "method 'onClick'");
    unbinder.ivCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object to undo the bindings. Without it, the listeners stay
    // attached and keep the fragment reachable from the view tree.
    return unbinder;
  }

  /**
   * This is the hook that bind calls to get its unbinder. A subclass that overrides it must still
   * return an object with all the view fields that bind assigns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds what bind needs to reverse later. The fragment reference and the clickable views stay
   * here until unbind runs.
   */
  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.fragment.DialyAttendanceCardFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * These package-visible fields are written directly by bind. Each holds a view whose click
     * listener must be removed later.
     */
    View tvGroupNameView;

    View tvRuleView;

    View lyLocctionView;

    View lyLocction2View;

    View lyLocction3View;

    View lyLocction4View;

    View ivClickView;

    View ivClick2View;

    View ivClick3View;

    View ivClick4View;

    View ivCountView;

    /**
     * Only the target is set here. The view fields stay null until bind fills them, so calling
     * unbind before bind finishes would hit null views.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails at once instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped. If unbind(target) throws, target stays
      // set and a later call would try again.
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener through its stored view and sets each bound fragment field to null.
     * Removing the listeners drops the references that their anonymous classes hold to the
     * fragment.
     */
    protected void unbind(T target) {
      target.imgPersonHead = null;
      target.tvName = null;
      // The listener is removed before the field is nulled. Either order works, because the stored
      // view, not the field, is used to reach the listener.
      tvGroupNameView.setOnClickListener(null);
      target.tvGroupName = null;
      tvRuleView.setOnClickListener(null);
      target.tvRule = null;
      target.tvDate = null;
      target.ly_record = null;
      target.ly_record2 = null;
      target.ly_record3 = null;
      target.ly_record4 = null;
      target.ly_lost = null;
      target.ly_lost2 = null;
      target.ly_lost3 = null;
      target.ly_lost4 = null;
      target.ly_click = null;
      target.ly_click2 = null;
      target.ly_click3 = null;
      target.ly_click4 = null;
      // The four ly_locction listeners are removed in the same order bind attached them.
      lyLocctionView.setOnClickListener(null);
      target.ly_locction = null;
      lyLocction2View.setOnClickListener(null);
      target.ly_locction2 = null;
      lyLocction3View.setOnClickListener(null);
      target.ly_locction3 = null;
      lyLocction4View.setOnClickListener(null);
      target.ly_locction4 = null;
      target.tv_title = null;
      target.tv_title2 = null;
      target.tv_title3 = null;
      target.tv_title4 = null;
      target.tv_time = null;
      target.tv_time2 = null;
      target.tv_time3 = null;
      target.tv_time4 = null;
      target.tv_clock = null;
      target.tv_clock2 = null;
      target.tv_clock3 = null;
      target.tv_clock4 = null;
      target.tv_address = null;
      target.tv_address2 = null;
      target.tv_address3 = null;
      target.tv_address4 = null;
      target.tv_click_name = null;
      target.tv_click_name2 = null;
      target.tv_click_name3 = null;
      target.tv_click_name4 = null;
      // The iv_click family is cleared the same way as the ly_locction family: listener first,
      // then field.
      ivClickView.setOnClickListener(null);
      target.iv_click = null;
      ivClick2View.setOnClickListener(null);
      target.iv_click2 = null;
      ivClick3View.setOnClickListener(null);
      target.iv_click3 = null;
      ivClick4View.setOnClickListener(null);
      target.iv_click4 = null;
      target.img_locction_state = null;
      target.img_locction_state2 = null;
      target.img_locction_state3 = null;
      target.img_locction_state4 = null;
      target.tv_location_state = null;
      target.tv_location_state2 = null;
      target.tv_location_state3 = null;
      target.tv_location_state4 = null;
      target.ly_four = null;
      target.ly_line2 = null;
      // iv_count has no fragment field, so removing its listener is all there is to undo.
      ivCountView.setOnClickListener(null);
    }
  }
}
