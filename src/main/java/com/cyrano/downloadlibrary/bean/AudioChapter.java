/*
 * Holds a single nullable Long id that AudioChapterDao binds, reads back from the cursor and fills
 * in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table AUDIO_CHAPTER).
 */
public class AudioChapter {

    private Long id;

    public AudioChapter() {
    }

    public AudioChapter(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
