package com.selvelio.dzkxt.lg.bean;

/**
 * count and id have no setters or constructor, so they stay 0 and null unless set reflectively.
 */
public class RongEventBean {

    private int count;
    private String id;

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }
}
