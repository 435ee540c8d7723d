/*
 * Plain mutable holder for one answer to a question: the answer value and text, a coachee id, an
 * event key, question and thread ids, and a score kept as a string. Unlike the other models here,
 * it has no JSON name mappings. The int ids stay 0 and the strings null until set.
 */
package com.belrarix.mrep.deserialize;

public class CampChoices {
    private String answer, answerText;
    private String coacheeId, eventKey;
    private int questionId, threadId;
    private String score;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getCoacheeId() {
        return coacheeId;
    }

    public String getEventKey() {
        return eventKey;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getScore() {
        return score;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setCoacheeId(String coacheeId) {
        this.coacheeId = coacheeId;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }
}
