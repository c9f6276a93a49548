/*
 * Mirrors a reply holding a state, a message and a data object that wraps a list of join notices.
 * Every getter returns its field as stored, so any part absent from the source stays null.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class AgreeListNews {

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
         * Null rather than empty when the reply carries no list, since no member gives it a
         * default.
         */
        private List<MyJoinNotifyListBean> myJoinNotifyList;

        public List<MyJoinNotifyListBean> getMyJoinNotifyList() {
            return myJoinNotifyList;
        }

        /**
         * One notice row. All seven fields are strings, including createDate and startTime, so
         * callers must parse any dates themselves.
         */
        public static class MyJoinNotifyListBean {

            private String id;
            private String notifyTitle;
            private String partyBranch;
            private String createDate;
            private String startTime;
            private String notifyPicture;
            private String conferenceRecords;

            public String getId() {
                return id;
            }

            public String getNotifyTitle() {
                return notifyTitle;
            }

            public String getPartyBranch() {
                return partyBranch;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getNotifyPicture() {
                return notifyPicture;
            }

            public String getConferenceRecords() {
                return conferenceRecords;
            }
        }
    }
}
