/*
 * Gson model of one start-up ad, read-only once it has been deserialised.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;

/**
 * Start-up ad: ad_url is the image, ad_path the target.
 */
public class OpenAppAdInfo {

    private String ad_category_type;
    private String ad_type;
    private String ad_path;
    @SerializedName("ad_url")
    private String adUrl;

    public String getAd_category_type() {
        return ad_category_type;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_path() {
        return ad_path;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
