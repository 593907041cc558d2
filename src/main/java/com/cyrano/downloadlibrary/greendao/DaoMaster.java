package com.cyrano.downloadlibrary.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * DAO Master.
 */
public class DaoMaster extends AbstractDaoMaster {
	
    /**
     * Raising this number makes the open helper call onUpgrade on existing databases. With
     * DevOpenHelper that drops every table and discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every DAO registered in the constructor needs a matching line here and in dropAllTables,
        // or its table is never created or dropped.
        AudioChapterDao.createTable(db, ifNotExists);
        MagazineCatalogDao.createTable(db, ifNotExists);
        MagazineImageDao.createTable(db, ifNotExists);
        HistoryAudioDao.createTable(db, ifNotExists);
        BookshelfMagazineDao.createTable(db, ifNotExists);
        MagazineSubDao.createTable(db, ifNotExists);
        MagazineArticleDao.createTable(db, ifNotExists);
        HistoryMagazineDao.createTable(db, ifNotExists);
        MagazineGeneralDao.createTable(db, ifNotExists);
        AudioDao.createTable(db, ifNotExists);
        ReadCacheDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AudioChapterDao.dropTable(db, ifExists);
        MagazineCatalogDao.dropTable(db, ifExists);
        MagazineImageDao.dropTable(db, ifExists);
        HistoryAudioDao.dropTable(db, ifExists);
        BookshelfMagazineDao.dropTable(db, ifExists);
        MagazineSubDao.dropTable(db, ifExists);
        MagazineArticleDao.dropTable(db, ifExists);
        HistoryMagazineDao.dropTable(db, ifExists);
        MagazineGeneralDao.dropTable(db, ifExists);
        AudioDao.dropTable(db, ifExists);
        ReadCacheDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the database file named by name right away on the calling thread, creating or
        // upgrading it if needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // This builds the config map that every DaoSession clones. A DAO left out here makes the
        // session's map lookup return null and its clone call throw.
        registerDaoClass(AudioChapterDao.class);
        registerDaoClass(MagazineCatalogDao.class);
        registerDaoClass(MagazineImageDao.class);
        registerDaoClass(HistoryAudioDao.class);
        registerDaoClass(BookshelfMagazineDao.class);
        registerDaoClass(MagazineSubDao.class);
        registerDaoClass(MagazineArticleDao.class);
        registerDaoClass(HistoryMagazineDao.class);
        registerDaoClass(MagazineGeneralDao.class);
        registerDaoClass(AudioDao.class);
        registerDaoClass(ReadCacheDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches the objects loaded through one session and reuses them by key until
        // clear() is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a new database, so the tables cannot exist yet and no IF NOT
            // EXISTS guard is needed.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true tolerates tables that are missing in the old schema. onCreate then rebuilds
            // empty tables, so any version change loses all data.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
