/*
 * Maps a reply carrying only data.recordAddTime as a String; there are no state or message fields.
 */
package com.selvelio.dzkxt.lg.bean;

public class PayWashMachine {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String recordAddTime;

        public String getRecordAddTime() {
            return recordAddTime;
        }
    }
}
