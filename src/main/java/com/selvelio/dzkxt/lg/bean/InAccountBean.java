/*
 * Holds a reply with state and message strings and a data object carrying a list of ListMapBean
 * rows. Each row keeps every value, including amounts, balances, dates and times, as a String. No
 * class here overrides toString or implements Serializable, so printing an instance shows only the
 * default class name and hash.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

public class InAccountBean {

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
         * Null until setListMap is called, so a caller that loops over getListMap() must handle
         * null as well as an empty list.
         */
        private List<ListMapBean> listMap;

        public List<ListMapBean> getListMap() {
            return listMap;
        }

        public void setListMap(List<ListMapBean> listMap) {
            this.listMap = listMap;
        }

        /**
         * All ten fields are Strings, so Amount and Balance arrive as text and must be parsed
         * before any arithmetic. The date and time values are also paired only as separate
         * strings, for example ConsumeDate with ConsumeTime.
         */
        public static class ListMapBean {

            /**
             * The fields keep capitalised names, while the accessors use the usual get and set
             * prefixes. Anything that binds by field name sees keys such as Amount, not amount.
             */
            private String Amount;
            private String ConsumeDate;
            private String ConsumeType;
            private String CollectDate;
            private String SNo;
            private String CollectTime;
            private String WicketNo;
            private String ComNo;
            private String Balance;
            private String ConsumeTime;

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public String getConsumeDate() {
                return ConsumeDate;
            }

            public void setConsumeDate(String ConsumeDate) {
                this.ConsumeDate = ConsumeDate;
            }

            public String getConsumeType() {
                return ConsumeType;
            }

            public void setConsumeType(String ConsumeType) {
                this.ConsumeType = ConsumeType;
            }

            public String getCollectDate() {
                return CollectDate;
            }

            public void setCollectDate(String CollectDate) {
                this.CollectDate = CollectDate;
            }

            public String getSNo() {
                return SNo;
            }

            public void setSNo(String SNo) {
                this.SNo = SNo;
            }

            public String getCollectTime() {
                return CollectTime;
            }

            public void setCollectTime(String CollectTime) {
                this.CollectTime = CollectTime;
            }

            public String getWicketNo() {
                return WicketNo;
            }

            public void setWicketNo(String WicketNo) {
                this.WicketNo = WicketNo;
            }

            public String getComNo() {
                return ComNo;
            }

            public void setComNo(String ComNo) {
                this.ComNo = ComNo;
            }

            public String getBalance() {
                return Balance;
            }

            public void setBalance(String Balance) {
                this.Balance = Balance;
            }

            public String getConsumeTime() {
                return ConsumeTime;
            }

            public void setConsumeTime(String ConsumeTime) {
                this.ConsumeTime = ConsumeTime;
            }
        }
    }
}
