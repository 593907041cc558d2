/*
 * Gson model of the app configuration reply. Its result bundles a status block with the base info,
 * config info, self-resource config and company info objects. The fields are read-only through
 * getters and are filled only by deserialisation, so any block the server omits comes back null.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

public class ConfigResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("app_base_info")
        private AppBaseInfo appBaseInfo;
        @SerializedName("app_config_info")
        private AppConfigInfo appConfigInfo;
        @SerializedName("app_self_resource_config_info")
        private AppSelfResourceConfigInfo appSelfResourceConfigInfo;
        @SerializedName("app_company_info")
        private AppCompanyInfo appCompanyInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public AppBaseInfo getAppBaseInfo() {
            return appBaseInfo;
        }

        public AppConfigInfo getAppConfigInfo() {
            return appConfigInfo;
        }

        public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
            return appSelfResourceConfigInfo;
        }

        public AppCompanyInfo getAppCompanyInfo() {
            return appCompanyInfo;
        }
    }
}
