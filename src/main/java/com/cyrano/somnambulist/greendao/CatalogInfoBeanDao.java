/*
 * greenDAO mapping of CatalogInfoBean onto a one-column table keyed by _id INTEGER PRIMARY KEY.
 * The DAO writes the entity's Long id into statements, reads it back from cursors at a given
 * offset, and stores the row id SQLite assigns on insert. createTable and dropTable manage the
 * table itself.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;

/**
 * DAO for table "CATALOG_INFO_BEAN".
 */
public class CatalogInfoBeanDao extends AbstractDao<CatalogInfoBean, Long> {

    public static final String TABLENAME = "CATALOG_INFO_BEAN";

    public static class Properties {
        /**
         * Column ordinal 0 ties to offset + 0 in the reads and to bind index 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public CatalogInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // When ifNotExists is false the plain CREATE TABLE fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogInfoBean entity) {
        // Bindings are cleared so that a null id leaves the parameter unbound rather than keeping
        // an earlier value; SQLite then chooses the row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogInfoBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatalogInfoBean readEntity(Cursor cursor, int offset) {
        return new CatalogInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, CatalogInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatalogInfoBean entity, long rowId) {
        // Copies the SQLite row id into the entity, so its id matches the stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatalogInfoBean entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CatalogInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write ids back into entities, as updateKeyAfterInsert
        // does.
        return true;
    }

}
