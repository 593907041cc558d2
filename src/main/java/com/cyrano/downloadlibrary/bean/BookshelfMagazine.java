/*
 * Holds a single nullable Long id that BookshelfMagazineDao binds, reads back from the cursor and
 * fills in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table BOOKSHELF_MAGAZINE).
 */
public class BookshelfMagazine {

    private Long id;

    public BookshelfMagazine() {
    }

    public BookshelfMagazine(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
