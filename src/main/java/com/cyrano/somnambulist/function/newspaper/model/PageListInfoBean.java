/*
 * Entity carrying just a nullable Long id, created empty or with an id.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * greenDAO entity (table PAGE_LIST_INFO_BEAN).
 */
public class PageListInfoBean {

    private Long id;

    public PageListInfoBean() {
    }

    public PageListInfoBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
