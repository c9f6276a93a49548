/*
 * Holds a reply whose data lists news entries, each with an id, a title, an update date and
 * images, all as strings.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class EnterpriceNewsBean {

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
         * Returned as stored, so it is null when absent rather than an empty list.
         */
        private List<EnterpriseNewsListBean> enterpriseNewsList;

        public List<EnterpriseNewsListBean> getEnterpriseNewsList() {
            return enterpriseNewsList;
        }

        public static class EnterpriseNewsListBean {

            private String id;
            private String enterpriseNewsTitle;
            private String updateDate;
            /**
             * enterpriseNewsImages is one string; this class does not split it into separate
             * images.
             */
            private String enterpriseNewsImages;

            public String getId() {
                return id;
            }

            public String getEnterpriseNewsTitle() {
                return enterpriseNewsTitle;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getEnterpriseNewsImages() {
                return enterpriseNewsImages;
            }
        }
    }
}
