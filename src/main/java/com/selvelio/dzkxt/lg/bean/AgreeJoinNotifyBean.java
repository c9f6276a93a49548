/*
 * Holds a reply's state and message; nothing in the class assigns either field.
 */
package com.selvelio.dzkxt.lg.bean;

public class AgreeJoinNotifyBean {

    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
