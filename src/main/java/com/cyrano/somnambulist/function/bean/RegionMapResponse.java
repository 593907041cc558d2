package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class RegionMapResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result extends BaseResult {

        private List<RegionMapBean> region_list;

        public List<RegionMapBean> getRegion_list() {
            return region_list;
        }

        public void setRegion_list(List<RegionMapBean> region_list) {
            this.region_list = region_list;
        }
    }
}
