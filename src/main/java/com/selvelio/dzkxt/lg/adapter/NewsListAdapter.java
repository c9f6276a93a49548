/*
 * Lists notices in a RecyclerView, one row per NotifyListBean showing its title and creation date.
 * Row clicks are reported through NewsItemListAdapter's OnItemClickListener, with the clicked view
 * and the bound position. The listener has to be set before rows are bound, since the handler is
 * attached only during binding.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.activityview.ListNews;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {
    private Context context;
    private List<ListNews.DataBean.NotifyListBean> newsList = new ArrayList<>();
    /**
     * Uses the listener type from NewsItemListAdapter, so one callback implementation can serve
     * both adapters.
     */
    private NewsItemListAdapter.OnItemClickListener listener;

    public NewsListAdapter(Context context, List<ListNews.DataBean.NotifyListBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    public void setListener(NewsItemListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_newslist, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ListNews.DataBean.NotifyListBean bean = newsList.get(position);
        holder.tvNewsTitle.setText(bean.getNotifyTitle());
        holder.tvNewsDate.setText(bean.getCreateDate());
        // With no listener set, no click handler is attached. The position is captured at bind
        // time and reported as it was then.
        if (listener != null) {
            holder.rlNewslist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The constructor replaces the initial empty list with the one passed in, so that argument
        // must not be null or counting throws.
        return newsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_newslist)
        RelativeLayout rlNewslist;
        @BindView(R.id.iv_news_head)
        ImageView ivNewsHead;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
