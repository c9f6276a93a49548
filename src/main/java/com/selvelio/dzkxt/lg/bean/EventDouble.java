/*
 * Bundles a message, a poi string and a longitude and latitude pair, all fixed by the constructor.
 */
package com.selvelio.dzkxt.lg.bean;

public class EventDouble {

    private String message;
    private String poi;
    private double longitude;
    private double latitude;

    /**
     * Takes longitude before latitude. Swapping the arguments at a call site still compiles but
     * stores the pair reversed.
     */
    public EventDouble(String message, String poi, double longitude, double latitude) {
        this.message = message;
        this.poi = poi;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getPoi() {
        return poi;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
