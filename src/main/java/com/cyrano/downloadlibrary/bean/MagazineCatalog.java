/*
 * Holds a single nullable Long id that MagazineCatalogDao binds, reads back from the cursor and
 * fills in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table MAGAZINE_CATALOG).
 */
public class MagazineCatalog {

    private Long id;

    public MagazineCatalog() {
    }

    public MagazineCatalog(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
