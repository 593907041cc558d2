/*
 * Entity with just a nullable Long id, built either empty or with a given id.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * greenDAO entity (table ITEM_INFO_BEAN).
 */
public class ItemInfoBean {

    private Long id;

    public ItemInfoBean() {
    }

    public ItemInfoBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
