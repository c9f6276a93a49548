/*
 * Connects the view fields of OrganizationLifeActivity to the views in its layout, and later
 * disconnects them. bind looks up each view by id through the Finder, which fails when a required
 * view is absent, and casts it into the matching target field. For the six clickable views it also
 * installs a debouncing listener that forwards to target.onClick, and it records each of those
 * views in the returned InnerUnbinder. Calling unbind on that unbinder detaches those six
 * listeners and nulls every bound field; a second call throws IllegalStateException.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.to.aboomy.banner.Banner;
import com.selvelio.dzkxt.myapplication.R;

/**
 * The type parameter lets the same bindings serve OrganizationLifeActivity and any subclass of it.
 */
public class OrganizationLifeActivity$$ViewBinder<T extends OrganizationLifeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the Finder puts in its error when the view is missing or has
    // the wrong type, naming both the field and the method that need it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The view is kept here so unbind can clear its listener after target.titleBack has already
    // been set to null.
    unbinder.view2131297181 = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread
    // after each click, has run, so a rapid double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    target.ivNoticeChoose = finder.castView(view, R.id.iv_notice_choose, "field 'ivNoticeChoose'");
    view = finder.findRequiredView(source, R.id.rv_party, "field 'rvParty'");
    target.rvParty = finder.castView(view, R.id.rv_party, "field 'rvParty'");
    view = finder.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore'");
    target.tvCheckMore = finder.castView(view, R.id.tv_check_more, "field 'tvCheckMore'");
    view = finder.findRequiredView(source, R.id.tv_suggest_title, "field 'tvSuggestTitle'");
    target.tvSuggestTitle = finder.castView(view, R.id.tv_suggest_title, "field 'tvSuggestTitle'");
    view = finder.findRequiredView(source, R.id.tv_suggest_date, "field 'tvSuggestDate'");
    target.tvSuggestDate = finder.castView(view, R.id.tv_suggest_date, "field 'tvSuggestDate'");
    view = finder.findRequiredView(source, R.id.tv_suggest_men, "field 'tvSuggestMen'");
    target.tvSuggestMen = finder.castView(view, R.id.tv_suggest_men, "field 'tvSuggestMen'");
    view = finder.findRequiredView(source, R.id.tv_suggest_title1, "field 'tvSuggestTitle1'");
    target.tvSuggestTitle1 = finder.castView(view, R.id.tv_suggest_title1, "field 'tvSuggestTitle1'");
    view = finder.findRequiredView(source, R.id.tv_suggest_date1, "field 'tvSuggestDate1'");
    target.tvSuggestDate1 = finder.castView(view, R.id.tv_suggest_date1, "field 'tvSuggestDate1'");
    view = finder.findRequiredView(source, R.id.tv_suggest_men1, "field 'tvSuggestMen1'");
    target.tvSuggestMen1 = finder.castView(view, R.id.tv_suggest_men1, "field 'tvSuggestMen1'");
    view = finder.findRequiredView(source, R.id.tv_suggest_title2, "field 'tvSuggestTitle2'");
    target.tvSuggestTitle2 = finder.castView(view, R.id.tv_suggest_title2, "field 'tvSuggestTitle2'");
    view = finder.findRequiredView(source, R.id.tv_suggest_date2, "field 'tvSuggestDate2'");
    target.tvSuggestDate2 = finder.castView(view, R.id.tv_suggest_date2, "field 'tvSuggestDate2'");
    view = finder.findRequiredView(source, R.id.tv_suggest_men2, "field 'tvSuggestMen2'");
    target.tvSuggestMen2 = finder.castView(view, R.id.tv_suggest_men2, "field 'tvSuggestMen2'");
    view = finder.findRequiredView(source, R.id.tv_check_more1, "field 'tvCheckMore1'");
    target.tvCheckMore1 = finder.castView(view, R.id.tv_check_more1, "field 'tvCheckMore1'");
    view = finder.findRequiredView(source, R.id.rv_newslist, "field 'rvNewslist'");
    target.rvNewslist = finder.castView(view, R.id.rv_newslist, "field 'rvNewslist'");
    // The five row views from here on follow the title back pattern: cast into a field, stored in
    // the unbinder and given a forwarding click listener.
    view = finder.findRequiredView(source, R.id.rl_suggestion1, "field 'rlSuggestion1' and method 'onClick'");
    target.rlSuggestion1 = finder.castView(view, R.id.rl_suggestion1, "field 'rlSuggestion1'");
    // Each clickable view gets its own unbinder field; sharing one field would leave earlier
    // listeners attached after unbind.
    unbinder.view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_suggestion2, "field 'rlSuggestion2' and method 'onClick'");
    target.rlSuggestion2 = finder.castView(view, R.id.rl_suggestion2, "field 'rlSuggestion2'");
    unbinder.view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_suggestion3, "field 'rlSuggestion3' and method 'onClick'");
    target.rlSuggestion3 = finder.castView(view, R.id.rl_suggestion3, "field 'rlSuggestion3'");
    unbinder.view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tuluxinsheng, "field 'rlTuluxinsheng' and method 'onClick'");
    target.rlTuluxinsheng = finder.castView(view, R.id.rl_tuluxinsheng, "field 'rlTuluxinsheng'");
    unbinder.view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_liangxueyizuo, "field 'rlLiangxueyizuo' and method 'onClick'");
    target.rlLiangxueyizuo = finder.castView(view, R.id.rl_liangxueyizuo, "field 'rlLiangxueyizuo'");
    unbinder.view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSuggestionList is bound as a field only; getOpinionList hides it when no opinions come
    // back.
    view = finder.findRequiredView(source, R.id.ll_suggestion_list, "field 'llSuggestionList'");
    target.llSuggestionList = finder.castView(view, R.id.ll_suggestion_list, "field 'llSuggestionList'");
    // castView checks the found view against the field's declared Banner type, so the layout must
    // use that banner class for this id.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The caller has to keep this unbinder to undo the bindings; it is the only holder of the six
    // stored views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the six clickable views; target is set to null after the first unbind so
   * a repeat can be detected.
   */
  protected static class InnerUnbinder<T extends OrganizationLifeActivity> implements Unbinder {
    private T target;

    /**
     * This field and the next five each hold one clickable view, assigned in bind in the same
     * order.
     */
    View view2131297181;

    View view2131297020;

    View view2131297021;

    View view2131297022;

    View view2131297024;

    View view2131297016;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call nulls target below, so any later call ends here instead of clearing fields
      // a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the overridable unbind(T) before the target reference is
      // dropped, so a subclass override still receives the target.
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing each listener breaks the reference from the view back to the activity, which the
      // anonymous listener holds through target.
      view2131297181.setOnClickListener(null);
      target.titleBack = null;
      target.titleTv = null;
      target.ivNoticeChoose = null;
      target.rvParty = null;
      target.tvCheckMore = null;
      target.tvSuggestTitle = null;
      target.tvSuggestDate = null;
      target.tvSuggestMen = null;
      target.tvSuggestTitle1 = null;
      target.tvSuggestDate1 = null;
      target.tvSuggestMen1 = null;
      target.tvSuggestTitle2 = null;
      target.tvSuggestDate2 = null;
      target.tvSuggestMen2 = null;
      target.tvCheckMore1 = null;
      target.rvNewslist = null;
      view2131297020.setOnClickListener(null);
      target.rlSuggestion1 = null;
      view2131297021.setOnClickListener(null);
      target.rlSuggestion2 = null;
      view2131297022.setOnClickListener(null);
      target.rlSuggestion3 = null;
      view2131297024.setOnClickListener(null);
      target.rlTuluxinsheng = null;
      view2131297016.setOnClickListener(null);
      target.rlLiangxueyizuo = null;
      // The last two fields have no listener, so only the field is cleared.
      target.llSuggestionList = null;
      target.banner = null;
    }
  }
}
