/*
 * Wraps the Logger library in static methods that each check DEBUG before logging. init records
 * the tag, sets DEBUG and adds an AndroidLogAdapter with a pretty format: three method-stack lines
 * and the given tag. Each log method calls isInit, which runs init with the tag "LoggerManager" on
 * first use if no tag has been set. Output appears only when both DEBUG and the isDebug value
 * fixed into the adapter are true.
 */
package com.cyrano.somnambulist.utils;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public abstract class LoggerManager {

    private static String TAG;
    /**
     * Checked by every log method; setDebug changes it at any time, but it cannot turn on an
     * adapter that was built with isDebug false.
     */
    private static boolean DEBUG = true;


    public static void init(final String TAG) {
        init(TAG, true);
    }

    public static void init(final String TAG, final boolean isDebug) {
        LoggerManager.TAG = TAG;
        setDebug(isDebug);
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .methodCount(3)
                .tag(TAG)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returns the value captured when init was called, so setDebug(true) after
                // init(tag, false) still prints nothing.
                return isDebug;
            }
        });
    }

    public static void setDebug(boolean debug) {
        LoggerManager.DEBUG = debug;
    }

    public static void d(Object obj) {
        d(null, obj);
    }

    public static void d(String tag, Object obj) {
        if (isInit() && DEBUG) {
            Logger.t(tag).d(obj);
        }
    }

    public static void e(String obj) {
        e(null, obj);
    }

    public static void e(String tag, String obj) {
        if (isInit() && DEBUG) {
            Logger.t(tag).e(obj);
        }
    }

    public static void w(String obj) {
        w(null, obj);
    }

    public static void w(String tag, String obj) {
        if (isInit() && DEBUG) {
            Logger.t(tag).w(obj);
        }
    }

    public static void i(String obj) {
        i(null, obj);
    }

    public static void i(String tag, String obj) {
        if (isInit() && DEBUG) {
            Logger.t(tag).i(obj);
        }
    }

    public static void v(String obj) {
        v(null, obj);
    }
    public static void v(String tag, String obj) {
        if (isInit() && DEBUG) {
            Logger.t(tag).v(obj);
        }
    }

    public static void json(String obj) {
        json(null, obj);
    }
    public static void json(String tag, String obj) {
        if (isInit() && DEBUG) {
            Logger.t(tag).json(obj);
        }
    }

    public static void xml(String obj) {
        xml(null, obj);
    }

    public static void xml(String tag, String obj) {
        if (isInit() && DEBUG) {
            Logger.t(tag).xml(obj);
        }
    }

    /**
     * Sets up the logger lazily, using the current DEBUG value, then always returns true, so in
     * practice only DEBUG gates each call.
     */
    private static boolean isInit() {
        if (TextUtils.isEmpty(TAG)) {
            init("LoggerManager", DEBUG);
        }

        return true;
    }

}
