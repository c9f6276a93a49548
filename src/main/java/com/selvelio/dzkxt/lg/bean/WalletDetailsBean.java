/*
 * Plain data holder mirroring a nested server reply: a status string and a message at the top, and
 * a data object carrying a list of transaction records. Each level is filled and read only through
 * its getters and setters, with no checks or conversions, so fields that are never set stay null,
 * 0 or 0.0.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class WalletDetailsBean {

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
        /**
         * Stays null until setConsumerDetails is called, so callers that iterate it must handle
         * null; an empty list is kept exactly as given.
         */
        private List<ConsumerDetailsBean> consumerDetails;

        public List<ConsumerDetailsBean> getConsumerDetails() {
            return consumerDetails;
        }

        public void setConsumerDetails(List<ConsumerDetailsBean> consumerDetails) {
            this.consumerDetails = consumerDetails;
        }

        public static class ConsumerDetailsBean {

            /**
             * The amount is held as a binary double, so sums of several amounts may not come out
             * as exact decimal values; the date is kept as an unparsed string.
             */
            private double tranAmount;
            private String inphone;
            private String creatDate;
            private String outphone;
            private int tranType;

            public double getTranAmount() {
                return tranAmount;
            }

            public void setTranAmount(double tranAmount) {
                this.tranAmount = tranAmount;
            }

            public String getInphone() {
                return inphone;
            }

            public void setInphone(String inphone) {
                this.inphone = inphone;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public void setCreatDate(String creatDate) {
                this.creatDate = creatDate;
            }

            public String getOutphone() {
                return outphone;
            }

            public void setOutphone(String outphone) {
                this.outphone = outphone;
            }

            public int getTranType() {
                return tranType;
            }

            public void setTranType(int tranType) {
                this.tranType = tranType;
            }
        }
    }
}
