/*
 * Holds a single nullable Long id that HistoryAudioDao binds, reads back from the cursor and fills
 * in after an insert.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * greenDAO entity (table HISTORY_AUDIO).
 */
public class HistoryAudio {

    private Long id;

    public HistoryAudio() {
    }

    public HistoryAudio(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
