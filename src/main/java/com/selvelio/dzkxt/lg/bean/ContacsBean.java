/*
 * Holds a reply whose data names up to three parent levels and lists members, each with a name,
 * remarks, a picture URL and a phone number.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class ContacsBean {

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
         * The three parent name fields sit side by side with no ordering logic. Which level each
         * holds is fixed by whatever fills them, and any of them may be null.
         */
        private String parentName3;
        private String parentName2;
        private String parentName;
        private List<MembersListBean> membersList;

        public String getParentName3() {
            return parentName3;
        }

        public String getParentName2() {
            return parentName2;
        }

        public String getParentName() {
            return parentName;
        }

        public List<MembersListBean> getMembersList() {
            return membersList;
        }

        /**
         * Has four of the five fields of LeaderListBean in HighOrganizationMsgBean2, lacking
         * reserve1, but the two types are unrelated.
         */
        public static class MembersListBean {

            private String name;
            private String remarks;
            private String pictureUrl;
            private String phoneNum;

            public String getName() {
                return name;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getPhoneNum() {
                return phoneNum;
            }
        }
    }
}
