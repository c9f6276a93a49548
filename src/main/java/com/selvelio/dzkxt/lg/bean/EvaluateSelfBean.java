/*
 * Holds a reply whose data lists examine-content rows, each with reserve3, a creation date and a
 * summary URL, all strings.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class EvaluateSelfBean {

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

        private List<ExamineContentListBean> examineContentList;

        public List<ExamineContentListBean> getExamineContentList() {
            return examineContentList;
        }

        /**
         * Has the same nested name as in BothResultBean but a different set of fields, so the two
         * types cannot be swapped.
         */
        public static class ExamineContentListBean {

            private String reserve3;
            private String createDate;
            private String personalSummaryUrl;

            public String getReserve3() {
                return reserve3;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getPersonalSummaryUrl() {
                return personalSummaryUrl;
            }
        }
    }
}
