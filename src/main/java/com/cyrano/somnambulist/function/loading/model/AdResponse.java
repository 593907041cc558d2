/*
 * Gson model of the start-up ad reply. The top-level result wraps a status block and the list of
 * ads, and each is read through getters only, so values come only from deserialisation.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import java.util.List;

public class AdResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("ad_list")
        private List<OpenAppAdInfo> adList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public List<OpenAppAdInfo> getAdList() {
            return adList;
        }
    }
}
