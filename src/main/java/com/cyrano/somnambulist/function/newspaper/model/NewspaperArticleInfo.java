/*
 * Entity with a single nullable Long id; the second constructor sets it directly.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * greenDAO entity (table NEWSPAPER_ARTICLE_INFO).
 */
public class NewspaperArticleInfo {

    private Long id;

    public NewspaperArticleInfo() {
    }

    public NewspaperArticleInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
