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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionMapBean> getSons() {
        return sons;
    }

    public void setSons(List<RegionMapBean> sons) {
        this.sons = sons;
    }
}
