/*
 * Holds a reply whose data carries one RedSendBean record and an rpMoney string. This RedSendBean
 * is a separate class from LookRedPackageBean.DataBean.RedSendBean: it has no redDealMoney or
 * sendFlag field, no toString, and does not implement Serializable. Only the accessors act on the
 * fields.
 */
package com.selvelio.dzkxt.lg.bean;

public class RedPackageBean {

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

        private RedSendBean redSend;
        /**
         * Kept as a String, so it must be parsed before it can be compared with the record's int
         * amounts.
         */
        private String rpMoney;

        public RedSendBean getRedSend() {
            return redSend;
        }

        public void setRedSend(RedSendBean redSend) {
            this.redSend = redSend;
        }

        public String getRpMoney() {
            return rpMoney;
        }

        public void setRpMoney(String rpMoney) {
            this.rpMoney = rpMoney;
        }

        /**
         * Shares the first ten field names with LookRedPackageBean's RedSendBean, but the two
         * classes are unrelated types and cannot be assigned to each other.
         */
        public static class RedSendBean {

            private int id;
            private String memberId;
            private int redAmount;
            private String redContent;
            private int redNumber;
            private int redState;
            private String creatDate;
            /**
             * Typed Object, so any assigned value is stored unchanged and must have its type
             * checked before use.
             */
            private Object updateDate;
            private int redTotalmoney;
            private int redTotalnum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public int getRedAmount() {
                return redAmount;
            }

            public void setRedAmount(int redAmount) {
                this.redAmount = redAmount;
            }

            public String getRedContent() {
                return redContent;
            }

            public void setRedContent(String redContent) {
                this.redContent = redContent;
            }

            public int getRedNumber() {
                return redNumber;
            }

            public void setRedNumber(int redNumber) {
                this.redNumber = redNumber;
            }

            public int getRedState() {
                return redState;
            }

            public void setRedState(int redState) {
                this.redState = redState;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public void setCreatDate(String creatDate) {
                this.creatDate = creatDate;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public int getRedTotalmoney() {
                return redTotalmoney;
            }

            public void setRedTotalmoney(int redTotalmoney) {
                this.redTotalmoney = redTotalmoney;
            }

            public int getRedTotalnum() {
                return redTotalnum;
            }

            public void setRedTotalnum(int redTotalnum) {
                this.redTotalnum = redTotalnum;
            }
        }
    }
}
