/*
 * Holds a reply with state and message strings and a data object wrapping one
 * FixedConsumerDetailsBean record. The record uses the f-prefixed field names of PayBean and adds
 * an isInvalid string. No class here overrides toString or implements Serializable, so printing an
 * instance shows only the default class name and hash.
 */
package com.selvelio.dzkxt.lg.bean;

public class PayTwoBean {

    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private FixedConsumerDetailsBean fixedConsumerDetails;

        public FixedConsumerDetailsBean getFixedConsumerDetails() {
            return fixedConsumerDetails;
        }

        public void setFixedConsumerDetails(FixedConsumerDetailsBean fixedConsumerDetails) {
            this.fixedConsumerDetails = fixedConsumerDetails;
        }

        public static class FixedConsumerDetailsBean {

            private int fId;
            private int fUserId;
            private String fUserName;
            private int fMemberNumber;
            private String fMemberName;
            /**
             * A double, which matches ConsumerDetailsBean.memberBalance rather than PayBean's int
             * fMemberBalance.
             */
            private double fMemberBalance;
            private long fRecordAddtime;
            private String fRecordAdddate;
            private String fRecordUnion;
            private int fRecordStatus;
            /**
             * Typed Object, unlike PayBean's int fEndTime, so callers must check its runtime type
             * before casting.
             */
            private Object fEndTime;
            /**
             * Kept as a String, not a boolean, so callers must compare its text themselves. The
             * accessor is getIsInvalid rather than an is-prefixed boolean getter.
             */
            private String isInvalid;

            public String getIsInvalid() {
                return isInvalid;
            }

            public void setIsInvalid(String isInvalid) {
                this.isInvalid = isInvalid;
            }

            public int getFId() {
                return fId;
            }

            public void setFId(int fId) {
                this.fId = fId;
            }

            public int getFUserId() {
                return fUserId;
            }

            public void setFUserId(int fUserId) {
                this.fUserId = fUserId;
            }

            public String getFUserName() {
                return fUserName;
            }

            public void setFUserName(String fUserName) {
                this.fUserName = fUserName;
            }

            public int getFMemberNumber() {
                return fMemberNumber;
            }

            public void setFMemberNumber(int fMemberNumber) {
                this.fMemberNumber = fMemberNumber;
            }

            public String getFMemberName() {
                return fMemberName;
            }

            public void setFMemberName(String fMemberName) {
                this.fMemberName = fMemberName;
            }

            public double getFMemberBalance() {
                return fMemberBalance;
            }

            public void setFMemberBalance(double fMemberBalance) {
                this.fMemberBalance = fMemberBalance;
            }

            public long getFRecordAddtime() {
                return fRecordAddtime;
            }

            public void setFRecordAddtime(long fRecordAddtime) {
                this.fRecordAddtime = fRecordAddtime;
            }

            public String getFRecordAdddate() {
                return fRecordAdddate;
            }

            public void setFRecordAdddate(String fRecordAdddate) {
                this.fRecordAdddate = fRecordAdddate;
            }

            public String getFRecordUnion() {
                return fRecordUnion;
            }

            public void setFRecordUnion(String fRecordUnion) {
                this.fRecordUnion = fRecordUnion;
            }

            public int getFRecordStatus() {
                return fRecordStatus;
            }

            public void setFRecordStatus(int fRecordStatus) {
                this.fRecordStatus = fRecordStatus;
            }

            public Object getFEndTime() {
                return fEndTime;
            }

            public void setFEndTime(Object fEndTime) {
                this.fEndTime = fEndTime;
            }
        }
    }


}
