package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply of state, message and Data, whose list holds DataBean entries each with an id and
 * userName. Unlike the other fields, state has a setter, so a caller can overwrite it after the
 * object is filled.
 */
public class MealShopBean {

    private String state;
    private String message;
    private Data data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public static class DataBean {

            private String id;
            private String userName;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
