/*
 * Reads three keys at the top level of the answer, not under result. SerializedName maps them into
 * camel-case fields.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Flat answer of module.app.version.get; isCompel == 1 forces the update.
 */
public class VersionResponse {

    @SerializedName("version_num")
    private String versionNum;
    @SerializedName("download_address")
    private String downloadAddress;
    /**
     * Only 1 forces the update; an int left unset is 0.
     */
    @SerializedName("is_compel")
    private int isCompel;

    public String getVersionNum() {
        return versionNum;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public int getIsCompel() {
        return isCompel;
    }
}
