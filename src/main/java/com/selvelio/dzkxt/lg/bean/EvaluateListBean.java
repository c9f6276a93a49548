/*
 * Holds a reply whose data gives myMemberId alongside a list of members, each with an id, a phone
 * number, a name and a picture URL.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class EvaluateListBean {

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
         * Kept beside the list so it can be matched against each entry's id; the class itself does
         * no matching.
         */
        private String myMemberId;
        private List<MembersOfTheSamePartyBranchBean> membersOfTheSamePartyBranch;

        public String getMyMemberId() {
            return myMemberId;
        }

        public List<MembersOfTheSamePartyBranchBean> getMembersOfTheSamePartyBranch() {
            return membersOfTheSamePartyBranch;
        }

        /**
         * Each member's fields are strings with getters only; any that the reply omits stay null.
         */
        public static class MembersOfTheSamePartyBranchBean {

            private String id;
            private String phoneNum;
            private String name;
            private String pictureUrl;

            public String getId() {
                return id;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }
        }
    }
}
