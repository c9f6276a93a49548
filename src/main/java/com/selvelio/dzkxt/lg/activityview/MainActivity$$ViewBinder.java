/*
 * Connects a MainActivity to its layout. bind finds each required view by resource id through the
 * Finder, casts it into the matching field of the target, and attaches click listeners that
 * forward to the target's onViewClick for eight of the views. bind returns an InnerUnbinder that
 * keeps those eight clickable views, so unbind can later remove their listeners and null every
 * field bind set. Each lookup is required, so every id must be present in the searched layout, and
 * each returned unbinder can be used once.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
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
 * The type parameter lets subclasses of MainActivity reuse these bindings. The fields it writes
 * must stay non-private in MainActivity because they are assigned directly.
 */
public class MainActivity$$ViewBinder<T extends com.selvelio.dzkxt.lg.activityview.MainActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for views and target receives the fields and the click calls;
   * for an activity binding itself they are the same object.
   */
  @Override
  @CallSuper
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is bound.
    // createUnbinder is the hook a subclass binder overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument is only the description used in the failure message when the id is absent
    // from source. The same view is then cast to the field's declared type, here FrameLayout.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.img1_firstpage, "field 'img1Firstpage'");
    target.img1Firstpage = finder.castView(view, R.id.img1_firstpage, "field 'img1Firstpage'");
    view = finder.findRequiredView(source, R.id.img2_shop, "field 'img2Shop'");
    target.img2Shop = finder.castView(view, R.id.img2_shop, "field 'img2Shop'");
    view = finder.findRequiredView(source, R.id.img3_recent, "field 'img3Recent'");
    target.img3Recent = finder.castView(view, R.id.img3_recent, "field 'img3Recent'");
    view = finder.findRequiredView(source, R.id.img4_my, "field 'img4My'");
    target.img4My = finder.castView(view, R.id.img4_my, "field 'img4My'");
    view = finder.findRequiredView(source, R.id.tv1_first, "field 'tv1First'");
    target.tv1First = finder.castView(view, R.id.tv1_first, "field 'tv1First'");
    // This description names both the field and the click method, since the view serves both. The
    // view is kept in the unbinder before the listener is attached, so unbind can clear it later.
    view = finder.findRequiredView(source, R.id.lin1_firstpage, "field 'lin1Firstpage' and method 'onViewClick'");
    target.lin1Firstpage = finder.castView(view, R.id.lin1_firstpage, "field 'lin1Firstpage'");
    unbinder.lin1FirstpageView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a tab
    // reaches onViewClick once. The handler passes the clicked view, and onViewClick switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2_shop, "field 'tv2Shop'");
    target.tv2Shop = finder.castView(view, R.id.tv2_shop, "field 'tv2Shop'");
    view = finder.findRequiredView(source, R.id.tv4_my, "field 'tv4My'");
    target.tv4My = finder.castView(view, R.id.tv4_my, "field 'tv4My'");
    view = finder.findRequiredView(source, R.id.img5_chat, "field 'img5Chat'");
    target.img5Chat = finder.castView(view, R.id.img5_chat, "field 'img5Chat'");
    view = finder.findRequiredView(source, R.id.tv5_chat, "field 'tv5Chat'");
    target.tv5Chat = finder.castView(view, R.id.tv5_chat, "field 'tv5Chat'");
    view = finder.findRequiredView(source, R.id.lin5_chat, "field 'lin5Chat' and method 'onViewClick'");
    target.lin5Chat = finder.castView(view, R.id.lin5_chat, "field 'lin5Chat'");
    unbinder.lin5ChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin2_shop, "field 'lin2Shop' and method 'onViewClick'");
    target.lin2Shop = finder.castView(view, R.id.lin2_shop, "field 'lin2Shop'");
    unbinder.lin2ShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin3_recent, "field 'lin3Recent' and method 'onViewClick'");
    target.lin3Recent = finder.castView(view, R.id.lin3_recent, "field 'lin3Recent'");
    unbinder.lin3RecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_noread_msg, "field 'tvShowNoreadMsg'");
    target.tvShowNoreadMsg = finder.castView(view, R.id.tv_show_noread_msg, "field 'tvShowNoreadMsg'");
    view = finder.findRequiredView(source, R.id.lin4_my, "field 'lin4My' and method 'onViewClick'");
    target.lin4My = finder.castView(view, R.id.lin4_my, "field 'lin4My'");
    unbinder.lin4MyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_fragment_backgig, "field 'firstFragmentBackgig'");
    target.firstFragmentBackgig = finder.castView(view, R.id.first_fragment_backgig, "field 'firstFragmentBackgig'");
    view = finder.findRequiredView(source, R.id.first_fragment_beginimg, "field 'firstFragmentBeginimg' and method 'onViewClick'");
    target.firstFragmentBeginimg = finder.castView(view, R.id.first_fragment_beginimg, "field 'firstFragmentBeginimg'");
    unbinder.firstFragmentBeginimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_fragment_relative, "field 'firstFragmentRelative'");
    target.firstFragmentRelative = finder.castView(view, R.id.first_fragment_relative, "field 'firstFragmentRelative'");
    view = finder.findRequiredView(source, R.id.chat_fragment_backgig, "field 'chatFragmentBackgig'");
    target.chatFragmentBackgig = finder.castView(view, R.id.chat_fragment_backgig, "field 'chatFragmentBackgig'");
    view = finder.findRequiredView(source, R.id.chat_fragment_beginimg, "field 'chatFragmentBeginimg' and method 'onViewClick'");
    target.chatFragmentBeginimg = finder.castView(view, R.id.chat_fragment_beginimg, "field 'chatFragmentBeginimg'");
    unbinder.chatFragmentBeginimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_fragment_relative, "field 'chatFragmentRelative'");
    target.chatFragmentRelative = finder.castView(view, R.id.chat_fragment_relative, "field 'chatFragmentRelative'");
    view = finder.findRequiredView(source, R.id.iv_newTips, "field 'ivNewTips'");
    target.ivNewTips = finder.castView(view, R.id.iv_newTips, "field 'ivNewTips'");
    view = finder.findRequiredView(source, R.id.tv_start_experience, "field 'tvStartExperience'");
    target.tvStartExperience = finder.castView(view, R.id.tv_start_experience, "field 'tvStartExperience'");
    view = finder.findRequiredView(source, R.id.second_fragment_backgig, "field 'secondFragmentBackgig' and method 'onViewClick'");
    target.secondFragmentBackgig = finder.castView(view, R.id.second_fragment_backgig, "field 'secondFragmentBackgig'");
    unbinder.secondFragmentBackgigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.second_fragment_relative, "field 'secondFragmentRelative'");
    target.secondFragmentRelative = finder.castView(view, R.id.second_fragment_relative, "field 'secondFragmentRelative'");
    // The caller must keep this unbinder to release the views and listeners later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the eight views that received click listeners. The
   * listener views are package-visible so bind, in the enclosing class, can set them.
   */
  protected static class InnerUnbinder<T extends com.selvelio.dzkxt.lg.activityview.MainActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. After that, null marks the bindings as
     * cleared.
     */
    private T target;

    View lin1FirstpageView;

    View lin5ChatView;

    View lin2ShopView;

    View lin3RecentView;

    View lin4MyView;

    View firstFragmentBeginimgView;

    View chatFragmentBeginimgView;

    View secondFragmentBackgigView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // A second unbind call throws instead of running the clearing steps again on a released
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset, so this unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Resets every field bind assigned, in the same order, and detaches each stored listener
     * before nulling the matching field. A subclass override should call super to keep this
     * clearing.
     */
    protected void unbind(T target) {
      target.flContainer = null;
      target.img1Firstpage = null;
      target.img2Shop = null;
      target.img3Recent = null;
      target.img4My = null;
      target.tv1First = null;
      // Listeners are removed through the stored views, not the target fields, which are nulled
      // right after.
      lin1FirstpageView.setOnClickListener(null);
      target.lin1Firstpage = null;
      target.tv2Shop = null;
      target.tv4My = null;
      target.img5Chat = null;
      target.tv5Chat = null;
      lin5ChatView.setOnClickListener(null);
      target.lin5Chat = null;
      lin2ShopView.setOnClickListener(null);
      target.lin2Shop = null;
      lin3RecentView.setOnClickListener(null);
      target.lin3Recent = null;
      target.tvShowNoreadMsg = null;
      lin4MyView.setOnClickListener(null);
      target.lin4My = null;
      target.firstFragmentBackgig = null;
      firstFragmentBeginimgView.setOnClickListener(null);
      target.firstFragmentBeginimg = null;
      target.firstFragmentRelative = null;
      target.chatFragmentBackgig = null;
      chatFragmentBeginimgView.setOnClickListener(null);
      target.chatFragmentBeginimg = null;
      target.chatFragmentRelative = null;
      target.ivNewTips = null;
      target.tvStartExperience = null;
      secondFragmentBackgigView.setOnClickListener(null);
      target.secondFragmentBackgig = null;
      target.secondFragmentRelative = null;
    }
  }
}
