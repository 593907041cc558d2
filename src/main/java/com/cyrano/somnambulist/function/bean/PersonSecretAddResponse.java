/*
 * Answer with its own status block instead of BaseResult. result holds status_info, which
 * SerializedName maps onto the Java names statusInfo, statusCode and statusMessage, and a separate
 * status string.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

public class PersonSecretAddResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfoBean statusInfo;
        private String status;

        public StatusInfoBean getStatusInfo() {
            return statusInfo;
        }

        public String getStatus() {
            return status;
        }

        public static class StatusInfoBean {

            @SerializedName("status_code")
            private String statusCode;
            @SerializedName("status_message")
            private String statusMessage;

            public String getStatusCode() {
                return statusCode;
            }

            public String getStatusMessage() {
                return statusMessage;
            }
        }
    }
}
