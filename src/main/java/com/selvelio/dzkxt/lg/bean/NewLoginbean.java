/*
 * Maps a reply of state, message and a DataBean of account Strings, with a nested ListMapBean
 * holding further profile Strings. All values are read through getters only, via getData() and for
 * the nested part getData().getListMap(), and each level is null when it was never filled.
 */
package com.selvelio.dzkxt.lg.bean;

public class NewLoginbean {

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

        private String memberNum;
        private String cardNo;
        private String uuid;
        /**
         * A String, not a boolean, so flag checks must compare text, and the accepted values are
         * decided by whatever fills the object, not here.
         */
        private String isSetPayPassword;
        private String pictureUrl;
        /**
         * Read-only here like every other value; storing or sending it happens outside this class.
         */
        private String token;
        private ListMapBean listMap;

        public String getMemberNum() {
            return memberNum;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getUuid() {
            return uuid;
        }

        public String getIsSetPayPassword() {
            return isSetPayPassword;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getToken() {
            return token;
        }

        public ListMapBean getListMap() {
            return listMap;
        }

        public static class ListMapBean {

            private String memberName;
            private String memberPhone;
            /**
             * isIdCardVerify, isAuthorization and auditStatus are also Strings, so status tests
             * compare text and must handle null.
             */
            private String isIdCardVerify;
            private String isAuthorization;
            /**
             * These snake_case names differ from the camelCase fields around them; keep them as
             * they are, since with no setters or constructor the field name is what ties each one
             * to its incoming value.
             */
            private String mealcard_authorization;
            private String is_bank_card;
            private String auditStatus;
            private String birthdayDate;
            private String facePictureUrl;

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getIsIdCardVerify() {
                return isIdCardVerify;
            }

            public String getIsAuthorization() {
                return isAuthorization;
            }

            public String getMealcard_authorization() {
                return mealcard_authorization;
            }

            public String getIs_bank_card() {
                return is_bank_card;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public String getBirthdayDate() {
                return birthdayDate;
            }

            public String getFacePictureUrl() {
                return facePictureUrl;
            }
        }
    }
}
