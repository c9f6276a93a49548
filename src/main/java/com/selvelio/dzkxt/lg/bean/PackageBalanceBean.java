/*
 * Maps a reply carrying only data, with moneyPackage and presentedMoney as Strings; there is no
 * state or message here.
 */
package com.selvelio.dzkxt.lg.bean;

public class PackageBalanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String moneyPackage;
        private String presentedMoney;

        public String getMoneyPackage() {
            return moneyPackage;
        }

        public String getPresentedMoney() {
            return presentedMoney;
        }
    }
}
