/*
 * Wraps one message String, fixed at construction, so it can be passed along as a single object.
 */
package com.selvelio.dzkxt.lg.bean;

public class ScanBean {

    private String message;

    public ScanBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
