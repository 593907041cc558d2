package com.cyrano.somnambulist.function.bean;

/**
 * Top-level server answer {"result": T}.
 */
public class BaseResponse<T> {

    private T result;

    public T getResult() {
        return result;
    }
}
