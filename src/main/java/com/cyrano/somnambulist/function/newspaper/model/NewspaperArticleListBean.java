/*
 * Entity whose only state is a nullable Long id, given at construction or later through setId.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * greenDAO entity (table NEWSPAPER_ARTICLE_LIST_BEAN).
 */
public class NewspaperArticleListBean {

    private Long id;

    public NewspaperArticleListBean() {
    }

    public NewspaperArticleListBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
