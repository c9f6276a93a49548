/*
 * Pairs a user id with a user name for one entry in FriendCircleBean's praise list. Both are plain
 * strings, null until their setters run, and nothing is validated.
 */
package com.selvelio.dzkxt.lg.friendsCircle.beans;

public class PraiseBean {

    private String praiseUserId;
    private String praiseUserName;

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }

    public String getPraiseUserName() {
        return praiseUserName;
    }

    public void setPraiseUserName(String praiseUserName) {
        this.praiseUserName = praiseUserName;
    }
}
