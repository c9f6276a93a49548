package com.selvelio.dzkxt.lg.bean;

/**
 * Wraps one message string that is fixed at construction and read through getMessage.
 */
public class EventStrBean {

    private String message;

    public EventStrBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
