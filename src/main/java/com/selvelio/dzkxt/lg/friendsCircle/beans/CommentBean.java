/*
 * Holds one comment on a post and, once build is called, the text to display for it. Setters fill
 * the fields. build then reads childUserName, parentUserName, commentType and commentContent to
 * produce commentContentSpan, which stays null until build runs and is not updated by later setter
 * calls.
 */
package com.selvelio.dzkxt.lg.friendsCircle.beans;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class CommentBean {

    /**
     * Parent fields describe the user being replied to and child fields the user who wrote the
     * comment, as build shows by printing the child name first.
     */
    private int parentUserId;
    private String parentUserName;
    private int childUserId;
    private String childUserName;
    private String childUserphone;
    private String commentContent;
    /**
     * 1 marks a reply; build treats every other value as a plain comment.
     */
    private int commentType;
    private String chatContentid;
    /**
     * Null until build runs; the getter returns whatever build last produced.
     */
    private CharSequence commentContentSpan;

    /**
     * 拼出评论显示的文字：评论为“名字: 内容”，回复(commentType 1)为“名字回复名字: 内容”，名字着色。
     */
    public void build(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, childUserName);
        // Only type 1 adds the name of the user being replied to. For example, child A, parent B
        // and content hi give A回复B: hi. With the default 0, the result is A: hi.
        if (commentType == 1) {
            builder.append("回复");
            appendName(builder, parentUserName);
        }
        // Null content becomes empty text, which leaves only the name and the colon.
        builder.append(": ").append(commentContent == null ? "" : commentContent);
        commentContentSpan = builder;
    }

    private static void appendName(SpannableStringBuilder builder, String name) {
        int start = builder.length();
        builder.append(name == null ? "" : name);
        // The span covers only the name just appended, in the same color SpanUtils uses for
        // likers.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#697A9F")), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public int getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public void setParentUserName(String parentUserName) {
        this.parentUserName = parentUserName;
    }

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public String getChildUserphone() {
        return childUserphone;
    }

    public void setChildUserphone(String childUserphone) {
        this.childUserphone = childUserphone;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getChatContentid() {
        return chatContentid;
    }

    public void setChatContentid(String chatContentid) {
        this.chatContentid = chatContentid;
    }

    public CharSequence getCommentContentSpan() {
        return commentContentSpan;
    }
}
