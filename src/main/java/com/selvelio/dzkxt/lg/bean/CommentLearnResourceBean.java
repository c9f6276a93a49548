/*
 * Holds only a reply's state and message, read through getters and never assigned inside.
 */
package com.selvelio.dzkxt.lg.bean;

public class CommentLearnResourceBean {

    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
