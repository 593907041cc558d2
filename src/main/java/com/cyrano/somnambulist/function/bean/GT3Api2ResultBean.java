package com.cyrano.somnambulist.function.bean;

/**
 * Answer of the captcha verify call: status "success" or "fail".
 */
public class GT3Api2ResultBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
