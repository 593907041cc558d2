/*
 * Maps MagazineGeneral objects onto the one-column MAGAZINE_GENERAL table for greenDAO. The static
 * createTable and dropTable methods set up and tear down the schema. The bindValues overloads send
 * the id to statements, and readKey and the readEntity forms read it back at column offset + 0.
 * After an insert, updateKeyAfterInsert copies the generated row id into the object.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.downloadlibrary.bean.MagazineGeneral;

/**
 * DAO for table "MAGAZINE_GENERAL".
 */
public class MagazineGeneralDao extends AbstractDao<MagazineGeneral, Long> {

    public static final String TABLENAME = "MAGAZINE_GENERAL";

    public static class Properties {
        /**
         * Property 0 maps field id to primary-key column _id, so index 0 is where cursor reads
         * find the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MagazineGeneralDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "MAGAZINE_GENERAL" (_id
        // INTEGER PRIMARY KEY), so rerunning it does not fail.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_GENERAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_GENERAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineGeneral entity) {
        // Clearing first drops the previous entity's binding on the reused statement, and a null
        // id stays unbound as NULL so SQLite supplies the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineGeneral entity) {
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
    public MagazineGeneral readEntity(Cursor cursor, int offset) {
        return new MagazineGeneral( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, MagazineGeneral entity, int offset) {
        // Reuses the given entity, setting its id from column offset + 0, or to null when that
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineGeneral entity, long rowId) {
        // For example, if the insert yields rowId 3, the entity's id becomes 3L and 3L is
        // returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineGeneral entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MagazineGeneral entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits greenDAO to update existing MagazineGeneral rows.
        return true;
    }

}
