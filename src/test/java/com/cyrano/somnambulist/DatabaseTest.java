/*
 * Robolectric tests for the two greenDAO databases, one for the app and one for its download
 * library. The first two tests open a fresh file through DevOpenHelper, pass the session to check,
 * then drop and recreate every table and expect each to be empty. check compares the DAO count,
 * finds each table in sqlite_master and runs roundTrip. roundTrip gets the entity class from the
 * DAO's generic superclass, then uses fill and assertSame to reach fields through reflection by
 * property name. The last test uses DownloadHelper's shared session, which is already open without
 * the test opening it.
 */
package com.cyrano.somnambulist;

import android.content.Context;
import android.database.Cursor;

import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.helper.DownloadHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    // App database: every table made, each entity kept, changed and removed; drop and create empties them.
    @Test
    public void appDatabase() throws Exception {
        Database db = new com.cyrano.somnambulist.greendao.DaoMaster.DevOpenHelper(app(), "fresh-app.db").getWritableDb();
        // 11 is the number of DAOs this session is expected to hold.
        check(db, new com.cyrano.somnambulist.greendao.DaoMaster(db).newSession(), 11);
        // Passing false means the drop expects every table to exist and the create expects none to
        // exist, so the two calls must run in this order.
        com.cyrano.somnambulist.greendao.DaoMaster.dropAllTables(db, false);
        com.cyrano.somnambulist.greendao.DaoMaster.createAllTables(db, false);
        // roundTrip leaves one blank row in each table, so an empty count here shows that the drop
        // removed it.
        assertEmpty(new com.cyrano.somnambulist.greendao.DaoMaster(db).newSession());
    }

    // Download database: the same jobs.
    @Test
    public void downloadDatabase() throws Exception {
        Database db = new com.cyrano.downloadlibrary.greendao.DaoMaster.DevOpenHelper(app(), "fresh-download.db").getWritableDb();
        check(db, new com.cyrano.downloadlibrary.greendao.DaoMaster(db).newSession(), 11);
        com.cyrano.downloadlibrary.greendao.DaoMaster.dropAllTables(db, false);
        com.cyrano.downloadlibrary.greendao.DaoMaster.createAllTables(db, false);
        assertEmpty(new com.cyrano.downloadlibrary.greendao.DaoMaster(db).newSession());
    }

    // App start opens the download database through DownloadHelper; its session serves a Dao.
    @Test
    public void appStartOpensDownloadDatabase() {
        assertNotNull(DownloadHelper.getDaoSession());
        // Counts before and after, because the shared download database may already hold rows.
        long before = DownloadHelper.getDaoSession().getAudioDao().count();
        DownloadHelper.getDaoSession().getAudioDao().insert(new Audio());
        assertEquals(before + 1, DownloadHelper.getDaoSession().getAudioDao().count());
        assertTrue(app().getDatabasePath(DownloadHelper.DB_NAME).exists());
    }

    private static void check(Database db, AbstractDaoSession session, int tables) throws Exception {
        assertEquals(tables, session.getAllDaos().size());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // The table name is bound as a parameter, and try-with-resources closes the cursor.
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{dao.getTablename()})) {
                assertEquals(dao.getTablename(), 1, c.getCount());
            }
            roundTrip(dao);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void roundTrip(AbstractDao<T, ?> dao) throws Exception {
        // Takes the first type argument of the DAO's direct generic superclass, AbstractDao<T, K>;
        // newInstance then needs a public no-argument constructor.
        Class<T> type = (Class<T>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T entity = type.newInstance();
        // Each String property gets the tag plus its ordinal, so a property with ordinal 2 becomes
        // "a2" and then "b2"; other types keep their defaults.
        fill(dao, entity, "a");
        Object key = dao.insert(entity);
        // detachAll clears the identity scope, so load reads the row back from the database
        // instead of returning the cached object.
        dao.detachAll();
        T loaded = ((AbstractDao<T, Object>) dao).load(key);
        assertSame(dao, entity, loaded);
        fill(dao, loaded, "b");
        dao.update(loaded);
        dao.detachAll();
        assertSame(dao, loaded, ((AbstractDao<T, Object>) dao).load(key));
        dao.delete(loaded);
        assertNull(((AbstractDao<T, Object>) dao).load(key));
        // Leaves a blank row behind for the empty-table check that follows the drop and create.
        dao.insert(type.newInstance());
    }

    private static void fill(AbstractDao<?, ?> dao, Object entity, String tag) throws Exception {
        for (Property p : dao.getProperties()) {
            // Needs a declared Java field whose name equals the property name.
            if (p.type == String.class) field(entity, p).set(entity, tag + p.ordinal);
        }
    }

    private static void assertSame(AbstractDao<?, ?> dao, Object expected, Object actual) throws Exception {
        assertNotNull(dao.getTablename(), actual);
        for (Property p : dao.getProperties()) {
            // Values are compared with equals, and the failure message names the table and the
            // property.
            assertEquals(dao.getTablename() + "." + p.name, field(expected, p).get(expected), field(actual, p).get(actual));
        }
    }

    private static Field field(Object entity, Property p) throws Exception {
        // getDeclaredField searches only the entity's own class, not its superclasses.
        Field f = entity.getClass().getDeclaredField(p.name);
        f.setAccessible(true);
        return f;
    }

    private static void assertEmpty(AbstractDaoSession session) {
        for (AbstractDao<?, ?> dao : session.getAllDaos()) assertEquals(dao.getTablename(), 0, dao.count());
    }
}
