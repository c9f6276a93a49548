/*
 * Mutable holder for a single result-type string, set in the constructor and replaceable through
 * the setter.
 */
package com.selvelio.dzkxt.lg.event;

public class ShareEvent {
    private String resulType;

    public ShareEvent(String resulType) {
        this.resulType = resulType;
    }

    public String getResulType() {
        return resulType;
    }

    public void setResulType(String resulType) {
        this.resulType = resulType;
    }
}
