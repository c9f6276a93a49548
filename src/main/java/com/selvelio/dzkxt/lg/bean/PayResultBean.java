/*
 * Holds a reply with state and message strings and a data object wrapping one ConsumerDetailsBean
 * record. The record carries the same kinds of member and record fields as PayBean, but without
 * the f prefix. Each level overrides toString, so printing the envelope prints the full nested
 * record. Nothing here implements Serializable.
 */
package com.selvelio.dzkxt.lg.bean;

public class PayResultBean {

    private String state;
    private String message;
    private DataBean data;

    @Override
    public String toString() {
        return "PayResultBean{" +
                "state='" + state + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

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

        /**
         * Null until setConsumerDetails is called. DataBean.toString then prints
         * "consumerDetails=null".
         */
        private ConsumerDetailsBean consumerDetails;

        public ConsumerDetailsBean getConsumerDetails() {
            return consumerDetails;
        }

        public void setConsumerDetails(ConsumerDetailsBean consumerDetails) {
            this.consumerDetails = consumerDetails;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "consumerDetails=" + consumerDetails +
                    '}';
        }

        public static class ConsumerDetailsBean {

            /**
             * The same record shape as PayBean's fields with the f prefix dropped. Here
             * memberBalance is a double, where PayBean's fMemberBalance is an int.
             */
            private int id;
            private int userId;
            private String userName;
            private int memberNumber;
            private String memberName;
            private double memberBalance;
            /**
             * A long, so large values such as millisecond-scale counts fit without overflow.
             */
            private long recordAddTime;
            private String recordAddDate;
            private String recordUnion;
            private int recordStatus;
            /**
             * Typed Object, so any value is stored unchanged and must have its type checked before
             * a cast.
             */
            private Object endTime;

            /**
             * String fields are quoted and null fields print as the text null. endTime is printed
             * through its own toString.
             */
            @Override
            public String toString() {
                return "ConsumerDetailsBean{" +
                        "id=" + id +
                        ", userId=" + userId +
                        ", userName='" + userName + '\'' +
                        ", memberNumber=" + memberNumber +
                        ", memberName='" + memberName + '\'' +
                        ", memberBalance=" + memberBalance +
                        ", recordAddTime=" + recordAddTime +
                        ", recordAddDate='" + recordAddDate + '\'' +
                        ", recordUnion='" + recordUnion + '\'' +
                        ", recordStatus=" + recordStatus +
                        ", endTime=" + endTime +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getMemberNumber() {
                return memberNumber;
            }

            public void setMemberNumber(int memberNumber) {
                this.memberNumber = memberNumber;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public double getMemberBalance() {
                return memberBalance;
            }

            public void setMemberBalance(double memberBalance) {
                this.memberBalance = memberBalance;
            }

            public long getRecordAddTime() {
                return recordAddTime;
            }

            public void setRecordAddTime(long recordAddTime) {
                this.recordAddTime = recordAddTime;
            }

            public String getRecordAddDate() {
                return recordAddDate;
            }

            public void setRecordAddDate(String recordAddDate) {
                this.recordAddDate = recordAddDate;
            }

            public String getRecordUnion() {
                return recordUnion;
            }

            public void setRecordUnion(String recordUnion) {
                this.recordUnion = recordUnion;
            }

            public int getRecordStatus() {
                return recordStatus;
            }

            public void setRecordStatus(int recordStatus) {
                this.recordStatus = recordStatus;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }
        }
    }
}
