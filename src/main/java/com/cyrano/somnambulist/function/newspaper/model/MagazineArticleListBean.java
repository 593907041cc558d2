/*
 * Entity whose only state is a nullable Long id, set through the constructor or setId.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * greenDAO entity (table MAGAZINE_ARTICLE_LIST_BEAN).
 */
public class MagazineArticleListBean {

    private Long id;

    public MagazineArticleListBean() {
    }

    public MagazineArticleListBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
