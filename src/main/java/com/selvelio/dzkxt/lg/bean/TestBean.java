package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Fields fall into two groups: id, answerTime, testPaperScores and question are read through
 * getters, points has both a getter and a setter, and rightNum through reserve1 have setters only,
 * so their values leave the object only through reflection such as serialization. Each
 * QuestionBean keeps its own answer beside answerJudge, the one question field with a setter.
 */
public class TestBean {

    private String id;
    private String answerTime;
    private String points;
    private String testPaperScores;
    private List<QuestionBean> question;
    /**
     * All counts, rates and times are Strings, so the caller formats numbers itself, e.g.
     * setRightNum(String.valueOf(8)) for a count of 8.
     */
    private String rightNum;
    private String wrongNum;
    private String memberId;
    private String correctRate;
    private String spendTime;
    private String testScores;
    private String answerRecord;
    private String reserve1;

    public String getId() {
        return id;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getPoints() {
        return points;
    }

    /**
     * The only paper field with both a getter and a setter, so it can be replaced before the
     * object is passed on.
     */
    public void setPoints(String points) {
        this.points = points;
    }

    public String getTestPaperScores() {
        return testPaperScores;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public void setWrongNum(String wrongNum) {
        this.wrongNum = wrongNum;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public void setTestScores(String testScores) {
        this.testScores = testScores;
    }

    public void setAnswerRecord(String answerRecord) {
        this.answerRecord = answerRecord;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public static class QuestionBean {

        private String id;
        private String type;
        private String title;
        /**
         * One String for all choices; splitting it into separate options is up to the caller.
         */
        private String options;
        private String answer;
        // 无人读取，但答题记录 answerRecord 由本类序列化而成，答案解析要随之带回
        private String answerAnalysis;
        private String answerJudge;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswerJudge() {
            return answerJudge;
        }

        /**
         * getQuestion returns the field's own list, so setting answerJudge on an element changes
         * the question held by this TestBean too.
         */
        public void setAnswerJudge(String answerJudge) {
            this.answerJudge = answerJudge;
        }
    }
}
