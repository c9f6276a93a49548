/*
 * Looks up the nine views of one notice row by id and assigns them to the row holder's fields. It
 * returns an unbinder that clears the same nine fields. bind has to run before the adapter writes
 * to any of those views. The unbinder can be used once, because it drops its target after
 * clearing.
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

public class ActivityFragment$NewsItemListAdapter$MyViewHolder$$ViewBinder<T extends ActivityFragment.NewsItemListAdapter.MyViewHolder>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created first, so it already holds the target before any lookup below can
    // fail.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Each lookup passes the field name, so a missing id or a view of the wrong class reports
    // which holder field failed; iv_img must be a CircleImageView, not just an ImageView.
    target.ivImg = ((CircleImageView)finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'"));

    target.tvTitle = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));

    target.tvDate = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'"));

    target.tvContent = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'"));

    target.ivImg1 = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'"), R.id.iv_img1, "field 'ivImg1'"));

    target.ivImg2 = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'"), R.id.iv_img2, "field 'ivImg2'"));

    target.ivImg3 = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'"), R.id.iv_img3, "field 'ivImg3'"));

    target.llItem = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'"));

    target.rlImgs = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rl_imgs, "field 'rlImgs'"), R.id.rl_imgs, "field 'rlImgs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityFragment.NewsItemListAdapter.MyViewHolder>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    public final void unbind()
    {
      T target = this.target;
      // A repeated unbind throws here, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The public unbind is final and calls this method, then drops target; a subclass could
     * override this method to clear more fields, and the public entry point still guards it.
     */
    protected void unbind(T target)
    {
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
