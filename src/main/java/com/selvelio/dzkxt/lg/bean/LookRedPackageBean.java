/*
 * Holds a reply whose data carries one RedSendBean record plus a List of RedGetBean records.
 * RedGetBean here is the base class that GetRedResultBean.DataBean.RedGetBean extends, so its
 * field names and access levels are shared with that subclass. Every class implements
 * Serializable. toString descends from the envelope through data into redSend and each element of
 * redGet.
 */
package com.selvelio.dzkxt.lg.bean;

import java.io.Serializable;
import java.util.List;

public class LookRedPackageBean implements Serializable{

    private String state;
    private String message;
    private DataBean data;

    @Override
    public String toString() {
        return "LookRedPackageBean{" +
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

    /**
     * The extra space in "implements  Serializable" has no effect.
     */
    public static class DataBean implements  Serializable{

        private RedSendBean redSend;
        /**
         * Null until set. An empty list and a null list are separate states that callers must both
         * handle.
         */
        private List<RedGetBean> redGet;

        /**
         * redGet is printed through List.toString, which calls each element's RedGetBean.toString.
         * A null list prints as "null".
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "redSend=" + redSend +
                    ", redGet=" + redGet +
                    '}';
        }

        public RedSendBean getRedSend() {
            return redSend;
        }

        public void setRedSend(RedSendBean redSend) {
            this.redSend = redSend;
        }

        public List<RedGetBean> getRedGet() {
            return redGet;
        }

        public void setRedGet(List<RedGetBean> redGet) {
            this.redGet = redGet;
        }

        /**
         * The amount and count fields (redAmount, redNumber, redTotalmoney, redTotalnum) are ints,
         * while redDealMoney is a String and must be parsed before it can be used in arithmetic
         * with them.
         */
        public static class RedSendBean implements Serializable{

            private int id;
            private String memberId;
            private int redAmount;
            private String redContent;
            private int redNumber;
            private int redState;
            /**
             * Spelled creatDate with a capital D. The RedGetBean field below is creatdate in lower
             * case, so the two records do not share a key name.
             */
            private String creatDate;
            /**
             * Typed Object, so whatever is assigned is stored unchanged. A caller must check the
             * runtime type before casting it.
             */
            private Object updateDate;
            private int redTotalmoney;
            private int redTotalnum;
            private String redDealMoney;
            /**
             * An int whose meaning is not checked anywhere in this class. Any value set is
             * returned as is.
             */
            private int sendFlag;

            @Override
            public String toString() {
                return "RedSendBean{" +
                        "id=" + id +
                        ", memberId='" + memberId + '\'' +
                        ", redAmount=" + redAmount +
                        ", redContent='" + redContent + '\'' +
                        ", redNumber=" + redNumber +
                        ", redState=" + redState +
                        ", creatDate='" + creatDate + '\'' +
                        ", updateDate=" + updateDate +
                        ", redTotalmoney=" + redTotalmoney +
                        ", redTotalnum=" + redTotalnum +
                        ", redDealMoney='" + redDealMoney + '\'' +
                        ", sendFlag=" + sendFlag +
                        '}';
            }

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

            public String getRedDealMoney() {
                return redDealMoney;
            }

            public void setRedDealMoney(String redDealMoney) {
                this.redDealMoney = redDealMoney;
            }

            public int getSendFlag() {
                return sendFlag;
            }

            public void setSendFlag(int sendFlag) {
                this.sendFlag = sendFlag;
            }
        }

        /**
         * The fields have no access modifier on purpose. GetRedResultBean.DataBean.RedGetBean, in
         * the same package, reads and writes them directly, so making them private or moving
         * either class to another package breaks that subclass.
         */
        public static class RedGetBean implements Serializable{
            int id;
            String memberId;
            int redPacketId;
            int redMoney;
            String redContent;
            int redState;
            String drawMemberId;
            String creatdate;
            /**
             * Typed Object like updateDate in RedSendBean, so its runtime type must be checked
             * before use.
             */
            Object updatedate;
            String redDealMoney;

            /**
             * Prints drawMemberId without quotes. The subclass override quotes it, so the two
             * outputs differ for the same data.
             */
            @Override
            public String toString() {
                return "RedGetBean{" +
                        "id=" + id +
                        ", memberId='" + memberId + '\'' +
                        ", redPacketId=" + redPacketId +
                        ", redMoney=" + redMoney +
                        ", redContent='" + redContent + '\'' +
                        ", redState=" + redState +
                        ", drawMemberId=" + drawMemberId +
                        ", creatdate='" + creatdate + '\'' +
                        ", updatedate=" + updatedate +
                        ", redDealMoney='" + redDealMoney + '\'' +
                        '}';
            }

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

            public int getRedPacketId() {
                return redPacketId;
            }

            public void setRedPacketId(int redPacketId) {
                this.redPacketId = redPacketId;
            }

            public int getRedMoney() {
                return redMoney;
            }

            public void setRedMoney(int redMoney) {
                this.redMoney = redMoney;
            }

            public String getRedContent() {
                return redContent;
            }

            public void setRedContent(String redContent) {
                this.redContent = redContent;
            }

            public int getRedState() {
                return redState;
            }

            public void setRedState(int redState) {
                this.redState = redState;
            }

            /**
             * Returns Object even though the field and the setter are String. The subclass narrows
             * this to String, so any change to this return type must stay a supertype of String or
             * that override will no longer compile.
             */
            public Object getDrawMemberId() {
                return drawMemberId;
            }

            public void setDrawMemberId(String drawMemberId) {
                this.drawMemberId = drawMemberId;
            }

            public String getCreatdate() {
                return creatdate;
            }

            public void setCreatdate(String creatdate) {
                this.creatdate = creatdate;
            }

            public Object getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(Object updatedate) {
                this.updatedate = updatedate;
            }

            public String getRedDealMoney() {
                return redDealMoney;
            }

            public void setRedDealMoney(String redDealMoney) {
                this.redDealMoney = redDealMoney;
            }
        }
    }
}
