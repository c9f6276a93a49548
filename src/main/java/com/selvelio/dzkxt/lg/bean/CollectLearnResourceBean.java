package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class CollectLearnResourceBean {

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

        private List<MyLearnResourceListBean> myLearnResourceList;

        public List<MyLearnResourceListBean> getMyLearnResourceList() {
            return myLearnResourceList;
        }

        public static class MyLearnResourceListBean {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
