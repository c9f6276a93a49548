/*
 * Holds the single time string carried by FriendCircleBean's otherInfoBean, kept as raw text.
 */
package com.selvelio.dzkxt.lg.friendsCircle.beans;

public class OtherInfoBean {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
