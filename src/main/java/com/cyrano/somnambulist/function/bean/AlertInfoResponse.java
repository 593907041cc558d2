/*
 * Server answer shaped as {"result": {"status_info", "alert_info"}}; the alert sits beside the
 * status that BaseResult carries.
 */
package com.cyrano.somnambulist.function.bean;

public class AlertInfoResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result extends BaseResult {

        private AlertInfoBean alert_info;

        public AlertInfoBean getAlert_info() {
            return alert_info;
        }
    }
}
