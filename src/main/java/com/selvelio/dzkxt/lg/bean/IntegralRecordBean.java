/*
 * Holds a reply whose data lists point records, each with a type, a creation date and a point
 * number.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class IntegralRecordBean {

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

        private List<PointRecordListBean> pointRecordList;

        public List<PointRecordListBean> getPointRecordList() {
            return pointRecordList;
        }

        public static class PointRecordListBean {

            private String pointType;
            private String createDate;
            /**
             * pointNum is a string, so totals need parsing, and a missing value stays null rather
             * than zero.
             */
            private String pointNum;

            public String getPointType() {
                return pointType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getPointNum() {
                return pointNum;
            }
        }
    }
}
