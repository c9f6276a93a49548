package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data holds one memberInfo record plus three parent names. MemberInfoBean
 * carries thirteen String fields with getters only, reached through getData().getMemberInfo(), and
 * each step is null when that part was never filled.
 */
public class PersonDetailsBean {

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

        private MemberInfoBean memberInfo;
        /**
         * Three separate Strings, not a list, so a fourth level would need a new field and getter.
         */
        private String parentName3;
        private String parentName2;
        private String parentName;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public String getParentName3() {
            return parentName3;
        }

        public String getParentName2() {
            return parentName2;
        }

        public String getParentName() {
            return parentName;
        }

        public static class MemberInfoBean {

            private String id;
            /**
             * isCommunist and applyState are Strings, so tests on them compare text, and which
             * values they take is set by the data source.
             */
            private String isCommunist;
            private String applyState;
            private String sex;
            private String name;
            private String phoneNum;
            /**
             * birthDate and joinTime stay raw text; formatting them or working out an age must
             * parse them first and cope with null.
             */
            private String birthDate;
            private String joinTime;
            private String remarks;
            /**
             * reserve2 and reserve3 carry no fixed meaning in this class; read them only where the
             * caller knows what the source puts there.
             */
            private String reserve2;
            private String reserve3;
            private String honor;
            private String rank;

            public String getId() {
                return id;
            }

            public String getIsCommunist() {
                return isCommunist;
            }

            public String getApplyState() {
                return applyState;
            }

            public String getSex() {
                return sex;
            }

            public String getName() {
                return name;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public String getJoinTime() {
                return joinTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getReserve2() {
                return reserve2;
            }

            public String getReserve3() {
                return reserve3;
            }

            public String getHonor() {
                return honor;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
