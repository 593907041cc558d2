package com.cyrano.somnambulist.function.bean;

/**
 * Answer that carries only {"result": {"status_info": ...}}.
 */
public class BaseStatusResultBean {

    private BaseResult result;

    public BaseResult getResult() {
        return result;
    }
}
