/*
 * Holds a flat record: f-prefixed member and record fields side by side with title, message and
 * state, with no nested data object. Only the accessors and toString act on these fields. toString
 * prints all fifteen and quotes the String ones.
 */
package com.selvelio.dzkxt.lg.bean;

public class PayBean {

    /**
     * An int here, whereas the field of the same name in PayTwoBean is typed Object.
     */
    private int fEndTime;
    private int fId;
    /**
     * Stored as an int, separately from the double fbalance. Nothing in this class keeps the two
     * values in step.
     */
    private int fMemberBalance;
    private String fMemberName;
    private int fMemberNumber;
    private String fRecordAdddate;
    /**
     * A long, so values beyond the int range are kept without overflow.
     */
    private long fRecordAddtime;
    private int fRecordStatus;
    private String fRecordUnion;
    private int fUserId;
    private String fUserName;
    private double fbalance;
    private String title;
    private String message;
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The accessor names capitalise the letter after the f prefix. For example, fEndTime is
     * exposed as getFEndTime and setFEndTime.
     */
    public int getFEndTime() {
        return fEndTime;
    }

    public void setFEndTime(int fEndTime) {
        this.fEndTime = fEndTime;
    }

    public int getFId() {
        return fId;
    }

    public void setFId(int fId) {
        this.fId = fId;
    }

    public int getFMemberBalance() {
        return fMemberBalance;
    }

    public void setFMemberBalance(int fMemberBalance) {
        this.fMemberBalance = fMemberBalance;
    }

    public String getFMemberName() {
        return fMemberName;
    }

    public void setFMemberName(String fMemberName) {
        this.fMemberName = fMemberName;
    }

    public int getFMemberNumber() {
        return fMemberNumber;
    }

    public void setFMemberNumber(int fMemberNumber) {
        this.fMemberNumber = fMemberNumber;
    }

    public String getFRecordAdddate() {
        return fRecordAdddate;
    }

    public void setFRecordAdddate(String fRecordAdddate) {
        this.fRecordAdddate = fRecordAdddate;
    }

    public long getFRecordAddtime() {
        return fRecordAddtime;
    }

    public void setFRecordAddtime(long fRecordAddtime) {
        this.fRecordAddtime = fRecordAddtime;
    }

    public int getFRecordStatus() {
        return fRecordStatus;
    }

    public void setFRecordStatus(int fRecordStatus) {
        this.fRecordStatus = fRecordStatus;
    }

    public String getFRecordUnion() {
        return fRecordUnion;
    }

    public void setFRecordUnion(String fRecordUnion) {
        this.fRecordUnion = fRecordUnion;
    }

    public int getFUserId() {
        return fUserId;
    }

    public void setFUserId(int fUserId) {
        this.fUserId = fUserId;
    }

    public String getFUserName() {
        return fUserName;
    }

    public void setFUserName(String fUserName) {
        this.fUserName = fUserName;
    }

    /**
     * Only the initial letter is capitalised here (getFbalance), which keeps this accessor
     * distinct from getFMemberBalance.
     */
    public double getFbalance() {
        return fbalance;
    }

    public void setFbalance(double fbalance) {
        this.fbalance = fbalance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "PayBean{" +
                "fEndTime=" + fEndTime +
                ", fId=" + fId +
                ", fMemberBalance=" + fMemberBalance +
                ", fMemberName='" + fMemberName + '\'' +
                ", fMemberNumber=" + fMemberNumber +
                ", fRecordAdddate='" + fRecordAdddate + '\'' +
                ", fRecordAddtime=" + fRecordAddtime +
                ", fRecordStatus=" + fRecordStatus +
                ", fRecordUnion='" + fRecordUnion + '\'' +
                ", fUserId=" + fUserId +
                ", fUserName='" + fUserName + '\'' +
                ", fbalance=" + fbalance +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
