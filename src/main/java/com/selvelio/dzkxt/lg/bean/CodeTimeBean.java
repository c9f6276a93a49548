/*
 * Holds a state and a data object with a single time string. Unlike most replies here, it has no
 * message field.
 */
package com.selvelio.dzkxt.lg.bean;

public class CodeTimeBean {

    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String time;

        public String getTime() {
            return time;
        }
    }
}
