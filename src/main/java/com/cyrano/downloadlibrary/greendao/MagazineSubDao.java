/*
 * Maps MagazineSub objects onto the one-column MAGAZINE_SUB table for greenDAO. The static
 * createTable and dropTable methods create and remove the table. The bindValues overloads write
 * the id into parameter 1, and readKey and readEntity read column offset + 0 from a cursor. After
 * an insert, updateKeyAfterInsert gives the entity the row id SQLite generated.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.downloadlibrary.bean.MagazineSub;

/**
 * DAO for table "MAGAZINE_SUB".
 */
public class MagazineSubDao extends AbstractDao<MagazineSub, Long> {

    public static final String TABLENAME = "MAGAZINE_SUB";

    public static class Properties {
        /**
         * Property 0 ties field id to primary-key column _id; every offset + 0 read below depends
         * on this index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MagazineSubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_SUB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_SUB\"";
        // With ifExists false the SQL is a bare DROP TABLE "MAGAZINE_SUB", which fails if the
        // table is missing.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineSub entity) {
        // Clearing first removes the previous entity's binding, and a null id leaves parameter 1
        // NULL so SQLite assigns the key on insert.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineSub entity) {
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
    public MagazineSub readEntity(Cursor cursor, int offset) {
        // Creates a MagazineSub from the row, giving it a null id when _id is NULL.
        return new MagazineSub( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, MagazineSub entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineSub entity, long rowId) {
        // For example, if the insert returns rowId 5, the id becomes 5L, so hasKey then reports
        // true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineSub entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MagazineSub entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
