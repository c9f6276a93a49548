/*
 * Fills each field of a news row holder with the matching view from the row layout, found by id
 * and cast to the field's type, and returns an unbinder that nulls all nine fields.
 * ButterKnife.bind in the holder's constructor reaches this binding, so every field is set before
 * the adapter writes data into the row.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnnouncementFragment$NewsItemListAdapter$MyViewHolder$$ViewBinder<T extends AnnouncementFragment.NewsItemListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups but is only returned once all nine views are found,
    // so one missing id fails the whole bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // ivImg is cast to the holder's CircleImageView field and ivImg1 to ivImg3 to plain
    // ImageViews, so the layout's views must be of those types or the cast fails.
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.ivImg1 = finder.castView(finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'"), R.id.iv_img1, "field 'ivImg1'");
    target.ivImg2 = finder.castView(finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'"), R.id.iv_img2, "field 'ivImg2'");
    target.ivImg3 = finder.castView(finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'"), R.id.iv_img3, "field 'ivImg3'");
    target.llItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    target.rlImgs = finder.castView(finder.findRequiredView(source, R.id.rl_imgs, "field 'rlImgs'"), R.id.rl_imgs, "field 'rlImgs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementFragment.NewsItemListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a repeat call throw, so each bind's unbinder
      // works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing every field drops the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.ivImg = null;
      target.tvTitle = null;
      target.tvDate = null;
      target.tvContent = null;
      target.ivImg1 = null;
      target.ivImg2 = null;
      target.ivImg3 = null;
      target.llItem = null;
      target.rlImgs = null;
    }
  }
}
