/*
 * Maps MagazineImage objects onto the one-column MAGAZINE_IMAGE table for greenDAO. The static
 * createTable and dropTable methods handle the schema. The bindValues overloads bind the nullable
 * id, while readKey and readEntity turn cursor columns into keys and objects. After an insert,
 * updateKeyAfterInsert writes the SQLite row id back onto the object.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.downloadlibrary.bean.MagazineImage;

/**
 * DAO for table "MAGAZINE_IMAGE".
 */
public class MagazineImageDao extends AbstractDao<MagazineImage, Long> {

    public static final String TABLENAME = "MAGAZINE_IMAGE";

    public static class Properties {
        /**
         * The id is stored in column _id at index 0 and serves as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MagazineImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As INTEGER PRIMARY KEY, _id aliases the SQLite rowid, which is why inserts may leave it
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineImage entity) {
        // A statement reused across entities must be cleared first, or a previous id would remain
        // bound; a null id leaves parameter 1 NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineImage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column offset + 0 and maps NULL to null, so absent keys stay distinguishable from
        // any number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagazineImage readEntity(Cursor cursor, int offset) {
        return new MagazineImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, MagazineImage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineImage entity, long rowId) {
        // Sets the entity's id to rowId, so the object and its stored row share the same key from
        // then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineImage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MagazineImage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
