/*
 * Holds a reply whose data gives a personal id, a card number and a meal card authorization value,
 * all strings.
 */
package com.selvelio.dzkxt.lg.bean;

public class FoodAuthBean {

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

        private String personalID;
        private String cardNo;
        /**
         * The snake_case name mealcard_authorization differs from the camelCase fields beside it,
         * and its getter keeps the underscore.
         */
        private String mealcard_authorization;

        public String getPersonalID() {
            return personalID;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getMealcard_authorization() {
            return mealcard_authorization;
        }
    }
}
