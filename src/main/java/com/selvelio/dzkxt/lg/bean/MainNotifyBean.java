/*
 * Maps a reply of state, message and a data object whose enterpriseNotifyList holds one entry per
 * notice, with id, notifyTitle, updateDate and notifyImgs kept as Strings. There are no setters or
 * constructors, so values can only arrive reflectively, as through a JSON mapper.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class MainNotifyBean {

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
         * Null when never filled, so callers must check it before iterating.
         */
        private List<EnterpriseNotifyListBean> enterpriseNotifyList;

        public List<EnterpriseNotifyListBean> getEnterpriseNotifyList() {
            return enterpriseNotifyList;
        }

        public static class EnterpriseNotifyListBean {

            private String id;
            private String notifyTitle;
            private String updateDate;
            private String notifyImgs;

            public String getId() {
                return id;
            }

            public String getNotifyTitle() {
                return notifyTitle;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getNotifyImgs() {
                return notifyImgs;
            }
        }
    }
}
