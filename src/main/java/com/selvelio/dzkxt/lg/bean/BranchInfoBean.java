/*
 * Holds a reply whose data lists entries of a name and an id, both strings.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class BranchInfoBean {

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
         * The getter returns this list itself, not a copy, and null when the reply has none.
         */
        private List<PbMSGListBean> pbMSGList;

        public List<PbMSGListBean> getPbMSGList() {
            return pbMSGList;
        }

        public static class PbMSGListBean {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
