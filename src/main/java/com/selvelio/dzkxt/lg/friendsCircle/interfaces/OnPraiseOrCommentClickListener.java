/*
 * Callback pair whose only argument is an int list position.
 */
package com.selvelio.dzkxt.lg.friendsCircle.interfaces;

/**
 * 动态列表里“赞”和“评论”按钮的点击，参数为动态在列表中的位置。
 */
public interface OnPraiseOrCommentClickListener {

    void onPraiseClick(int position);

    void onCommentClick(int position);
}
