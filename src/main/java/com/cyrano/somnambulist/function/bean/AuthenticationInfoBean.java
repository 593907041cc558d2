/*
 * JSON shape of the authentication answer: result holds the status_info inherited from BaseResult
 * and a user_auth_info record. The record carries the review status, the reason given on cancel,
 * the real name and mobile, a four-level birthplace, and the employer, department and job. Every
 * field is a String with only a getter, so the object is filled from the answer and read
 * afterwards.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Answer of specialmodule.user.Authentication.get; user_auth_info.status is "0", "1" or "2".
 */
public class AuthenticationInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends BaseResult {

        private UserAuthInfoBean user_auth_info;

        public UserAuthInfoBean getUser_auth_info() {
            return user_auth_info;
        }

        /**
         * Only this record is Serializable; the outer ResultBean and the answer class are not.
         */
        public static class UserAuthInfoBean implements Serializable {

            /**
             * Held as a String, so compare it with "1" and not with an int.
             */
            private String status;
            /**
             * The field name must equal the JSON key cancle_reason; a renamed field would stay
             * null.
             */
            private String cancle_reason;
            private String real_name;
            private String mobile;
            /**
             * Birthplace runs from coarse to fine: province, city, zone, street, each in a
             * separate string.
             */
            private String birthprovince;
            private String birthcity;
            private String birthzone;
            private String birthstreet;
            private String corporation;
            private String department;
            private String job_name;

            public String getStatus() {
                return status;
            }

            public String getCancle_reason() {
                return cancle_reason;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getBirthprovince() {
                return birthprovince;
            }

            public String getBirthcity() {
                return birthcity;
            }

            public String getBirthzone() {
                return birthzone;
            }

            public String getBirthstreet() {
                return birthstreet;
            }

            public String getCorporation() {
                return corporation;
            }

            public String getDepartment() {
                return department;
            }

            public String getJob_name() {
                return job_name;
            }
        }
    }
}
