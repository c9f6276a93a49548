/*
 * Mutable holder for one feed post: text, image URLs, a view type, a praise list with separate
 * prebuilt praise text, comments, an author object and an extra-info object. It has no logic; each
 * private field is read and written only through its getter and setter pair. Every field starts
 * null, or 0 for viewType, until its setter runs.
 */
package com.selvelio.dzkxt.lg.friendsCircle.beans;

import java.util.List;

public class FriendCircleBean {

    private String id;
    private String uid;
    private String content;
    /**
     * The getter returns this same list, not a copy, so changes made through it change the bean.
     */
    private List<String> imageUrls;
    /**
     * Plain int with no range check; it stays 0 until setViewType is called.
     */
    private int viewType;
    /**
     * Not tied to praiseBeans: setting one never updates the other, so code that changes the
     * praise list must rebuild this text as well.
     */
    private CharSequence praiseSpan;
    private List<PraiseBean> praiseBeans;
    private String memberphone;
    /**
     * Stored as raw text, not a boolean; the bean does no parsing or checking of it.
     */
    private String is_like;
    /**
     * Nested author object, shared by reference and null until setUserBean runs.
     */
    private UserBean userBean;
    /**
     * Like the other lists, this one may be null, so callers must check before iterating.
     */
    private List<CommentBean> commentBeans;
    private OtherInfoBean otherInfoBean;
    private String phoneThis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public CharSequence getPraiseSpan() {
        return praiseSpan;
    }

    public void setPraiseSpan(CharSequence praiseSpan) {
        this.praiseSpan = praiseSpan;
    }

    public List<PraiseBean> getPraiseBeans() {
        return praiseBeans;
    }

    public void setPraiseBeans(List<PraiseBean> praiseBeans) {
        this.praiseBeans = praiseBeans;
    }

    public String getMemberphone() {
        return memberphone;
    }

    public void setMemberphone(String memberphone) {
        this.memberphone = memberphone;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<CommentBean> getCommentBeans() {
        return commentBeans;
    }

    public void setCommentBeans(List<CommentBean> commentBeans) {
        this.commentBeans = commentBeans;
    }

    public OtherInfoBean getOtherInfoBean() {
        return otherInfoBean;
    }

    public void setOtherInfoBean(OtherInfoBean otherInfoBean) {
        this.otherInfoBean = otherInfoBean;
    }

    public String getPhoneThis() {
        return phoneThis;
    }

    public void setPhoneThis(String phoneThis) {
        this.phoneThis = phoneThis;
    }
}
