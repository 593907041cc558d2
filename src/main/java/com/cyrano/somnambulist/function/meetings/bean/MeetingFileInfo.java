/*
 * Entity with only a nullable Long id; the two constructors create it empty or with a given id.
 */
package com.cyrano.somnambulist.function.meetings.bean;

/**
 * greenDAO entity (table MEETING_FILE_INFO).
 */
public class MeetingFileInfo {

    private Long id;

    public MeetingFileInfo() {
    }

    public MeetingFileInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
