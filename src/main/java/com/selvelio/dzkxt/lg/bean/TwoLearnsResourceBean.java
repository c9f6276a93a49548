package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data.learnResourceList holds entries of id, tittle, createDate and imgs, all
 * Strings with getters only.
 */
public class TwoLearnsResourceBean {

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

        private List<LearnResourceListBean> learnResourceList;

        public List<LearnResourceListBean> getLearnResourceList() {
            return learnResourceList;
        }

        public static class LearnResourceListBean {

            private String id;
            /**
             * The double-t spelling is shared by the field and getTittle; renaming the field
             * changes the name that ties it to its value, and renaming the getter breaks callers.
             */
            private String tittle;
            private String createDate;
            private String imgs;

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
        }
    }
}
