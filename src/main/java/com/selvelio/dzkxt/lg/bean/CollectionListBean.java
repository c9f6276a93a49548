/*
 * Holds a reply whose data lists learning resources. CollectLearnResourceBean extends it without
 * additions, so both read the same shape.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class CollectionListBean {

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

        private List<MyLearnResourceListBean> myLearnResourceList;

        public List<MyLearnResourceListBean> getMyLearnResourceList() {
            return myLearnResourceList;
        }

        public static class MyLearnResourceListBean {

            private String id;
            private String tittle;
            private String createDate;
            /**
             * imgs is one string; the class does no splitting or parsing of it.
             */
            private String imgs;
            /**
             * checkd is the only field with a setter, so it can be toggled on a row after loading.
             * It starts false.
             */
            private boolean checkd;

            public String getId() {
                return id;
            }

            public String getTittle() {
                return tittle;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getImgs() {
                return imgs;
            }

            public boolean isCheckd() {
                return checkd;
            }

            public void setCheckd(boolean checkd) {
                this.checkd = checkd;
            }
        }
    }
}
