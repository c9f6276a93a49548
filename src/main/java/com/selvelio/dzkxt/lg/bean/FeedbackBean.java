/*
 * Holds a reply whose data lists feedback entries, each with content, a name, a creation date and
 * a reply with its own date.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class FeedbackBean {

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

        private List<FeedbackListBean> feedbackList;

        public List<FeedbackListBean> getFeedbackList() {
            return feedbackList;
        }

        public static class FeedbackListBean {

            private String content;
            private String name;
            private String createDate;
            /**
             * reContent and reDate pair with content and createDate. Both may be null where an
             * entry has no reply in the source.
             */
            private String reContent;
            private String reDate;

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getReContent() {
                return reContent;
            }

            public String getReDate() {
                return reDate;
            }
        }
    }
}
