/*
 * Shows a RecyclerView of meeting notices from ListNews notify beans. Each row gets the title,
 * start time, creator name and creation date, plus a fixed meeting_head image loaded with Glide.
 * Row clicks go to a NewsItemListAdapter.OnItemClickListener set through setListener. The click
 * handler is attached only if a listener exists when the row is bound, so setListener must be
 * called before rows bind.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selvelio.dzkxt.lg.activityview.ListNews;
import com.selvelio.dzkxt.lg.bean.AgreeListNews;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MeetingItemListAdapter extends RecyclerView.Adapter<MeetingItemListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The listener type comes from NewsItemListAdapter, not from the interface declared at the
     * bottom of this class.
     */
    private  NewsItemListAdapter.OnItemClickListener listener;
    private List<ListNews.DataBean.NotifyListBean> newsList;
    private List<AgreeListNews.DataBean.MyJoinNotifyListBean> list;


    /**
     * newsList is stored as given and read by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    public MeetingItemListAdapter(Context context, List<ListNews.DataBean.NotifyListBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    public void setListener(NewsItemListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_meeting, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ListNews.DataBean.NotifyListBean bean = newsList.get(position);
            holder.tvTitle.setText(bean.getNotifyTitle());
            holder.tvMeetingTime.setText(bean.getStartTime());
            holder.tvCreate.setText(bean.getCreateByName());
            holder.tvDate.setText(bean.getCreateDate());


        // Loads a local drawable with a cross-fade, using the same drawable as the error fallback.
        Glide.with(context).load(R.mipmap.meeting_head).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                transition(DrawableTransitionOptions.withCrossFade()).
                error(R.mipmap.meeting_head).
                into(holder.ivImg);
        // With no listener, no handler is attached here; a listener set later affects only rows
        // bound afterwards.
        if(listener!=null) {
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position this row was bound at.
                    listener.onClick(v,position);
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.iv_img)CircleImageView ivImg;
        @BindView(R.id.tv_title)TextView tvTitle;
        @BindView(R.id.tv_meeting_time) TextView tvMeetingTime;
        @BindView(R.id.tv_create) TextView tvCreate;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.ll_item) RelativeLayout llItem;

        MyViewHolder(View itemView) {
            super(itemView);

            // ButterKnife fills the six annotated fields from itemView by view ID.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface  OnItemClickListener{
        void onClick(View view,int position);
    }

}
