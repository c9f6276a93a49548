package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data gives answeredCount, totalCount and totalPoints as Strings plus
 * testPaperList. Each TestPaperListBean exposes id, title and isAnswer through getters, and its
 * question elements are TestBean.QuestionBean, so a change to that class also changes how papers
 * here are read.
 */
public class PaperBean {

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

        /**
         * Counts and points are Strings; compare or add them only after parsing, and expect null
         * when absent.
         */
        private String answeredCount;
        private String totalCount;
        private String totalPoints;
        private List<TestPaperListBean> testPaperList;

        public String getAnsweredCount() {
            return answeredCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getTotalPoints() {
            return totalPoints;
        }

        public List<TestPaperListBean> getTestPaperList() {
            return testPaperList;
        }

        public static class TestPaperListBean {

            private String id;
            private String title;
            /**
             * A String flag, so callers test it by comparing text.
             */
            private String isAnswer;
            // 以下字段不直接读取：整条试卷经 Gson 转成 json 交给答题页按 TestBean 解析
            private String answerTime;
            private String points;
            private String testPaperScores;
            private List<TestBean.QuestionBean> question;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIsAnswer() {
                return isAnswer;
            }
        }
    }
}
