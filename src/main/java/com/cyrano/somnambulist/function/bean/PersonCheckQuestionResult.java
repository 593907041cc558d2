/*
 * A token returned with the status_info inherited from BaseResult.
 */
package com.cyrano.somnambulist.function.bean;

public class PersonCheckQuestionResult extends BaseResult {

    private String token;

    public String getToken() {
        return token;
    }
}
