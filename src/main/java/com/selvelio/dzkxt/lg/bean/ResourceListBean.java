package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data.learnList is a list of label and value String pairs. Nothing here
 * enforces unique labels or values, so duplicates pass through as received.
 */
public class ResourceListBean {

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

        private List<LearnListBean> learnList;

        public List<LearnListBean> getLearnList() {
            return learnList;
        }

        public static class LearnListBean {

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
