package com.cyrano.somnambulist.function.bean;

/**
 * Reminder alert; disabled == 1 means the alert is shown.
 */
public class AlertInfoBean {

    private int disabled;
    private String title;
    private String content;

    public int getDisabled() {
        return disabled;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
