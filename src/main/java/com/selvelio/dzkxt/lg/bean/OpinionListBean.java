package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data.learnResourceList holds entries of workunit, name and createDate.
 * TwoLearnsResourceBean uses the same list name but a different element class with other fields,
 * so the two are not interchangeable.
 */
public class OpinionListBean {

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

        private List<LearnResourceListBean> learnResourceList;

        public List<LearnResourceListBean> getLearnResourceList() {
            return learnResourceList;
        }

        public static class LearnResourceListBean {

            private String workunit;
            private String name;
            /**
             * Kept as received text, so ordering by date needs parsing by the caller.
             */
            private String createDate;

            public String getWorkunit() {
                return workunit;
            }

            public String getName() {
                return name;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
