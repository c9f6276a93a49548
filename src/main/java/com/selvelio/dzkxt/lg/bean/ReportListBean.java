package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data.myThoughtReportList holds entries of reserve1, createDate and
 * reportPictureurl, all Strings with getters only.
 */
public class ReportListBean {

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

        private List<MyThoughtReportListBean> myThoughtReportList;

        public List<MyThoughtReportListBean> getMyThoughtReportList() {
            return myThoughtReportList;
        }

        public static class MyThoughtReportListBean {

            private String reserve1;
            private String createDate;
            /**
             * The lowercase "url" is part of both the field name and its getter, so keep the two
             * spellings aligned if either changes.
             */
            private String reportPictureurl;

            public String getReserve1() {
                return reserve1;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getReportPictureurl() {
                return reportPictureurl;
            }
        }
    }
}
