/*
 * Serializable holder for a current question and answer and a new question and answer, kept as
 * four private strings with getters and setters. Nothing here compares the pairs or checks them
 * for null or empty text.
 */
package com.hs.smart.bean.response.nvr;

import java.io.Serializable;

/**
 * 密码保护问题 bean
 */

public class NVRQuestionBean implements Serializable {

    private String currentProblem;
    private String currentAnswer;
    /**
     * Setting the new pair leaves the current pair unchanged; the two are independent fields.
     */
    private String newProblem;
    private String newAnswer;

    public String getCurrentProblem() {
        return currentProblem;
    }

    public void setCurrentProblem(String currentProblem) {
        this.currentProblem = currentProblem;
    }

    public String getCurrentAnswer() {
        return currentAnswer;
    }

    public void setCurrentAnswer(String currentAnswer) {
        this.currentAnswer = currentAnswer;
    }

    public String getNewProblem() {
        return newProblem;
    }

    public void setNewProblem(String newProblem) {
        this.newProblem = newProblem;
    }

    public String getNewAnswer() {
        return newAnswer;
    }

    public void setNewAnswer(String newAnswer) {
        this.newAnswer = newAnswer;
    }



}
