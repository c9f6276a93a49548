/*
 * Binds each post in mFriendCircleBeans to one item view. Holders are reused, so the image grid
 * and comment list are rebuilt from scratch on every bind. Praise and comment taps go to the
 * context, which the constructor casts to OnPraiseOrCommentClickListener. Delete taps and
 * comment-row taps go to optional listeners set later. Each callback reads the holder's adapter
 * position at click time rather than at bind time. Replacing the list through setFriendCircleBeans
 * rebinds every row.
 */
package com.selvelio.dzkxt.lg.friendsCircle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.lg.friendsCircle.beans.CommentBean;
import com.selvelio.dzkxt.lg.friendsCircle.beans.FriendCircleBean;
import com.selvelio.dzkxt.lg.friendsCircle.interfaces.OnPraiseOrCommentClickListener;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表：头像、名字、文字、图片(点开交给 ImageWatcher)、时间、点赞人和评论。
 * “赞”“评论”交给 context（须实现 OnPraiseOrCommentClickListener），“删除”和点某条评论交给各自的监听。
 * is_like 为 "0" 表示本人已赞。
 */
public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.FriendCircleViewHolder> {

    private final Context mContext;
    private final ImageWatcher mImageWatcher;
    /**
     * Cast from the context in the constructor, so a context that doesn't implement the interface
     * fails at construction with a ClassCastException.
     */
    private final OnPraiseOrCommentClickListener mPraiseOrCommentClickListener;
    /**
     * Starts empty, so getItemCount is 0 before any data is set. setFriendCircleBeans replaces the
     * reference; it does not copy the list.
     */
    private List<FriendCircleBean> mFriendCircleBeans = new ArrayList<>();
    private OnDeleteClickListener mOnDeleteClickListener;
    private OnAdapterPingLunClickListener mOnAdapterPingLunClickListener;

    /**
     * Fired by the delete view with the post's adapter position.
     */
    public interface OnDeleteClickListener {
        void onTextClick(int position);
    }

    /**
     * childPosition is the comment's index in that post's comment list, and parentPosition is the
     * post's adapter position.
     */
    public interface OnAdapterPingLunClickListener {
        void onPingLunClick(int childPosition, int parentPosition);
    }

    public FriendCircleAdapter(Context context, RecyclerView recyclerView, ImageWatcher imageWatcher) {
        mContext = context;
        mImageWatcher = imageWatcher;
        mPraiseOrCommentClickListener = (OnPraiseOrCommentClickListener) context;
    }

    public void setFriendCircleBeans(List<FriendCircleBean> friendCircleBeans) {
        mFriendCircleBeans = friendCircleBeans;
        // Rebinds every visible row; no per-item diff is done.
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public void setOnAdapterPingLunClickListener(OnAdapterPingLunClickListener listener) {
        mOnAdapterPingLunClickListener = listener;
    }

    @Override
    public FriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendCircleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friend_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(final FriendCircleViewHolder holder, int position) {
        FriendCircleBean bean = mFriendCircleBeans.get(position);
        // The avatar falls back to default_icon when loading fails.
        Glide.with(mContext).load(bean.getUserBean().getUserAvatarUrl()).error(R.mipmap.default_icon).into(holder.avatar);
        holder.name.setText(bean.getUserBean().getUserName());
        holder.content.setText(bean.getContent());
        // Null or empty text hides the content view entirely.
        holder.content.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        holder.time.setText(bean.getOtherInfoBean().getTime());

        // 图片三列排开，点哪张就从哪张打开
        final List<String> urls = bean.getImageUrls();
        // Maps each index to its ImageView, so ImageWatcher can find the thumbnail that matches
        // each url.
        final SparseArray<ImageView> imageGroup = new SparseArray<>();
        // A recycled holder still holds the previous post's images, so they are cleared before new
        // ones are added.
        holder.pictures.removeAllViews();
        // Thumbnails are 90 dp square, converted to pixels by screen density; for example, density
        // 3 gives 270 px.
        int size = (int) (90 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            // The margins are raw pixels, 8 on the right and bottom, and are not scaled by
            // density.
            params.setMargins(0, 0, 8, 8);
            holder.pictures.addView(imageView, params);
            Glide.with(mContext).load(urls.get(i)).error(R.mipmap.error_picture).into(imageView);
            imageGroup.put(i, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view along with every view and url of this post.
                    mImageWatcher.show(imageView, imageGroup, urls);
                }
            });
        }
        // The grid is hidden when the post has no urls.
        holder.pictures.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);

        // is_like "0" means the post is already liked, so the button offers 取消. Any other value,
        // including null, shows 赞.
        holder.praise.setText("0".equals(bean.getIs_like()) ? "取消" : "赞");
        // Delete shows only when memberphone is non-null and equals phoneThis.
        holder.delete.setVisibility(bean.getMemberphone() != null && bean.getMemberphone().equals(bean.getPhoneThis()) ? View.VISIBLE : View.GONE);

        holder.praiseUsers.setText(bean.getPraiseSpan());
        // A null or empty praise span hides the liker line.
        holder.praiseUsers.setVisibility(TextUtils.isEmpty(bean.getPraiseSpan()) ? View.GONE : View.VISIBLE);
        // Comment rows are rebuilt for the same reuse reason as the images.
        holder.comments.removeAllViews();
        List<CommentBean> commentBeans = bean.getCommentBeans();
        for (int i = 0; i < commentBeans.size(); i++) {
            // Copied into a final local so each listener keeps its own comment index.
            final int childPosition = i;
            TextView commentView = new TextView(mContext);
            commentView.setText(commentBeans.get(i).getCommentContentSpan());
            commentView.setPadding(0, 4, 0, 4);
            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAdapterPingLunClickListener != null) {
                        // The post position is read from the holder at tap time, so it stays
                        // current after rows above it are added or removed.
                        mOnAdapterPingLunClickListener.onPingLunClick(childPosition, holder.getAdapterPosition());
                    }
                }
            });
            holder.comments.addView(commentView);
        }
        // The interaction block is hidden only when the post has neither likers nor comments.
        holder.interaction.setVisibility(holder.praiseUsers.getVisibility() == View.GONE && commentBeans.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mFriendCircleBeans.size();
    }

    /**
     * Click listeners are attached once per holder, not on every bind, and each reads
     * getAdapterPosition when clicked.
     */
    public class FriendCircleViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView content;
        GridLayout pictures;
        TextView time;
        TextView delete;
        TextView praise;
        TextView comment;
        LinearLayout interaction;
        TextView praiseUsers;
        LinearLayout comments;

        FriendCircleViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_fc_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_fc_name);
            content = (TextView) itemView.findViewById(R.id.tv_fc_content);
            pictures = (GridLayout) itemView.findViewById(R.id.gl_fc_pictures);
            time = (TextView) itemView.findViewById(R.id.tv_fc_time);
            delete = (TextView) itemView.findViewById(R.id.tv_fc_delete);
            praise = (TextView) itemView.findViewById(R.id.tv_fc_praise);
            comment = (TextView) itemView.findViewById(R.id.tv_fc_comment);
            interaction = (LinearLayout) itemView.findViewById(R.id.ll_fc_interaction);
            praiseUsers = (TextView) itemView.findViewById(R.id.tv_fc_praise_users);
            comments = (LinearLayout) itemView.findViewById(R.id.ll_fc_comments);
            praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPraiseOrCommentClickListener.onPraiseClick(getAdapterPosition());
                }
            });
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPraiseOrCommentClickListener.onCommentClick(getAdapterPosition());
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete is optional; without a listener, the tap does nothing.
                    if (mOnDeleteClickListener != null) {
                        mOnDeleteClickListener.onTextClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
