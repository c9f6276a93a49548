/*
 * Holds one picture row's preview image and delete icon, found by id once when the holder is
 * built, for PublishPictureAdapter.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvelio.dzkxt.myapplication.R;

class PublishImageViewHolder extends RecyclerView.ViewHolder {

    ImageView picture;
    ImageView delete;

    public PublishImageViewHolder(View itemView) {
        super(itemView);
        picture = (ImageView) itemView.findViewById(R.id.item_recycle_main_img);
        delete = (ImageView) itemView.findViewById(R.id.item_recycle_main_cha);
    }

}
