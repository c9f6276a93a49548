/*
 * Mutable holder for a single result-type string, set in the constructor and replaceable through
 * the setter.
 */
package com.selvelio.dzkxt.lg.event;

public class MealHomeEvent {
    private String resulType;

    public MealHomeEvent(String result) {
        this.resulType = result;
    }

    public String getResulType() {
        return resulType;
    }

    public void setResulType(String resulType) {
        this.resulType = resulType;
    }
}
