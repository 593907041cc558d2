/*
 * Gson model of the password reset reply, which carries only the BaseResult status block.
 */
package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.BaseResult;

public class ResetPasswordResponse {

    private BaseResult result;

    public BaseResult getResult() {
        return result;
    }
}
