/*
 * Immutable row value: the constructor stores head, title, content, date and img1 once, and only
 * getters follow, so a built instance never changes.
 */
package com.selvelio.dzkxt.lg.bean;

public class ListBean {

    private int head;
    private String title;
    private String content;
    private String date;
    private String img1;

    /**
     * Arguments are stored as given with no null check, so a null title or img1 comes back
     * unchanged from its getter.
     */
    public ListBean(int head, String title, String content, String date, String img1) {
        this.head = head;
        this.title = title;
        this.content = content;
        this.date = date;
        this.img1 = img1;
    }

    public int getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getImg1() {
        return img1;
    }
}
