/*
 * Gson model for the app's basic details in the config reply. It maps snake_case JSON keys such as
 * app_name or qr_img_url onto camelCase fields through @SerializedName, with a plain getter and
 * setter for each field.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;

public class AppBaseInfo {

    /**
     * Gson fills each field by its annotated key. A key missing from the JSON leaves that field
     * null, so values read through the getters may be null.
     */
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_old_id")
    private String appOldId;
    @SerializedName("app_type")
    private String appType;
    @SerializedName("help_doc_url")
    private String helpDocUrl;
    @SerializedName("qr_img_url")
    private String qrImgUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppOldId() {
        return appOldId;
    }

    public void setAppOldId(String appOldId) {
        this.appOldId = appOldId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getHelpDocUrl() {
        return helpDocUrl;
    }

    public void setHelpDocUrl(String helpDocUrl) {
        this.helpDocUrl = helpDocUrl;
    }

    public String getQrImgUrl() {
        return qrImgUrl;
    }

    public void setQrImgUrl(String qrImgUrl) {
        this.qrImgUrl = qrImgUrl;
    }
}
