/*
 * greenDAO mapping of HistoryArticle onto a table whose only column, _id INTEGER PRIMARY KEY,
 * holds the entity's Long id. createTable and dropTable handle the DDL, the two bindValues
 * overloads put the id into statements, and the readers rebuild or refill entities from a cursor
 * at an offset. After an insert, the id SQLite assigned is copied back into the entity.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.somnambulist.function.bean.HistoryArticle;

/**
 * DAO for table "HISTORY_ARTICLE".
 */
public class HistoryArticleDao extends AbstractDao<HistoryArticle, Long> {

    public static final String TABLENAME = "HISTORY_ARTICLE";

    public static class Properties {
        /**
         * Ordinal 0 lines up with offset + 0 in the cursor reads and with bind index 1 in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public HistoryArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists adds IF NOT EXISTS, so a second call with true does nothing instead of
        // failing.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ARTICLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryArticle entity) {
        // With a null id the parameter stays unbound after clearing, so the insert leaves the row
        // id to SQLite.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryArticle entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL reads as null, keeping a missing key apart from key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryArticle readEntity(Cursor cursor, int offset) {
        return new HistoryArticle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, HistoryArticle entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryArticle entity, long rowId) {
        // For example, row id 12 from the insert becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryArticle entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryArticle entity) {
        // False while the entity has no id, for example before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
