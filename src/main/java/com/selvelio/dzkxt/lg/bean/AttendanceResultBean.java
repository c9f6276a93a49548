/*
 * Carries only a reply's state and message, both null until filled from outside.
 */
package com.selvelio.dzkxt.lg.bean;

public class AttendanceResultBean {

    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
