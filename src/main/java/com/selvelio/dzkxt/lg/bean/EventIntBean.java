package com.selvelio.dzkxt.lg.bean;

/**
 * Wraps one int count that is set at construction and can be changed later through setCount.
 */
public class EventIntBean {

    private int count;

    public EventIntBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
