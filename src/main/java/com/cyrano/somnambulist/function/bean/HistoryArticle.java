/*
 * Entity with only a nullable Long id; it is null after the no-argument constructor and set by the
 * other constructor.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * greenDAO entity (table HISTORY_ARTICLE).
 */
public class HistoryArticle {

    private Long id;

    public HistoryArticle() {
    }

    public HistoryArticle(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
