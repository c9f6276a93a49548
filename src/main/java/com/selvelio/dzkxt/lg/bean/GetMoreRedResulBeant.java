/*
 * Holds a response envelope of state, message and a DataBean, with every class in the tree
 * declared java.io.Serializable. DataBean pairs one RedSendBean with a list of RedGetBean entries
 * and also extends LookRedPackageBean.DataBean.RedGetBean, inheriting that class's members. No
 * method computes anything: the toString overrides print fields, and every other method gets or
 * sets a single field.
 */
package com.selvelio.dzkxt.lg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize with
 * InvalidClassException, and the same holds for each nested class.
 */
public class GetMoreRedResulBeant implements Serializable {

    private String state;
    private String message;
    private DataBean data;

    /**
     * Concatenates the three fields; data prints through DataBean.toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "GetMoreRedResulBeant{" +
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
     * Inside this class the simple name RedGetBean means the nested class declared below, not the
     * superclass with the same simple name, so the redGet list and its accessors use
     * GetMoreRedResulBeant.DataBean.RedGetBean.
     */
    public static class DataBean extends LookRedPackageBean.DataBean.RedGetBean implements Serializable {
        /**
         * Prints only redSend and redGet; fields inherited from the superclass are left out of
         * this text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "redSend=" + redSend +
                    ", redGet=" + redGet +
                    '}';
        }

        /**
         * Null until set, in which case toString prints redSend=null.
         */
        private RedSendBean redSend;
        /**
         * Serializing this bean also serializes the list object and its elements, so the List
         * implementation stored here must be Serializable too; ArrayList is.
         */
        private List<RedGetBean> redGet;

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
         * Plain holder with only the implicit constructor, whose fields are read and written
         * solely through the accessors below.
         */
        public static class RedSendBean implements Serializable {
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

            /**
             * The int fields read back as 0 when never set, so 0 cannot be told apart from a
             * missing value.
             */
            private int id;
            private String memberId;
            private int redAmount;
            private String redContent;
            private int redNumber;
            private int redState;
            private String creatDate;
            /**
             * Typed as Object, so it holds whatever value was stored; Java serialization of the
             * bean throws NotSerializableException if that value's class is not Serializable.
             */
            private Object updateDate;
            private int redTotalmoney;
            private int redTotalnum;
            /**
             * A String while redAmount, redTotalmoney and redTotalnum are ints; any arithmetic
             * with it needs parsing first.
             */
            private String redDealMoney;
            private int sendFlag;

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
         * Element type of redGet; like RedSendBean it only stores and returns fields, with ints
         * defaulting to 0 and objects to null.
         */
        public static class RedGetBean implements Serializable {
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

            private int id;
            private String memberId;
            private int redPacketId;
            private int redMoney;
            private String redContent;
            private int redState;
            /**
             * Both Object fields here serialize only when the stored value is itself Serializable,
             * as with updateDate in RedSendBean.
             */
            private Object drawMemberId;
            /**
             * Spelled creatdate here but creatDate in RedSendBean; code or mappings keyed on field
             * names must use each spelling as it stands.
             */
            private String creatdate;
            private Object updatedate;
            /**
             * A String while redMoney is an int; this class does not keep the two in step.
             */
            private String redDealMoney;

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

            public Object getDrawMemberId() {
                return drawMemberId;
            }

            public void setDrawMemberId(Object drawMemberId) {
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
