/*
 * Immutable pair built in code: a name String and an int imageId, both fixed at construction with
 * only getters after.
 */
package com.selvelio.dzkxt.lg.bean;

public class PartyContentBean {

    private String imagename;
    private int imageId;

    public PartyContentBean(String imagename, int imageId) {
        this.imagename = imagename;
        this.imageId = imageId;
    }

    public String getImagename() {
        return imagename;
    }

    public int getImageId() {
        return imageId;
    }
}
