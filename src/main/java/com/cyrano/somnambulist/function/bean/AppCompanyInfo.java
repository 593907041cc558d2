/*
 * Company and app profile: name, icon, contact channels, version number and user agreement, held
 * as plain string fields with getters and setters. AppInfoManager saves it through
 * AppConfigSharedPreferences and reads it back from there. Every value is kept as text, and
 * nothing here parses or checks it.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

public class AppCompanyInfo {

    /**
     * These fields carry their JSON key names as they are, so renaming any of them breaks the Gson
     * mapping for that key.
     */
    private String app_name;
    private String email;
    private String icon;
    private String mobile;
    private String version_num;
    private String website;
    /**
     * The JSON key is lower-case "wechat", and SerializedName maps it onto the camel-case field.
     * Renaming the field keeps the key, but changing the annotation does not.
     */
    @SerializedName("wechat")
    private String weChat;
    private String weibo;
    private String user_agreement;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }
}
