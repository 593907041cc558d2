/*
 * Holds a single nullable Long id that MagazineGeneralDao binds, reads back from the cursor and
 * fills in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table MAGAZINE_GENERAL).
 */
public class MagazineGeneral {

    private Long id;

    public MagazineGeneral() {
    }

    public MagazineGeneral(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
