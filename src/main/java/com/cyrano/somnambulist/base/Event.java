package com.cyrano.somnambulist.base;

/**
 * EventBus payload: a code telling the receivers what it is, and its data.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
