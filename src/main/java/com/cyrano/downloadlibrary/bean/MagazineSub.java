/*
 * Holds a single nullable Long id that MagazineSubDao binds, reads back from the cursor and fills
 * in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table MAGAZINE_SUB).
 */
public class MagazineSub {

    private Long id;

    public MagazineSub() {
    }

    public MagazineSub(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
