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

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
