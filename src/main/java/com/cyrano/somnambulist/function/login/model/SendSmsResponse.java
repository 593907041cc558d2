/*
 * Gson model of the SMS code reply. The result carries the inherited status block plus
 * sms_send_info, which is matched by field name because no @SerializedName is used.
 */
package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.BaseResult;

/**
 * Answer of member.smscode.send; sms_send_info.is_register is 1 when the phone has an account.
 */
public class SendSmsResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends BaseResult {

        private SmsSendInfoBean sms_send_info;

        public SmsSendInfoBean getSms_send_info() {
            return sms_send_info;
        }

        public static class SmsSendInfoBean {

            /**
             * A missing key leaves this int at 0, which the password recovery flow treats as an
             * unregistered phone.
             */
            private int is_register;

            public int getIs_register() {
                return is_register;
            }
        }
    }
}
