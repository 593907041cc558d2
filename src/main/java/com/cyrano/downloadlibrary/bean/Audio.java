/*
 * Holds a single nullable Long id that AudioDao binds, reads back from the cursor and fills in
 * after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table AUDIO).
 */
public class Audio {

    private Long id;

    public Audio() {
    }

    public Audio(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
