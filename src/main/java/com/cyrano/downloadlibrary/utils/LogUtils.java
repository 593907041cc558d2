package com.cyrano.downloadlibrary.utils;

import android.util.Log;

/**
 * Log output of the download library.
 */
public class LogUtils {

    private static final String TAG = "DownloadLibrary";

    public static void e(String msg) {
        // Callers pass e.getMessage(), which may be null; Log refuses a null message.
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
