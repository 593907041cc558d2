/*
 * Persists NewspaperArticleInfo objects through greenDAO in a table holding nothing but the
 * INTEGER PRIMARY KEY "_id". createTable and dropTable are static and can run while the schema is
 * being built; the instance methods are invoked by the AbstractDao base to bind inserts, rebuild
 * objects from cursor rows and keep each object's id in step with its row.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;

/**
 * DAO for table "NEWSPAPER_ARTICLE_INFO".
 */
public class NewspaperArticleInfoDao extends AbstractDao<NewspaperArticleInfo, Long> {

    public static final String TABLENAME = "NEWSPAPER_ARTICLE_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public NewspaperArticleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "NEWSPAPER_ARTICLE_INFO",
        // so calling it on an existing table is a no-op instead of an error.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_ARTICLE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_ARTICLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperArticleInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperArticleInfo entity) {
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
    public NewspaperArticleInfo readEntity(Cursor cursor, int offset) {
        // Builds a new object per row through the one-argument constructor; the isNull check keeps
        // a NULL column as a null id rather than the 0 that getLong would give.
        return new NewspaperArticleInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, NewspaperArticleInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewspaperArticleInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewspaperArticleInfo entity) {
        // Returns null both for a null entity and for an entity whose id is null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewspaperArticleInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
