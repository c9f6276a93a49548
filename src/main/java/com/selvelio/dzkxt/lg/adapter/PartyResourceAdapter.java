/*
 * Shows learning resources as rows with title, creation date and an optional picture, and can cap
 * how many rows appear through maxSize. Rows report taps with the item's id, title and image
 * string to the listener given to setOnPartHistoryListener; no listener means taps do nothing.
 * Binding, click handling and the separator rule all read holder.getAdapterPosition(), so they
 * follow the holder's current adapter position.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selvelio.dzkxt.lg.bean.TwoLearnsResourceBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

public class PartyResourceAdapter extends RecyclerView.Adapter<PartyResourceAdapter.ViewHolder> {

    private final Context context;
    private List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> mList;
    private OnPartyResourceListener mOnPartyResourceListener;
    /**
     * Zero means no cap; any other value limits both the row count and where separators appear.
     */
    private int maxSize = 0;

    public PartyResourceAdapter(Context context, List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Use this constructor to show only the first maxSize entries, for example as a preview.
     */
    public PartyResourceAdapter(Context context, List<TwoLearnsResourceBean.DataBean.LearnResourceListBean> list, int maxSize) {
        this.context = context;
        this.mList = list;
        this.maxSize = maxSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The line shows only when another visible row follows: with 5 items and maxSize 3,
        // positions 0 and 1 show it, and position 2 hides it because 3 is not below the cap.
        if ((holder.getAdapterPosition()+1) < mList.size()&&(maxSize == 0 || (holder.getAdapterPosition()+1)<maxSize)) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        holder.tvLearnsTitle.setText(mList.get(holder.getAdapterPosition()).getTittle());
        holder.tvLearnsDate.setText(mList.get(holder.getAdapterPosition()).getCreateDate());
        holder.rlItem.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mOnPartyResourceListener != null) {
                    // The image string is concatenated with "" so a String is always passed.
                    mOnPartyResourceListener.onClick(mList.get(holder.getAdapterPosition()).getId(), mList.get(holder.getAdapterPosition()).getTittle(), mList.get(holder.getAdapterPosition()).getImgs()+"");
                }
            }
        });
        // TextUtils.isEmpty already covers both null and "", so a missing image string hides the
        // picture.
        if (TextUtils.isEmpty(mList.get(holder.getAdapterPosition()).getImgs()) || "".equals(mList.get(holder.getAdapterPosition()).getImgs())) {
            holder.ivImg.setVisibility(View.GONE);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            // The image string is split on the pipe and only the second piece is used; with one
            // piece imgUrl stays "", so only ConVers.baseHttp is requested and the default image
            // covers any failure.
            String[] images = mList.get(holder.getAdapterPosition()).getImgs().split("[|]");
            String imgUrl = "";
            if (images.length > 1) {
                imgUrl = images[1];
            }
            // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk for
            // later rebinds.
            Glide.with(context).load(ConVers.baseHttp + imgUrl)
                    .error(R.mipmap.twolearn_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.mipmap.twolearn_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        // With 10 items and maxSize 3 the count is 3; with 2 items and maxSize 3 it is 2.
        if(maxSize == 0){// no limit on the number of items
            return mList != null ? mList.size() : 0;
        }else {
            return mList != null ? Math.min(mList.size(),maxSize) : 0;
        }
    }

    /**
     * A null listener is allowed because the click handler checks for it.
     */
    public void setOnPartHistoryListener(OnPartyResourceListener onPartyResourceListener) {
        this.mOnPartyResourceListener = onPartyResourceListener;
    }

    /**
     * Package-private fields let the ViewBinder in this package assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rlItem;
        ImageView ivImg;
        TextView tvLearnsTitle;
        TextView tvLearnsDate;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPartyResourceListener {
        void onClick(String id, String title, String imgs);
    }
}
