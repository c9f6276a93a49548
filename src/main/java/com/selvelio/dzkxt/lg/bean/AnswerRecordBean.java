/*
 * Unlike the reply beans, every field here has a public setter, so instances can be built and
 * changed in code as well as read.
 */
package com.selvelio.dzkxt.lg.bean;

public class AnswerRecordBean {

    private String answer;
    private String answerAnalysis;
    private String answerJudge;
    /**
     * options is one string, not a list; this class does not split it into separate choices.
     */
    private String options;
    private String title;
    private String type;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerAnalysis() {
        return answerAnalysis;
    }

    public void setAnswerAnalysis(String answerAnalysis) {
        this.answerAnalysis = answerAnalysis;
    }

    public String getAnswerJudge() {
        return answerJudge;
    }

    public void setAnswerJudge(String answerJudge) {
        this.answerJudge = answerJudge;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
