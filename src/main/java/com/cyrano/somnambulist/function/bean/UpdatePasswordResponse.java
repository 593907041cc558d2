/*
 * Password-change answer: result holds the inherited status_info and a change_password_status
 * object, whose int change_status reports the outcome.
 */
package com.cyrano.somnambulist.function.bean;

public class UpdatePasswordResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result extends BaseResult {

        private ChangePasswordStatusBean change_password_status;

        public ChangePasswordStatusBean getChange_password_status() {
            return change_password_status;
        }

        public static class ChangePasswordStatusBean {

            /**
             * Defaults to 0 when unset; the code here gives its values no meaning.
             */
            private int change_status;

            public int getChange_status() {
                return change_status;
            }
        }
    }
}
