/*
 * Holds a reply with a state string, a message string and a data object that wraps a single
 * RedGetBean record. The nested RedGetBean adds no fields of its own: it extends
 * LookRedPackageBean.DataBean.RedGetBean and reads and writes that class's package-private fields
 * directly, so both types share one set of state. Each level implements Serializable, and toString
 * chains down through data to the record's own toString.
 */
package com.selvelio.dzkxt.lg.bean;

import java.io.Serializable;

public class GetRedResultBean implements Serializable{

    private String state;
    private String message;
    /**
     * Stays null until setData is called; toString then prints "data=null" and does not throw.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "GetRedResultBean{" +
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
     * Holds one redGet record. The matching DataBean in LookRedPackageBean holds a List of records
     * instead.
     */
    public static class DataBean implements Serializable{

        private RedGetBean redGet;

        public RedGetBean getRedGet() {
            return redGet;
        }

        public void setRedGet(RedGetBean redGet) {
            this.redGet = redGet;
        }

        /**
         * Every override here touches the inherited fields. This works only because the parent
         * declares them with no access modifier and both classes sit in the same package. If those
         * fields become private, every method in this class stops compiling.
         */
        public static class RedGetBean extends LookRedPackageBean.DataBean.RedGetBean implements Serializable{
            @Override
            public int getId() {
                return id;
            }

            @Override
            public void setId(int id) {
                this.id = id;
            }

            @Override
            public String getMemberId() {
                return memberId;
            }

            @Override
            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            @Override
            public int getRedPacketId() {
                return redPacketId;
            }

            @Override
            public void setRedPacketId(int redPacketId) {
                this.redPacketId = redPacketId;
            }

            @Override
            public int getRedMoney() {
                return redMoney;
            }

            @Override
            public void setRedMoney(int redMoney) {
                this.redMoney = redMoney;
            }

            @Override
            public String getRedContent() {
                return redContent;
            }

            @Override
            public void setRedContent(String redContent) {
                this.redContent = redContent;
            }

            @Override
            public int getRedState() {
                return redState;
            }

            @Override
            public void setRedState(int redState) {
                this.redState = redState;
            }

            /**
             * Declares a String return where the parent declares Object. Java allows this
             * covariant override because String is a subtype of Object, so callers holding this
             * subtype get a String without a cast.
             */
            @Override
            public String getDrawMemberId() {
                return drawMemberId;
            }

            @Override
            public void setDrawMemberId(String drawMemberId) {
                this.drawMemberId = drawMemberId;
            }

            @Override
            public String getRedDealMoney() {
                return redDealMoney;
            }

            @Override
            public void setRedDealMoney(String redDealMoney) {
                this.redDealMoney = redDealMoney;
            }

            /**
             * Matches the parent's output except that drawMemberId is wrapped in quotes here.
             * creatdate and updatedate are printed from the inherited fields even though this
             * class overrides no accessor for them.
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
                        ", drawMemberId='" + drawMemberId + '\'' +
                        ", creatdate='" + creatdate + '\'' +
                        ", updatedate=" + updatedate +
                        ", redDealMoney='" + redDealMoney + '\'' +
                        '}';
            }
        }
    }
}
