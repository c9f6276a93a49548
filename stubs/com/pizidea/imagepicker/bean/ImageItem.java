// Stand-in for the pizidea image picker (not served by any registry): only the members this app calls.
package com.pizidea.imagepicker.bean;

public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
