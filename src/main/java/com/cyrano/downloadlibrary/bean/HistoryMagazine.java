/*
 * Holds a single nullable Long id that HistoryMagazineDao binds, reads back from the cursor and
 * fills in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table HISTORY_MAGAZINE).
 */
public class HistoryMagazine {

    private Long id;

    public HistoryMagazine() {
    }

    public HistoryMagazine(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
