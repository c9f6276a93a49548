package com.selvelio.dzkxt.lg.bean;

/**
 * Maps a reply of state, message and data with washinPosition, washinNumber and washinName, all
 * read-only Strings. washinNumber is text, so leading zeros or letters survive exactly as sent.
 */
public class WashMachineBean {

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

        private String washinPosition;
        private String washinNumber;
        private String washinName;

        public String getWashinPosition() {
            return washinPosition;
        }

        public String getWashinNumber() {
            return washinNumber;
        }

        public String getWashinName() {
            return washinName;
        }
    }
}
