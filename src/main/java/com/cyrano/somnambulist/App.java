package com.cyrano.somnambulist;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.downloadlibrary.helper.DownloadHelper;

import java.util.HashSet;
import java.util.Set;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class App extends Application {
    private static Context mContext;
    private static UMShareAPI umShareAPI;

    {   //微信
        // An instance initializer runs while the Application object is built, before
        // attachBaseContext and onCreate. So the share platforms are set before initUmeng calls
        // UMShareAPI.get.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //微博
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        initUmeng();
        // mContext stays null until this line, so code reached from initUmeng cannot use
        // getmContext.
        mContext = this;
        initTbsforFiles();
        initTim();

        Fragmentation.builder()
                // 栈视图模式：NONE 隐藏
                .stackViewMode(Fragmentation.NONE)
                .debug(true)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // Exceptions caught by Fragmentation are only logged here, not rethrown.
                        LogUtils.eTag(getString(R.string.app_name), e.getMessage());
                    }
                })
                .install();

        //文件下载配置初始化
        DownloadHelper.initFileDownloader(this);

        //Toast配置
        ToastUtils.setBgResource(R.drawable.background_gray_corner);
        ToastUtils.setMsgColor(Color.WHITE);

        //设置日志
        LogUtils.getConfig().setLogSwitch(false);

        //崩溃日志
        CaocConfig.Builder.create().enabled(false).apply();

        // 设置调试模式
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // 标签
        Set<String> set = new HashSet<>();
        set.add("Awzyk_rmzxb");
        JPushInterface.setTags(this, set, null);

    }


    /*
    * 初始化X5内核
    * */
    private void initTbsforFiles() {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtils.d("app", " onViewInitFinished is " + isX5);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // X5 setup finishes asynchronously. onViewInitFinished reports whether the X5 core or the
        // system WebView will be used.
        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    /**
     * 分包
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before any class from a secondary dex file is loaded,
        // and that includes the classes used in onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The RUNNING levels mean the app is still in the foreground, so Glide only trims. The
        // other levels mean the UI is hidden or the process is in the background, so its memory
        // cache is cleared fully.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                //TRIM_MEMORY_RUNNING_CRITICAL：正是您的应用程序和大多数其他程序在执行，但系统此时内存是非常低的，会马上杀死一些后台进程。
                //TRIM_MEMORY_RUNNING_LOW：正是您的应用程序和大多数其他程序在执行，但当前系统内存有点低。
                //TRIM_MEMORY_RUNNING_MODERATE：正是您的应用程序和大多数其他程序在执行，不过系统的内存现在已经开始比较低了。
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                // TRIM_MEMORY_COMPLETE：手机正运行于低内存状态并且你的程序正处于LRU名单中最容易被杀害的位置。
                // 你应该释放任何不影响你的App恢复状态的资源。
                // TRIM_MEMORY_MODERATE：手机正运行于低内存状态并且你的程序已经已经接近LRU名单的中部位置。
                // 如果系统开始变得更加拥挤，你的程序有可能被杀害。
                // TRIM_MEMORY_BACKGROUND：手机正运行于低内存的状态并且你的程序 已经已经接近LRU名单的最近最少使用的位置。
                // 虽然你的App进程并不是处于被杀害的高危状态,系统可能已经开始杀害LRU缓存中的进程了。
                // TRIM_MEMORY_UI_HIDDEN：表示应用程序的所有UI界面被隐藏了，即用户点击了Home键或者Back键。
                Glide.get(this).clearMemory();
                break;
        }
    }


    public static Context getmContext() {
        return mContext;
    }

    /**
     * 初始化友盟的分享SDK
     */
    public void initUmeng() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        //分享
        umShareAPI = UMShareAPI.get(this);

        //友盟统计
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }


    public static UMShareAPI getUmShareAPI() {
        return umShareAPI;
    }


    /**
     * 初始化TIM sdk
     */
    public void initTim() {
        // TIM SDK app id：占位值
        TIMSdkConfig config = new TIMSdkConfig(0)
                .setAccoutType("YOUR_TIM_ACCOUNT_TYPE")
                .enableCrashReport(false)
                .enableLogPrint(true)
                .setLogLevel(TIMLogLevel.DEBUG)
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/petpet/");
        //初始化SDK基本配置
        if (TIMManager.getInstance().init(getApplicationContext(), config)) {
            LogUtils.i("TIM", "init success");
        } else {
            LogUtils.i("TIM", "init fail");
        }

    }
}
