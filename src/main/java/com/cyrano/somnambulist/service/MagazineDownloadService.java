/*
 * Keeps a bound service alive and exposes the running instance through a static field set in
 * onCreate and cleared in onDestroy. bindService binds from the application context with
 * BIND_AUTO_CREATE and queues each accepted connection. unbindService releases the oldest queued
 * connection, so bind and unbind calls pair up first in, first out.
 */
package com.cyrano.somnambulist.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import java.util.LinkedList;

/**
 * 杂志/报纸下载服务（绑定式）。每次 bindService(Context) 用一个新连接，unbindService() 解开最早的一个。
 */
public class MagazineDownloadService extends Service {

    private static MagazineDownloadService instance;
    /**
     * Static, so connections outlive the callers that made them; each entry is one live binding.
     */
    private static final LinkedList<ServiceConnection> CONNECTIONS = new LinkedList<>();

    public static void bindService(Context context) {
        // The application context is used so the binding is not tied to the calling activity's
        // context.
        Context app = context.getApplicationContext();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // Only successful binds are queued, so a failed bind is never unbound later.
        if (app.bindService(new Intent(app, MagazineDownloadService.class), connection, Context.BIND_AUTO_CREATE)) {
            CONNECTIONS.add(connection);
        }
    }

    //服务创建前为 null
    public static MagazineDownloadService getInstance() {
        return instance;
    }

    public void unbindService() {
        // poll returns null on an empty queue, so extra unbind calls do nothing.
        ServiceConnection connection = CONNECTIONS.poll();
        if (connection != null) {
            getApplicationContext().unbindService(connection);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
