package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data.listMap is a list of entries each holding only a balance String. To read
 * one balance, callers must check the list is non-null and non-empty before taking an element.
 */
public class SelfMsgBean {

    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListMapBean> listMap;

        public List<ListMapBean> getListMap() {
            return listMap;
        }

        public static class ListMapBean {

            private String balance;

            public String getBalance() {
                return balance;
            }
        }
    }
}
