/*
 * Shows a grid of icon-and-label items from PartyContentBean in a RecyclerView and reports clicks
 * by position. The adapter is itself the click listener of every item view. onCreateViewHolder
 * attaches it, onBindViewHolder stores the current position in the view's tag, and onClick reads
 * that tag back and forwards it to the registered OnItemClickListener.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.bean.PartyContentBean;
import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

public class MyViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<PartyContentBean> list;
    private Activity activity;
    private OnItemClickListener mItemClickListener;

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag holds the position set at the last bind, so a click reports the row the view
            // currently displays. With no listener registered, clicks are ignored.
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public MyViewAdapter(List<PartyContentBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the root's layout attributes in the item layout are not turned
        // into LayoutParams here.
        View view = View.inflate(activity, R.layout.grid_item, null);
        HolderViewHolder holderViewHolder = new HolderViewHolder(view);
        //将消息传递出去
        view.setOnClickListener(this);
        return holderViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HolderViewHolder viewHolder = (HolderViewHolder) holder;
        viewHolder.gridText.setText(list.get(position).getImagename());
        // Parsed as ARGB hex, so the text is fully opaque black on every bind.
        viewHolder.gridText.setTextColor(Color.parseColor("#ff000000"));
        viewHolder.gridImage.setImageResource(list.get(position).getImageId());
        viewHolder.itemView.setTag(position);//绑定数据
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class HolderViewHolder extends RecyclerView.ViewHolder {
        private TextView gridText;
        private ImageView gridImage;

        public HolderViewHolder(View itemView) {
            super(itemView);
            // Both ids come from the lsp.com.lib R class, not the app's own R.
            gridImage = (ImageView) itemView.findViewById(lsp.com.lib.R.id.image);
            gridText = (TextView) itemView.findViewById(lsp.com.lib.R.id.text);
        }
    }
}
