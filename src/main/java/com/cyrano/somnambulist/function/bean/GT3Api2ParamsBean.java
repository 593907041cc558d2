/*
 * Holds the three captcha strings: challenge, seccode and validate. They have getters only, so
 * they are set from the parsed JSON and nothing here changes them.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * Result of the captcha dialog, parsed from its JSON.
 */
public class GT3Api2ParamsBean {

    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }
}
