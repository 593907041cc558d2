/*
 * Maps a password-change response for Gson. @SerializedName binds the JSON key
 * change_password_status to a nested bean, which in turn binds token and change_status.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

public class PersonChangePasswordResult extends BaseResult {

    /**
     * If the key is missing from the JSON, Gson leaves this field null, so
     * getChangePasswordStatus() can return null.
     */
    @SerializedName("change_password_status")
    private ChangePasswordStatusBean changePasswordStatus;

    public ChangePasswordStatusBean getChangePasswordStatus() {
        return changePasswordStatus;
    }

    public void setChangePasswordStatus(ChangePasswordStatusBean changePasswordStatus) {
        this.changePasswordStatus = changePasswordStatus;
    }

    public static class ChangePasswordStatusBean {

        @SerializedName("token")
        private String token;
        /**
         * An int, so a missing change_status key leaves 0. A missing key cannot be told apart from
         * an explicit 0.
         */
        @SerializedName("change_status")
        private int changeStatus;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }
    }
}
