/*
 * Mutable holder of one nullable Long id, set through the id constructor or setId and read through
 * getId.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table READ_CACHE).
 */
public class ReadCache {

    private Long id;

    public ReadCache() {
    }

    public ReadCache(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
