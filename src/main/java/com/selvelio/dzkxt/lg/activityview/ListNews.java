/*
 * Read-only Gson model: fields are filled by reflection and exposed only through getters, so field
 * names must match the JSON keys exactly.
 */
package com.selvelio.dzkxt.lg.activityview;

import java.util.List;

/**
 * getNotifyListAndDetails 的返回：公告 / 会议 / 活动列表（Gson 按字段名解析）。
 */
public class ListNews {

    /**
     * State and message come back as plain strings; nothing here interprets them.
     */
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

    /**
     * Wrapper matching the nested data object; it holds only the item list.
     */
    public static class DataBean {

        /**
         * Gson leaves this null when the response has no notifyList key, so callers should check
         * before iterating.
         */
        private List<NotifyListBean> notifyList;

        public List<NotifyListBean> getNotifyList() {
            return notifyList;
        }

        /**
         * One list entry; every field stays null when its key is absent from the JSON.
         */
        public static class NotifyListBean {

            private String id;
            private String notifyTitle;
            private String partyBranch;
            /**
             * Dates and times are kept as the raw strings the server sent; no parsing happens
             * here.
             */
            private String createDate;
            /** "|" 分隔的图片路径，第 0 段不用 */
            private String notifyPicture;
            private String startTime;
            private String createByName;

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

            public String getNotifyPicture() {
                return notifyPicture;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getCreateByName() {
                return createByName;
            }
        }
    }
}
