/*
 * Gson model for the free-access settings of one resource in the config reply: which resource they
 * apply to, its type, how much of it is free and whether the current item is free. All five fields
 * are Strings as sent, and the getters and setters only pass them through.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;

public class AppSelfResourceConfigInfo {

    @SerializedName("activation_type")
    private String activationType;
    @SerializedName("self_resource_id")
    private String selfResourceId;
    /**
     * A count sent as text, so parse it before use, and expect null when the key is absent.
     */
    @SerializedName("free_self_resource_num")
    private String freeSelfResourceNum;
    /**
     * A flag kept as a string; nothing here turns it into a boolean.
     */
    @SerializedName("is_free_self_current_item")
    private String isFreeSelfCurrentItem;
    @SerializedName("self_resource_type")
    private String selfResourceType;

    public String getActivationType() {
        return activationType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public String getSelfResourceId() {
        return selfResourceId;
    }

    public void setSelfResourceId(String selfResourceId) {
        this.selfResourceId = selfResourceId;
    }

    public String getFreeSelfResourceNum() {
        return freeSelfResourceNum;
    }

    public void setFreeSelfResourceNum(String freeSelfResourceNum) {
        this.freeSelfResourceNum = freeSelfResourceNum;
    }

    public String getIsFreeSelfCurrentItem() {
        return isFreeSelfCurrentItem;
    }

    public void setIsFreeSelfCurrentItem(String isFreeSelfCurrentItem) {
        this.isFreeSelfCurrentItem = isFreeSelfCurrentItem;
    }

    public String getSelfResourceType() {
        return selfResourceType;
    }

    public void setSelfResourceType(String selfResourceType) {
        this.selfResourceType = selfResourceType;
    }
}
