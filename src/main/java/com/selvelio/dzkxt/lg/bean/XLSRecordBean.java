package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Maps one page of records: data gives totalPage and vendingCabinetConsumeRecordsList, each entry
 * holding userName, recordAddDate, memberBalance and balance as Strings.
 */
public class XLSRecordBean {

    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String, so a paging loop must parse it, e.g. "3" to 3, before comparing it with the
         * page index, and must decide what null means.
         */
        private String totalPage;
        private List<VendingCabinetConsumeRecordsListBean> vendingCabinetConsumeRecordsList;

        public String getTotalPage() {
            return totalPage;
        }

        public List<VendingCabinetConsumeRecordsListBean> getVendingCabinetConsumeRecordsList() {
            return vendingCabinetConsumeRecordsList;
        }

        public static class VendingCabinetConsumeRecordsListBean {

            private String userName;
            private String recordAddDate;
            /**
             * memberBalance and balance are separate values per record, and this class does not
             * relate them.
             */
            private String memberBalance;
            private String balance;

            public String getUserName() {
                return userName;
            }

            public String getRecordAddDate() {
                return recordAddDate;
            }

            public String getMemberBalance() {
                return memberBalance;
            }

            public String getBalance() {
                return balance;
            }
        }
    }
}
