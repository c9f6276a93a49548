/*
 * Pairs an int image value with a text; both are set once in the constructor and only read
 * afterwards.
 */
package com.selvelio.dzkxt.lg.bean;

public class CardBean {

    private int image;
    private String text;

    public CardBean(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
