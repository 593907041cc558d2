/*
 * Defines version 3 of the local SQLite schema as eleven entity tables and hands out sessions over
 * it. The constructor registers each DAO class with the base class, which fills daoConfigMap, and
 * newSession passes that map to DaoSession, which looks up every DAO it builds there. OpenHelper
 * creates all tables when a new database file is created. DevOpenHelper handles a version change
 * by dropping and recreating every table, so stored rows are lost. Adding an entity means changing
 * createAllTables, dropAllTables and the constructor together.
 */
package com.cyrano.somnambulist.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers compare this with the version stored in the database file; raising it from
     * 3 to 4 makes an existing file go through onUpgrade(db, 3, 4).
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Lists the same eleven DAOs in the same order as dropAllTables and the constructor; an
        // entity left out here would have a registered DAO but no table to read or write.
        PageListInfoBeanDao.createTable(db, ifNotExists);
        MagazineArticleListBeanDao.createTable(db, ifNotExists);
        CatalogInfoBeanDao.createTable(db, ifNotExists);
        ItemInfoBeanDao.createTable(db, ifNotExists);
        NewspaperArticleInfoDao.createTable(db, ifNotExists);
        ArticleImageListBeanDao.createTable(db, ifNotExists);
        NewspaperArticleListBeanDao.createTable(db, ifNotExists);
        HistoryArticleDao.createTable(db, ifNotExists);
        ArticleImageListItemDao.createTable(db, ifNotExists);
        NewsClassInfoDao.createTable(db, ifNotExists);
        MeetingFileInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Callers pass true on upgrade so that a table an older schema never had does not make the
        // drop fail halfway.
        PageListInfoBeanDao.dropTable(db, ifExists);
        MagazineArticleListBeanDao.dropTable(db, ifExists);
        CatalogInfoBeanDao.dropTable(db, ifExists);
        ItemInfoBeanDao.dropTable(db, ifExists);
        NewspaperArticleInfoDao.dropTable(db, ifExists);
        ArticleImageListBeanDao.dropTable(db, ifExists);
        NewspaperArticleListBeanDao.dropTable(db, ifExists);
        HistoryArticleDao.dropTable(db, ifExists);
        ArticleImageListItemDao.dropTable(db, ifExists);
        NewsClassInfoDao.dropTable(db, ifExists);
        MeetingFileInfoDao.dropTable(db, ifExists);
    }
    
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
            // Passes false because onCreate runs only for a newly created database, where none of
            // these tables can exist yet.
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
            // Drops with ifExists true and then rebuilds all eleven tables empty through onCreate,
            // so an upgrade from 2 to 3 keeps no rows at all.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and opens the file writable, which creates or upgrades it
        // first; the helper is not kept, and only the session built on the database is returned.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps the platform database in greenDAO's Database interface so both constructors end in the
     * same registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for the class and stores it in daoConfigMap keyed
        // by that class; DaoSession reads exactly these keys, so the two lists must match.
        registerDaoClass(PageListInfoBeanDao.class);
        registerDaoClass(MagazineArticleListBeanDao.class);
        registerDaoClass(CatalogInfoBeanDao.class);
        registerDaoClass(ItemInfoBeanDao.class);
        registerDaoClass(NewspaperArticleInfoDao.class);
        registerDaoClass(ArticleImageListBeanDao.class);
        registerDaoClass(NewspaperArticleListBeanDao.class);
        registerDaoClass(HistoryArticleDao.class);
        registerDaoClass(ArticleImageListItemDao.class);
        registerDaoClass(NewsClassInfoDao.class);
        registerDaoClass(MeetingFileInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session scope by default, so an entity loaded twice by the same key within one
        // session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None here gives a session whose DAOs do not cache loaded
        // entities.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
