package com.cyrano.downloadlibrary.helper;

import android.content.Context;

import com.cyrano.downloadlibrary.greendao.DaoMaster;
import com.cyrano.downloadlibrary.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Entry point of the download library: holds the session of its own database.
 */
public class DownloadHelper {

    public static final String DB_NAME = "download.db";

    private static DaoSession daoSession;
    private static Context appContext;

    /**
     * 文件下载配置初始化: opens the download database once per application (App.onCreate); later
     * calls keep the session already open.
     */
    public static synchronized void initFileDownloader(Context context) {
        if (daoSession == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            Database db = new DaoMaster.DevOpenHelper(appContext, DB_NAME).getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
    }

    /** The session opened by initFileDownloader, or null before it ran. */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
