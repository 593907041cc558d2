package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Province, city or district; sons holds the next level.
 */
public class RegionMapBean {

    private String id;
    private String name;
    private List<RegionMapBean> sons;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RegionMapBean> getSons() {
        return sons;
    }
}
