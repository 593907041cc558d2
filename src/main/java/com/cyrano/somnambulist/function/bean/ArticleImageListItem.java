/*
 * Entity holding only a nullable Long id; the no-argument constructor leaves it null and the other
 * constructor sets it.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * greenDAO entity (table ARTICLE_IMAGE_LIST_ITEM).
 */
public class ArticleImageListItem {

    private Long id;

    public ArticleImageListItem() {
    }

    public ArticleImageListItem(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
