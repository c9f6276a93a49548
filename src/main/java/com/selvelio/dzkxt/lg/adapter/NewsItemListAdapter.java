/*
 * Renders news items in a RecyclerView: avatar, title, date, content and up to three attached
 * images per row. onBindViewHolder reads one ListBean and fills the texts. It splits the bean's
 * image path string on '|' and loads each part through Glide, with the base address prepended. The
 * avatar address is loaded as given, with a cross-fade. Row clicks go to an OnItemClickListener,
 * which must be set before rows are bound because the click handler is attached only during
 * binding.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selvelio.dzkxt.lg.bean.ListBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewsItemListAdapter extends RecyclerView.Adapter<NewsItemListAdapter.MyViewHolder> {
    private Context context;
    private List<ListBean> newsList;
    /**
     * Scratch field holding the image path string of the row currently being bound.
     */
    private String img;
    private OnItemClickListener listener;

    public NewsItemListAdapter(Context context, List<ListBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ListBean bean = newsList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvDate.setText(bean.getDate());
        // A null or empty path hides the image row.
        img = bean.getImg1();
        if (TextUtils.isEmpty(img)) {
            holder.rlImgs.setVisibility(View.GONE);
        } else {
            holder.rlImgs.setVisibility(View.VISIBLE);
            KLog.e("HK", "图片路径" + img);
            // The path string starts with '|', so the image paths begin at index 1
            String[] split = img.split("\\|");
            // Holders are reused, so all three slots are cleared first. This stops images or
            // pending loads from an earlier row showing in slots this row does not fill.
            Glide.with(context).clear(holder.ivImg1);
            Glide.with(context).clear(holder.ivImg2);
            Glide.with(context).clear(holder.ivImg3);
            // Example: "|a.jpg|b.jpg" splits into an empty first part plus two paths, length 3,
            // which fills ivImg1 and ivImg2 and leaves ivImg3 cleared. Any other length loads
            // nothing. That includes a single path with no leading '|' (length 1) and more than
            // three paths.
            switch (split.length) {
                case 2:
                    Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                    KLog.e("HK", "图片" + ConVers.baseHttp + split[1]);
                    break;
                case 3:
                    Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                    Glide.with(context).load(ConVers.baseHttp + split[2]).into(holder.ivImg2);
                    break;
                case 4:
                    Glide.with(context).load(ConVers.baseHttp + split[1]).into(holder.ivImg1);
                    Glide.with(context).load(ConVers.baseHttp + split[2]).into(holder.ivImg2);
                    Glide.with(context).load(ConVers.baseHttp + split[3]).into(holder.ivImg3);
                    break;
            }
        }

        // The avatar falls back to the notification icon on error.
        Glide.with(context)
                .load(bean.getHead())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.notification)
                .into(holder.ivImg);
        // The handler captures the position passed to this bind and reports it together with the
        // clicked view.
        if (listener != null) {
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list reference kept from the constructor, so changes made to that list show
        // after a notify call.
        return newsList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        CircleImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_img1)
        ImageView ivImg1;
        @BindView(R.id.iv_img2)
        ImageView ivImg2;
        @BindView(R.id.iv_img3)
        ImageView ivImg3;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;
        @BindView(R.id.rl_imgs)
        RelativeLayout rlImgs;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared callback type; NewsListAdapter also takes this interface for its rows.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
