/*
 * Holds two mutable static coordinates, each starting at 1, shared process-wide.
 */
package com.selvelio.dzkxt.lg.bean;

public class Const {
    public static double LATITUDE = 1;
    public static double LONGITUDE = 1;
}
