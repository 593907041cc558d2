/*
 * One advertisement entry with a category, a type and a URL. Only the URL has a getter, so
 * category and type can be set but not read back through this class.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

public class AppAdListBean implements Serializable {

    private String ad_category_type;
    private String ad_type;
    private String ad_url;

    public void setAd_category_type(String ad_category_type) {
        this.ad_category_type = ad_category_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }
}
