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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean extends BaseResult {

        private UserAuthInfoBean user_auth_info;

        public UserAuthInfoBean getUser_auth_info() {
            return user_auth_info;
        }

        public void setUser_auth_info(UserAuthInfoBean user_auth_info) {
            this.user_auth_info = user_auth_info;
        }

        public static class UserAuthInfoBean implements Serializable {

            private String status;
            private String cancle_reason;
            private String real_name;
            private String mobile;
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

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCancle_reason() {
                return cancle_reason;
            }

            public void setCancle_reason(String cancle_reason) {
                this.cancle_reason = cancle_reason;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBirthprovince() {
                return birthprovince;
            }

            public void setBirthprovince(String birthprovince) {
                this.birthprovince = birthprovince;
            }

            public String getBirthcity() {
                return birthcity;
            }

            public void setBirthcity(String birthcity) {
                this.birthcity = birthcity;
            }

            public String getBirthzone() {
                return birthzone;
            }

            public void setBirthzone(String birthzone) {
                this.birthzone = birthzone;
            }

            public String getBirthstreet() {
                return birthstreet;
            }

            public void setBirthstreet(String birthstreet) {
                this.birthstreet = birthstreet;
            }

            public String getCorporation() {
                return corporation;
            }

            public void setCorporation(String corporation) {
                this.corporation = corporation;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }
        }
    }
}
