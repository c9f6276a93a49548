package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply of state and data, where data.memberList holds members with name, pictureUrl and
 * phoneNum. Each member also carries checkd, the only field with a setter, so a list of members
 * can be marked and unmarked in place.
 */
public class MemberList {

    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MemberListBean> memberList;

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public static class MemberListBean {

            private String name;
            private String pictureUrl;
            private String phoneNum;
            /**
             * A primitive boolean, so it is false until set, and every member starts unchecked
             * unless the incoming data sets it.
             */
            private boolean checkd;

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getPhoneNum() {
                return phoneNum;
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
