/*
 * Holds a reply whose data pairs one committee, which has a name and a leader list, with a list of
 * organizations. Each organization has a parent name, a name, a size, its own leaders and child
 * entries. Leader rows in both places share one field set through inheritance.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class HighOrganizationMsgBean2 {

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

        private PartyCommitteeBean partyCommittee;
        private List<OrganizationMsgBean> organizationMsg;

        public PartyCommitteeBean getPartyCommittee() {
            return partyCommittee;
        }

        public List<OrganizationMsgBean> getOrganizationMsg() {
            return organizationMsg;
        }

        public static class PartyCommitteeBean {

            private String name;
            /**
             * This leaderList is typed LeaderListBean, while OrganizationMsgBean's is
             * LeaderListBeanX. A List<LeaderListBeanX> is not a List<LeaderListBean>, so code
             * shared over both lists needs a wildcard such as List<? extends LeaderListBean>.
             */
            private List<LeaderListBean> leaderList;

            public String getName() {
                return name;
            }

            public List<LeaderListBean> getLeaderList() {
                return leaderList;
            }

            public static class LeaderListBean {

                private String reserve1;
                private String remarks;
                private String name;
                private String pictureUrl;
                private String phoneNum;

                public String getReserve1() {
                    return reserve1;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getName() {
                    return name;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public String getPhoneNum() {
                    return phoneNum;
                }
            }
        }

        public static class OrganizationMsgBean {

            /**
             * PName starts with two capitals, so its getter is getPName.
             */
            private String PName;
            private String name;
            /**
             * size is a string held apart from list, not a count computed from it, so the two can
             * disagree.
             */
            private String size;
            private List<LeaderListBeanX> leaderList;
            private List<ListBean> list;

            public String getPName() {
                return PName;
            }

            public String getName() {
                return name;
            }

            public String getSize() {
                return size;
            }

            public List<LeaderListBeanX> getLeaderList() {
                return leaderList;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Extends LeaderListBean without additions, so organization leaders and committee
             * leaders have the same five fields and can be handled by one method that takes
             * LeaderListBean.
             */
            public static class LeaderListBeanX extends PartyCommitteeBean.LeaderListBean {
            }

            /**
             * Child entries carry only an id and a name.
             */
            public static class ListBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
