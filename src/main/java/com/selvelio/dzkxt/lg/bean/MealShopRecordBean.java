package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose data holds hcConsumeExchangeDetailsByCardNo, a list of records with balance,
 * memberBalance, userName and recordAddDate. Amounts and dates stay Strings, so any arithmetic or
 * date ordering needs parsing by the caller, which must also cope with null or malformed text.
 */
public class MealShopRecordBean {

    private String state;
    private String message;
    private Data data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<HcConsumeExchangeDetailsByCardNo> hcConsumeExchangeDetailsByCardNo;

        public List<HcConsumeExchangeDetailsByCardNo> getHcConsumeExchangeDetailsByCardNo() {
            return hcConsumeExchangeDetailsByCardNo;
        }

        /**
         * The nested class and the list field share one name, and each element of that list is one
         * instance of this class.
         */
        public static class HcConsumeExchangeDetailsByCardNo {

            private String balance;
            private String memberBalance;
            private String userName;
            private String recordAddDate;

            public String getBalance() {
                return balance;
            }

            public String getMemberBalance() {
                return memberBalance;
            }

            public String getUserName() {
                return userName;
            }

            public String getRecordAddDate() {
                return recordAddDate;
            }
        }
    }
}
