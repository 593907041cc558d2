/*
 * Top-level regions in result, beside the inherited status_info; each RegionMapBean nests its
 * lower levels in sons.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class RegionMapResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result extends BaseResult {

        private List<RegionMapBean> region_list;

        public List<RegionMapBean> getRegion_list() {
            return region_list;
        }
    }
}
