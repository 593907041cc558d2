/*
 * Maps AudioChapter objects onto the one-column AUDIO_CHAPTER table for greenDAO. The static
 * createTable and dropTable methods manage the schema. The bindValues overloads write the id into
 * statements, and readKey and readEntity rebuild values from cursor column offsets. After an
 * insert, updateKeyAfterInsert copies the SQLite row id back into the object.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.downloadlibrary.bean.AudioChapter;

/**
 * DAO for table "AUDIO_CHAPTER".
 */
public class AudioChapterDao extends AbstractDao<AudioChapter, Long> {

    public static final String TABLENAME = "AUDIO_CHAPTER";

    public static class Properties {
        /**
         * The id is property 0, a Long and the primary key, stored in column _id, so every offset
         * + 0 read below depends on this position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AudioChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS "AUDIO_CHAPTER", so
        // running it against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_CHAPTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_CHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioChapter entity) {
        // Clearing first keeps a value bound for an earlier entity off the reused statement, and a
        // null id leaves parameter 1 as NULL, which makes SQLite assign the INTEGER PRIMARY KEY
        // itself.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioChapter entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL _id comes back as null instead of whatever getLong
        // yields for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AudioChapter readEntity(Cursor cursor, int offset) {
        return new AudioChapter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, AudioChapter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(AudioChapter entity, long rowId) {
        // Writes the generated row id into the entity, so hasKey becomes true and later updates or
        // deletes address this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AudioChapter entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AudioChapter entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
