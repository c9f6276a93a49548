/*
 * Uses an int code and msg rather than the state and message of most replies here. code reads 0 if
 * never set.
 */
package com.selvelio.dzkxt.lg.bean;

public class AttendanceFlagBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
