package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps a reply whose Data holds isSupplement plus two lists: listMap entries with userId, userName
 * and balanceExchange, and listMap2 entries with a single balance. The lists are independent, so
 * index i in one says nothing about index i in the other.
 */
public class ShopMoneyBean {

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

        private String isSupplement;
        private List<ListMap> listMap;
        private List<ListMap2> listMap2;

        public String getIsSupplement() {
            return isSupplement;
        }

        /**
         * The only setter in this bean, so a caller can overwrite isSupplement after the object is
         * filled; everything else is read-only.
         */
        public void setIsSupplement(String isSupplement) {
            this.isSupplement = isSupplement;
        }

        public List<ListMap> getListMap() {
            return listMap;
        }

        public List<ListMap2> getListMap2() {
            return listMap2;
        }

        public static class ListMap {

            private String userId;
            private String userName;
            private String balanceExchange;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getBalanceExchange() {
                return balanceExchange;
            }
        }

        public static class ListMap2 {

            private String balance;

            public String getBalance() {
                return balance;
            }
        }
    }
}
