/*
 * Holds one answer activity as read-only fields: its id, its name, an int answered flag, and begin
 * and over times kept as unparsed strings. It is Serializable, so the whole object can be written
 * and restored.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

public class AnswerActivityInfoBean implements Serializable {

    private String activity_id;
    private String activity_name;
    private int is_answered;
    private String begin_time;
    private String over_time;

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public int getIs_answered() {
        return is_answered;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getOver_time() {
        return over_time;
    }
}
