package com.selvelio.dzkxt.lg.bean;

/**
 * Maps a reply of state and data.edition, whose packageNum, versionNumber, updateContent and
 * isForce are all Strings.
 */
public class UpdateVersionBean {

    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private EditionBean edition;

        public EditionBean getEdition() {
            return edition;
        }

        public static class EditionBean {

            private String packageNum;
            /**
             * Text, so comparing versions needs parsing, because a plain String comparison ranks
             * "10" below "9".
             */
            private String versionNumber;
            private String updateContent;
            /**
             * A String flag, so whether an update is forced depends on the exact text the source
             * sends.
             */
            private String isForce;

            public String getPackageNum() {
                return packageNum;
            }

            public String getVersionNumber() {
                return versionNumber;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public String getIsForce() {
                return isForce;
            }
        }
    }
}
