/*
 * Plain author record with a numeric id, a display name and an avatar URL string, each reached
 * only through its getter and setter.
 */
package com.selvelio.dzkxt.lg.friendsCircle.beans;

public class UserBean {

    /**
     * This id is an int, while FriendCircleBean.uid is a String, so comparing the two needs a
     * conversion.
     */
    private int userId;
    private String userName;
    private String userAvatarUrl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }
}
