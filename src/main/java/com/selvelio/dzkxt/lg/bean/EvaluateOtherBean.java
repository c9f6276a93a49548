/*
 * Describes one evaluation and is built in code. Most fields are write-only, with getters only for
 * toMemberPhone and commentType, so it is filled through setters, and its other values can be read
 * back only by reflection.
 */
package com.selvelio.dzkxt.lg.bean;

public class EvaluateOtherBean {

    /**
     * Note the lowercase m in tomemberId against the capital in toMemberPhone. Renaming either
     * changes its field name for any reflective reader.
     */
    private String memberId;
    private String tomemberId;
    private String toMemberPhone;
    /**
     * reserve1 and reserve2 are set like the other fields; nothing here reads them back.
     */
    private String reserve1;
    private String evaluatorType;
    private String commentType;
    private String personalSummaryUrl;
    private String createDate;
    private String updateDate;
    private String reserve2;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTomemberId(String tomemberId) {
        this.tomemberId = tomemberId;
    }

    public String getToMemberPhone() {
        return toMemberPhone;
    }

    public void setToMemberPhone(String toMemberPhone) {
        this.toMemberPhone = toMemberPhone;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setEvaluatorType(String evaluatorType) {
        this.evaluatorType = evaluatorType;
    }

    /**
     * commentType has both a getter and a setter, so it can be checked after it is set.
     */
    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setPersonalSummaryUrl(String personalSummaryUrl) {
        this.personalSummaryUrl = personalSummaryUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }
}
