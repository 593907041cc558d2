package com.cyrano.somnambulist.function.bean;

/**
 * The "result" object of a server answer that carries only status_info; payload beans extend it.
 */
public class BaseResult {

    private StatusInfo status_info;

    public StatusInfo getStatus_info() {
        return status_info;
    }
}
