/*
 * Lists enterprise news items, each row showing a title, an update date and an optional image, and
 * reports taps back with the view and position. onBindViewHolder reads the item at the position
 * from the list passed to the constructor and blanks empty text fields. It shows the image
 * container only when an image string exists and loads that image through Glide. getItemCount is
 * the size of that same list.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.lg.bean.EnterpriceNewsBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

public class EnterPriceNewsAdapter extends RecyclerView.Adapter<EnterPriceNewsAdapter.NewsViewHolder> {


    private Context context;
    /**
     * Kept by reference, so the caller's later changes appear after a notify. It must be non-null
     * because getItemCount calls size on it.
     */
    private List<EnterpriceNewsBean.DataBean.EnterpriseNewsListBean> list;
    private OnItemClickListener onItemClickListener;

    public EnterPriceNewsAdapter(List<EnterpriceNewsBean.DataBean.EnterpriseNewsListBean> list, Context context){
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        // Empty values still set "" so a recycled holder does not keep a previous item's title;
        // the time field below does the same.
        if (!Utils.isStrEmpty(list.get(position).getEnterpriseNewsTitle())) {
            holder.tvTitle.setText(list.get(position).getEnterpriseNewsTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!Utils.isStrEmpty(list.get(position).getUpdateDate())) {
            holder.tvTime.setText(list.get(position).getUpdateDate());
        } else {
            holder.tvTime.setText("");
        }
        // The image field is a "|"-separated string, and its second segment is appended to
        // ConVers.banner. For example, "a|b.jpg" loads ConVers.banner + "b.jpg". A value without
        // "|" shows default_image.
        if (!Utils.isStrEmpty(list.get(position).getEnterpriseNewsImages())) {
            // Visibility is set in both branches because holders are reused between rows with and
            // without images.
            holder.ly_new.setVisibility(View.VISIBLE);
            String[] str = list.get(position).getEnterpriseNewsImages().split("\\|");
            String imageUrl = str.length > 1 ? ConVers.banner + str[1] : null;
            Glide.with(context).asBitmap().load(imageUrl)
                    .placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.imgNew);
        } else {
            holder.ly_new.setVisibility(View.GONE);
        }
        // The listener is called directly, so setOnItemClickListener must run before any row can
        // be tapped. The position passed is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_new)
        ImageView imgNew;
        @BindView(R.id.ly_new)
        LinearLayout ly_new;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
