/*
 * Fills a RecyclerView with enterprise notifications, one inflated item_notify row per list entry,
 * showing title, update date and an optional picture loaded with Glide. Each row forwards taps to
 * the listener set through setItemClickListener, passing the tapped view and the row position. The
 * list is stored by reference, so getItemCount and binding always read the caller's current
 * contents.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.lg.bean.MainNotifyBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyViewHolder> {

    private List<MainNotifyBean.DataBean.EnterpriseNotifyListBean> list;
    private Context context;
    private OnItemClickListener itemClickListener;

    public NotifyAdapter(List<MainNotifyBean.DataBean.EnterpriseNotifyListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return new NotifyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(final NotifyViewHolder holder, final int position) {
        // The position passed to the listener is the one captured when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, position);
            }
        });
        // Empty titles are written as "" rather than skipped because holders are reused, and a
        // skipped row would keep the previous item's text.
        if (!Utils.isStrEmpty(list.get(position).getNotifyTitle())) {
            holder.tvTitle.setText(list.get(position).getNotifyTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!Utils.isStrEmpty(list.get(position).getUpdateDate())) {
            holder.tvTime.setText(list.get(position).getUpdateDate());
        } else {
            holder.tvTime.setText("");
        }
        // notifyImgs is split on the pipe character and only the second piece is used as an image
        // path: "a|b" loads ConVers.banner + "b", while "a" alone hides the image block.
        if (!Utils.isStrEmpty(list.get(position).getNotifyImgs())) {
            holder.ly_new.setVisibility(View.VISIBLE);
            String[] split = list.get(position).getNotifyImgs().split("\\|");
            if (split.length > 1) {
                Glide.with(context).asBitmap().
                        load(ConVers.banner + split[1]).
                        placeholder(R.mipmap.default_image).
                        error(R.mipmap.default_image).into(holder.imgNew);
            } else {
                // Every branch sets the visibility of ly_new explicitly so a reused holder never
                // shows the previous item's image block.
                holder.ly_new.setVisibility(View.GONE);
            }
        } else {
            holder.ly_new.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the ViewBinder in this package can assign them.
     */
    public class NotifyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvTime;
        ImageView imgNew;
        LinearLayout ly_new;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
