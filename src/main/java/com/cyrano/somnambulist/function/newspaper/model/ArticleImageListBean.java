/*
 * Entity holding only a nullable Long id. ArticleImageListBeanDao stores that id in the _id column
 * and writes the row id back after an insert.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * greenDAO entity (table ARTICLE_IMAGE_LIST_BEAN).
 */
public class ArticleImageListBean {

    private Long id;

    public ArticleImageListBean() {
    }

    public ArticleImageListBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
