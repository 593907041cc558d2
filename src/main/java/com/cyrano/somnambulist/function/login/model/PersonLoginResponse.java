/*
 * Gson model of the login reply; its result adds member_info to the status fields inherited from
 * BaseResult.
 */
package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.BaseResult;

public class PersonLoginResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result extends BaseResult {

        private MemberInfo member_info;

        public MemberInfo getMember_info() {
            return member_info;
        }
    }
}
