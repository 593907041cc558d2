/*
 * Maps NewsClassInfo objects to a three-column greenDAO table: the INTEGER PRIMARY KEY "_id" plus
 * the TEXT columns CATEGORY_ID and CATEGORY_NAME. The Property ordinals 0 to 2, the cursor reads
 * at offset + 0 to offset + 2 and the statement positions 1 to 3 all describe one fixed column
 * order, which createTable, both bindValues overloads and both readEntity forms must keep in step.
 * Adding or reordering a column means changing all of them together. Nulls pass both ways: null
 * fields stay unbound and are stored as NULL, and NULL columns come back as null.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.somnambulist.function.bean.NewsClassInfo;

/**
 * DAO for table "NEWS_CLASS_INFO".
 */
public class NewsClassInfoDao extends AbstractDao<NewsClassInfo, Long> {

    public static final String TABLENAME = "NEWS_CLASS_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The category id is stored as TEXT, not as a number, and is not part of the key.
         */
        public final static Property Category_id = new Property(1, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Category_name = new Property(2, String.class, "category_name", false, "CATEGORY_NAME");
    }

    public NewsClassInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CLASS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATEGORY_ID\" TEXT," + // 1: category_id
                "\"CATEGORY_NAME\" TEXT);"); // 2: category_name
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CLASS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsClassInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each nullable field is bound only when present, at position ordinal + 1: category_id
        // (ordinal 1) goes to parameter 2 and category_name (ordinal 2) to parameter 3.
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(3, category_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsClassInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(3, category_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsClassInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the constructor must take id, category_id and
        // category_name in that order; with offset 0 they come from columns 0, 1 and 2.
        return new NewsClassInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
    }

    @Override
    public void readEntity(Cursor cursor, NewsClassInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsClassInfo entity, long rowId) {
        // Only the id changes after an insert; the category fields already match what was bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsClassInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewsClassInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
