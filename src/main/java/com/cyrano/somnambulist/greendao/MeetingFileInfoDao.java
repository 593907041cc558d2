/*
 * Maps MeetingFileInfo objects to a one-column greenDAO table whose sole column "_id" is an
 * INTEGER PRIMARY KEY. Writes go through the two bindValues overloads, reads through readKey and
 * the two readEntity forms, and the key methods let the AbstractDao base match objects to rows.
 * Every method assumes the same layout: column offset + 0 in a cursor and parameter 1 in a
 * statement.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.somnambulist.function.meetings.bean.MeetingFileInfo;

/**
 * DAO for table "MEETING_FILE_INFO".
 */
public class MeetingFileInfoDao extends AbstractDao<MeetingFileInfo, Long> {

    public static final String TABLENAME = "MEETING_FILE_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MeetingFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING_FILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING_FILE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * This overload and the SQLiteStatement one below must bind the same values at the same
     * positions, since either statement type may be used for inserts.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetingFileInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetingFileInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MeetingFileInfo readEntity(Cursor cursor, int offset) {
        return new MeetingFileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    /**
     * Fills an existing object instead of creating one; a NULL column sets the id to null rather
     * than leaving the old value in place.
     */
    @Override
    public void readEntity(Cursor cursor, MeetingFileInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MeetingFileInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MeetingFileInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MeetingFileInfo entity) {
        // An entity counts as keyed only when its id is non-null; an id of 0 still counts as a
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
