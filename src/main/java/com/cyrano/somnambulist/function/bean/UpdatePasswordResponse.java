package com.cyrano.somnambulist.function.bean;

public class UpdatePasswordResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result extends BaseResult {

        private ChangePasswordStatusBean change_password_status;

        public ChangePasswordStatusBean getChange_password_status() {
            return change_password_status;
        }

        public void setChange_password_status(ChangePasswordStatusBean change_password_status) {
            this.change_password_status = change_password_status;
        }

        public static class ChangePasswordStatusBean {

            private int change_status;
            private String token;

            public int getChange_status() {
                return change_status;
            }

            public void setChange_status(int change_status) {
                this.change_status = change_status;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
