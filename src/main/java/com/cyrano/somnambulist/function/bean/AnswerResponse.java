/*
 * Wraps a response whose single result holds activity info, a list of AnswerBean questions and a
 * status object. Every member is a plain getter or setter; nothing is computed or checked here.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class AnswerResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Nothing in this class fills its fields, so each stays null until its setter runs or an
     * outside step populates it. Callers should null-check getQuestion_list() before iterating.
     */
    public static class Result {

        private AnswerActivityInfoBean activity_info;
        private List<AnswerBean> question_list;
        private StatusInfo status_info;

        public AnswerActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(AnswerActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference also
         * change this Result.
         */
        public List<AnswerBean> getQuestion_list() {
            return question_list;
        }

        public void setQuestion_list(List<AnswerBean> question_list) {
            this.question_list = question_list;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

    }
}
