/*
 * Shows a list of image locations as thumbnails loaded with Glide, each with a delete icon. A tap
 * on delete passes the row position to the dataChangeLitener and then rebinds every row from
 * imageList, which is held by reference. Any change the listener makes to that shared list
 * therefore appears at once, and each row captures its position again.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

public class PublishPictureAdapter extends RecyclerView.Adapter<PublishImageViewHolder> {
    private List<String> imageList;
    private Context context;
    private LayoutInflater mInflater;

    public PublishPictureAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PublishImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishImageViewHolder(mInflater.inflate(R.layout.item_recycle_main, null));
    }

    @Override
    public void onBindViewHolder(PublishImageViewHolder holder, final int position) {

        Glide.with(context).load(imageList.get(position))
                .error(R.mipmap.default_image).into(holder.picture);

        // The position captured here is the one from this bind; notifyDataSetChanged after the
        // callback rebinds all rows so those positions are renewed.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Lets callers redraw after changing imageList outside the delete flow.
     */
    public void refreshAdapter() {
        notifyDataSetChanged();
    }


    public void setOnDataChangeListener(dataChangeLitener listener) {
        this.listener = listener;
    }

    /**
     * Set through setOnDataChangeListener; called from the delete icon's click handler.
     */
    private dataChangeLitener listener;

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public interface dataChangeLitener {
        void delete(int position);
    }
}
