/*
 * Holds a single nullable Long id that MagazineArticleDao binds, reads back from the cursor and
 * fills in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table MAGAZINE_ARTICLE).
 */
public class MagazineArticle {

    private Long id;

    public MagazineArticle() {
    }

    public MagazineArticle(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
