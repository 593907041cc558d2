/*
 * Maps BookshelfMagazine objects onto the one-column BOOKSHELF_MAGAZINE table for greenDAO. Schema
 * setup and teardown go through the static createTable and dropTable methods. Inserts and updates
 * bind the id through bindValues, and cursor rows become keys or entities through readKey and
 * readEntity at a given column offset. Once an insert finishes, updateKeyAfterInsert sets the
 * generated row id on the entity.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyrano.downloadlibrary.bean.BookshelfMagazine;

/**
 * DAO for table "BOOKSHELF_MAGAZINE".
 */
public class BookshelfMagazineDao extends AbstractDao<BookshelfMagazine, Long> {

    public static final String TABLENAME = "BOOKSHELF_MAGAZINE";

    public static class Properties {
        /**
         * Index 0 here is the column position that readKey and readEntity add to their offset, and
         * _id is the stored column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BookshelfMagazineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKSHELF_MAGAZINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL reads DROP TABLE IF EXISTS "BOOKSHELF_MAGAZINE", so dropping
        // a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKSHELF_MAGAZINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookshelfMagazine entity) {
        // Resetting the bindings matters because the statement is reused, and a null id leaves
        // parameter 1 NULL so SQLite picks the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookshelfMagazine entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets one cursor row carry several entities' columns; with offset 3 this reads
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookshelfMagazine readEntity(Cursor cursor, int offset) {
        return new BookshelfMagazine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, BookshelfMagazine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(BookshelfMagazine entity, long rowId) {
        // Copies rowId into the entity, so an insert followed by an update hits the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookshelfMagazine entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BookshelfMagazine entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that stored BookshelfMagazine rows may be updated, not
        // just inserted and deleted.
        return true;
    }

}
