/*
 * Holds a reply whose data carries one answer record summary. Fields are read only through getters
 * and stay null unless filled from outside the class.
 */
package com.selvelio.dzkxt.lg.bean;

public class AnalyseBean {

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

        private AnswerRecordBean answerRecord;

        public AnswerRecordBean getAnswerRecord() {
            return answerRecord;
        }

        public static class AnswerRecordBean {

            /**
             * The nested record reuses the name answerRecord for a string field, so
             * data.getAnswerRecord().getAnswerRecord() reaches it.
             */
            private String answerRecord;
            private String rightNum;
            private String wrongNum;
            /**
             * rightNum, wrongNum and points are strings, so any arithmetic on them needs parsing
             * first.
             */
            private String points;

            public String getAnswerRecord() {
                return answerRecord;
            }

            public String getRightNum() {
                return rightNum;
            }

            public String getWrongNum() {
                return wrongNum;
            }

            public String getPoints() {
                return points;
            }
        }
    }
}
