/*
 * Maps Audio objects onto the one-column AUDIO table for greenDAO. The static methods create or
 * drop the table. The bindValues overloads fill parameter 1 with the id, while readKey and the two
 * readEntity forms read column offset + 0 from a cursor. After an insert, updateKeyAfterInsert
 * stores the row id that SQLite assigned.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.downloadlibrary.bean.Audio;

/**
 * DAO for table "AUDIO".
 */
public class AudioDao extends AbstractDao<Audio, Long> {

    public static final String TABLENAME = "AUDIO";

    public static class Properties {
        /**
         * Property 0 maps the Long field id to the primary-key column _id, and the cursor reads
         * below use that index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AudioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Quoting "AUDIO" and declaring _id as INTEGER PRIMARY KEY makes the column an alias of
        // the SQLite rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Audio entity) {
        // Unbound parameters default to NULL after clearBindings, so an Audio without an id
        // inserts with an auto-assigned key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Audio entity) {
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
    public Audio readEntity(Cursor cursor, int offset) {
        return new Audio( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, Audio entity, int offset) {
        // Fills an existing instance in place rather than allocating one, and a NULL column sets
        // the id back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(Audio entity, long rowId) {
        // For example, if insert returns rowId 7, the entity's id becomes 7L and 7L is returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Audio entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Audio entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
