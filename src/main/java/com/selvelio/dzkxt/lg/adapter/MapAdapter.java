/*
 * Shows a RecyclerView list of PoiInfo search results, each row with a name and an address, and a
 * title view visible only on the first row. setData replaces the list and refreshes every row. A
 * click on a row passes its position and PoiInfo to the listener set through setItemClik.
 * ViewHodler binds its three views with ButterKnife when it is constructed.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHodler> {
    private List<PoiInfo> mList = new ArrayList<>();
    private onItemClick mOnItemClick;

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map, parent, false);
        ViewHodler viewHodler = new ViewHodler(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        holder.mName.setText(mList.get(position).name);
        holder.mAddress.setText(mList.get(position).address);
        // Rows are recycled, so title visibility is set in both branches; only position 0 shows
        // it.
        if (position == 0) {
            holder.mTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTitle.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener has been set.
                if (mOnItemClick != null) {
                    mOnItemClick.onClic(position,mList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 if setData was given null.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<PoiInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored, so an existing listener can't be cleared this way.
     */
    public void setItemClik(onItemClick onItemClick) {
        if (onItemClick != null) {
            this.mOnItemClick = onItemClick;
        }
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_address)
        TextView mAddress;
        @BindView(R.id.tv_title)
        TextView mTitle;

        public ViewHodler(View itemView) {
            super(itemView);
            // ButterKnife fills mName, mAddress and mTitle from itemView by their view IDs.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClick {
        void onClic(int position,PoiInfo bean);
    }
}
