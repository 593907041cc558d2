/*
 * Records the selection state of one question: a question value, question and answer indexes, and
 * whether an answer has been chosen. It is Serializable, so it can pass through Java
 * serialization, for example inside a Bundle or Intent extra.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * function:每列问题选中情况
 */

public class AnswerSelectBean implements Serializable {

    /**
     * All three int fields default to 0. An unset bean therefore looks the same as question 0 with
     * answer 0.
     */
    private int question;
    private int questionNum;//问题标号
    private int AnswerNum;//回答标号
    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    /**
     * Starts false, so a fresh bean reports no selection until setAnswerSelect(true) is called.
     */
    private boolean IsAnswerSelect = false;

    public boolean isAnswerSelect() {
        return IsAnswerSelect;
    }

    public void setAnswerSelect(boolean answerSelect) {
        IsAnswerSelect = answerSelect;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getAnswerNum() {
        return AnswerNum;
    }

    public void setAnswerNum(int answerNum) {
        AnswerNum = answerNum;
    }
}
