/*
 * Holds a reply whose data lists examine-content rows with three string fields each. Getters
 * return the stored references, so a caller that changes the list changes the bean's own list.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class BothResultBean {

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

        public static class ExamineContentListBean {

            /**
             * Shares the names reserve1 and commentType with EvaluateOtherBean, which has setters
             * for both.
             */
            private String reserve1;
            private String commentType;
            private String toMemberHeadPictureUrl;

            public String getReserve1() {
                return reserve1;
            }

            public String getCommentType() {
                return commentType;
            }

            public String getToMemberHeadPictureUrl() {
                return toMemberHeadPictureUrl;
            }
        }
    }
}
