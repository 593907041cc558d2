/*
 * Holds a single nullable Long id that MagazineImageDao binds, reads back from the cursor and
 * fills in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table MAGAZINE_IMAGE).
 */
public class MagazineImage {

    private Long id;

    public MagazineImage() {
    }

    public MagazineImage(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
