/*
 * Entity holding only a nullable Long id. CatalogInfoBeanDao keeps it in _id and sets it from the
 * row id after an insert.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * greenDAO entity (table CATALOG_INFO_BEAN).
 */
public class CatalogInfoBean {

    private Long id;

    public CatalogInfoBean() {
    }

    public CatalogInfoBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
