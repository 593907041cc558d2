/*
 * Shows an update dialog when the server's version name is higher than the installed one, then
 * downloads the package with the system DownloadManager and starts the installer. A chained
 * builder from from() collects the dialog text, package URL and force flag. update() compares the
 * versions and shows the dialog, and its button leads through confirm() to the static send().
 * Static fields carry the pending URL and the download id across the storage-permission and
 * install-permission round trips, so the owning Activity calls send() again from its permission
 * results, and the completion receiver calls it when the download ends.
 */
package com.cyrano.somnambulist.updateapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.cyrano.somnambulist.utils.FhfxUtil;

/**
 * 版本更新：按版本名比较、显示更新对话框，用系统 DownloadManager 下载安装包并安装。
 * 调用方只用 checkBy 1001（版本名）与 downloadBy 1003（应用内下载），这两项及 serverVersionCode 不另保存。
 */
public class UpdateApp {

    /**
     * Shared by every instance, so repeated update() calls for the same Activity don't stack
     * dialogs; a dialog still showing for another Activity does not block a new one.
     */
    private static AlertDialog sDialog;
    //等待存储权限的下载地址
    private static String sPendingUrl;
    /**
     * -1 means nothing has been enqueued yet, and send() then has no file to install.
     */
    private static long sDownloadId = -1;

    private Activity activity;
    private String serverVersionName;
    private String apkPath;
    private String updateInfo;
    private boolean isForce;

    public static UpdateApp from(Activity activity) {
        UpdateApp updateApp = new UpdateApp();
        updateApp.activity = activity;
        return updateApp;
    }

    public UpdateApp checkBy(int checkBy) {
        return this;
    }

    public UpdateApp serverVersionCode(int serverVersionCode) {
        return this;
    }

    public UpdateApp serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateApp apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateApp updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public UpdateApp downloadBy(int downloadBy) {
        return this;
    }

    public UpdateApp isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    //有新版本时显示更新对话框
    public void update() {
        if (activity.isFinishing() || !isNewer()) return;
        if (sDialog != null && sDialog.isShowing() && sDialog.getOwnerActivity() == activity) return;
        // A forced update sets FhfxUtil.isOne and makes the dialog non-cancelable, so back presses
        // and outside taps can't dismiss it.
        if (isForce) FhfxUtil.isOne = true;
        sDialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(updateInfo)
                .setCancelable(!isForce)
                .setPositiveButton("立即升级", (dialog, which) -> confirm())
                .show();
        sDialog.setOwnerActivity(activity);
    }

    private boolean isNewer() {
        // Parts are compared as numbers and a missing part counts as 0. Server "1.10" against
        // installed "1.9" gives 10 > 9, so true, where a string compare would give false; "1.2"
        // against "1.2.0" is equal, so false.
        String[] server = serverVersionName.split("\\.");
        String[] current = FhfxUtil.getAppVersion(activity).split("\\.");
        for (int i = 0; i < Math.max(server.length, current.length); i++) {
            int s = i < server.length ? toInt(server[i]) : 0;
            int c = i < current.length ? toInt(current[i]) : 0;
            if (s != c) return s > c;
        }
        return false;
    }

    /**
     * A part that is not a number, such as "beta", counts as 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void confirm() {
        // Stored before the permission check, so send(), called later from the Activity's
        // permission result, still finds the URL.
        sPendingUrl = apkPath;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            send(activity, 100);
        } else {
            //授权结果由 Activity 的 onRequestPermissionsResult(4) 调 send(activity, 100)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        }
    }

    /**
     * progress 总为 100：有待下载的地址则开始下载，已下载完成则安装（先申请安装未知来源应用的权限，请求码 10010）。
     */
    public static void send(Activity activity, int progress) {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first call after confirm() only starts the download and clears the URL. The install
        // happens on a later call, once sDownloadId names a finished file.
        if (sPendingUrl != null) {
            download(activity, dm, sPendingUrl);
            sPendingUrl = null;
            return;
        }
        // DownloadManager returns null while the download is unfinished or has failed, and then no
        // install starts.
        Uri apk = sDownloadId == -1 ? null : dm.getUriForDownloadedFile(sDownloadId);
        if (apk == null) return;
        // From Android O the app needs the unknown-sources install permission. Without it the
        // request is made and nothing is installed until send() is called again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10010);
            return;
        }
        // The read-URI grant lets the installer open the download's content URI; NEW_TASK lets the
        // installer start as its own task.
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(install);
    }

    private static void download(Activity activity, DownloadManager dm, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("版本更新")
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        sDownloadId = dm.enqueue(request);
        //下载完成后安装
        activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // DOWNLOAD_COMPLETE is broadcast for every download, so only this download's id
                // passes. Unregistering makes the receiver fire once, and send() then installs
                // because sPendingUrl was cleared right after enqueue.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != sDownloadId) return;
                context.unregisterReceiver(this);
                send(activity, 100);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
