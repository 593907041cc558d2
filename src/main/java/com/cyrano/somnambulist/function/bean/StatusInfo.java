package com.cyrano.somnambulist.function.bean;

/**
 * Status of a server answer: status_code 100 means success.
 */
public class StatusInfo {

    private int status_code;
    private String status_message;

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_message() {
        return status_message;
    }
}
