/*
 * Runs the app's five-tab home screen. A bottom navigation bar switches among five root fragments
 * held in one array. The index of the visible fragment is kept in lastShowFragment, so each switch
 * shows the new fragment and hides the previous one. On start, MainPresenter is asked for the
 * latest app version and an alert record. The contract callbacks getUpdateDialog and AlertInfo
 * take that data and may start a forced update through UpdateApp or show an activation hint
 * dialog. The download service binding and the EventBus registration made in onCreate are undone
 * in onDestroy, and permission and activity results lead back into the update flow.
 */
package com.cyrano.somnambulist.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.AlertInfoBean;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.mvp.contract.MainContract;
import com.cyrano.somnambulist.mvp.presenter.MainPresenter;
import com.cyrano.somnambulist.service.MagazineDownloadService;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.fragment.NewsFragment;
import com.cyrano.somnambulist.ui.fragment.NewspaperFragment;
import com.cyrano.somnambulist.ui.fragment.PersonFragment;
import com.cyrano.somnambulist.ui.fragment.PrefectFragment;
import com.cyrano.somnambulist.ui.fragment.ReadFragment;
import com.cyrano.somnambulist.updateapp.UpdateApp;
import com.cyrano.somnambulist.utils.ActivationHintDialog;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements MainContract.View, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Rebuilt on every AlertInfo call and shown only when the alert's getDisabled() equals 1.
     */
    ActivationHintDialog mAHDialog;
    @BindView(R.id.bnve)
    BottomNavigationViewEx mBnve;
    /**
     * Indexes into mFragments and bar positions; onNavigationItemSelected maps each menu item id
     * to one of them.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THIRD = 2;
    private static final int FOURTH = 3;
    private static final int FIFTH = 4;

    /**
     * Filled by setUpFragments, either with new instances or with ones the fragment manager
     * already holds; the slot order must match the index constants.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    @BindView(R.id.civ_bottom_news)
    ImageView mBottomImage;
    /**
     * Public and static, so they can be reached without an activity reference; set in initData and
     * nulled in onDestroy, so they are null outside that span.
     */
    public static RelativeLayout mainRelative;
    public static CustomMusicControl cmc;


    private MainPresenter mPresenter;
    private MeetingsDialog mUpdateDialog;
    private VersionResponse mVersionResponse;

    /**
     * Non-null only after getUpdateDialog received a non-empty version; updateApp and onResume
     * treat it as the sign that an update is pending.
     */
    String newVersionNum;
    @Override
    protected int getResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The service binding and EventBus registration here pair with the unbind and unregister
        // in onDestroy; EventBus throws if the same subscriber registers twice.
        super.onCreate(savedInstanceState);
        MagazineDownloadService.bindService(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag that decides whether the update prompt starts from
        // getUpdateDialog (false) or from onResume (true).
        FhfxUtil.isOne = false;
        // getInstance is checked because the service may not be bound yet when the activity is
        // destroyed.
        if (MagazineDownloadService.getInstance() != null) {
            MagazineDownloadService.getInstance().unbindService();
        }
        EventBus.getDefault().unregister(this);
        // Nulling the statics stops them from holding the destroyed activity's views.
        mainRelative = null;
        cmc = null;
    }

    @Override
    protected void initData() {
        mainRelative = findViewById(R.id.mainRelative);
        cmc = CustomMusicControl.newInstance(this);

    }

    @Override
    protected void initView() {
        // Fragments are set up before the bar, because initBottomView selects the item at
        // lastShowFragment.
        setUpFragments();
        changeCenterBottomImage(R.id.i_one);
        initBottomView(mBnve);
        // Posted so it runs after layout, when getTop gives the image's real position; e.g. a
        // 1920-pixel-tall screen with the image top at 1776 saves 144 as the navigation height.
        mBottomImage.post(new Runnable() {
            @Override
            public void run() {
                AppInfoManager.saveMusicPlayY(0);
                AppInfoManager.saveNavigationHeight(ScreenUtils.getScreenHeight() - mBottomImage.getTop());
            }
        });

        // An AppAdListBean passed as the "bean" extra is treated as an ad click as soon as the
        // home screen opens.
        Serializable serializable = getIntent().getSerializableExtra("bean");
        if (serializable != null && serializable instanceof AppAdListBean) {
            AppAdListBean appAdListBean = (AppAdListBean) serializable;
            ViewUtil.bannerAdItemClick(this, appAdListBean);
        }
        PersonSharedPreferences mSharePre = new PersonSharedPreferences(this);
        mSharePre.getLoginState();
    }

    /**
     * Index of the visible fragment; read as the one to hide on the next switch.
     */
    private int lastShowFragment = FIRST;

    private void initBottomView(BottomNavigationViewEx navigationViewEx) {
        // A null tint list keeps the icons' own colours; turning off animation and shifting keeps
        // every item at a fixed width with its label.
        navigationViewEx.setItemIconTintList(null);
        navigationViewEx.enableAnimation(false);
        navigationViewEx.enableShiftingMode(false);
        navigationViewEx.enableItemShiftingMode(false);
        navigationViewEx.setCurrentItem(lastShowFragment);
    }

    private void setUpFragments() {
        // A NewspaperFragment already present in the fragment manager means the fragments survived
        // a recreation, so they are looked up rather than added a second time.
        SupportFragment specificFragment = findFragment(NewspaperFragment.class);
        if (specificFragment == null) {
            mFragments[FIRST] = NewspaperFragment.newInstance();
            mFragments[SECOND] = PrefectFragment.newInstance();
            mFragments[THIRD] = NewsFragment.newInstance();
            mFragments[FOURTH] = ReadFragment.newInstance();
            mFragments[FIFTH] = PersonFragment.newInstance();
            // Adds all five fragments to fl_container and shows only the one at index FIRST.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIFTH]);
            lastShowFragment = FIRST;
        } else {
            mFragments[FIRST] = findFragment(NewspaperFragment.class);
            mFragments[SECOND] = findFragment(PrefectFragment.class);
            mFragments[THIRD] = findFragment(NewsFragment.class);
            mFragments[FOURTH] = findFragment(ReadFragment.class);
            mFragments[FIFTH] = findFragment(PersonFragment.class);
            // The bar starts on the first tab again, so the restored fragments follow it.
            showHideFragment(mFragments[FIRST]);
        }
    }

    /**
     * Returns the live array, not a copy.
     */
    public SupportFragment[] getFragments() {
        return mFragments;
    }


    @Override
    public void start() {
        // The presenter is created only here; onNavigationItemSelected and
        // onRequestPermissionsResult call it without a null check, so they rely on start having
        // run.
        mPresenter = new MainPresenter(this);
        mPresenter.getModuleAppVersion();
        mPresenter.AlertInfo();
    }

    @Override
    protected void initListener() {
        mBnve.setOnNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Until a version answer with a non-empty number arrives, every tab tap retries both the
        // version request and the alert request.
        if (mVersionResponse == null) {
            mPresenter.getModuleAppVersion();
            mPresenter.AlertInfo();
        }

        changeCenterBottomImage(item.getItemId());
        switch (item.getItemId()) {
            case R.id.i_one:
                // Each case shows the chosen fragment, hides the one at lastShowFragment, then
                // records the new index for the next switch.
                showHideFragment(mFragments[FIRST], mFragments[lastShowFragment]);
                lastShowFragment = FIRST;
                break;
            case R.id.i_two:
                showHideFragment(mFragments[SECOND], mFragments[lastShowFragment]);
                lastShowFragment = SECOND;
                break;
            case R.id.i_three:
                showHideFragment(mFragments[THIRD], mFragments[lastShowFragment]);
                lastShowFragment = THIRD;
                break;
            case R.id.i_four:
                showHideFragment(mFragments[FOURTH], mFragments[lastShowFragment]);
                lastShowFragment = FOURTH;
                break;
            case R.id.i_five:
                showHideFragment(mFragments[FIFTH], mFragments[lastShowFragment]);
                // The message icon is refreshed on every visit to the fifth tab.
                if (mFragments[FIFTH] instanceof PersonFragment) {
                    ((PersonFragment) (mFragments[FIFTH])).refreshMessageIcon();
                }
                lastShowFragment = FIFTH;
                break;
        }
        return true;
    }

    private void setCurrentItem(int item) {
        // An index at or beyond the item count is ignored; e.g. THIRD (2) with 5 items passes.
        int tabCounts = mBnve.getItemCount();
        if (item >= tabCounts) {
            return;
        }
        mBnve.setCurrentItem(item);
    }

    private void changeCenterBottomImage(int itemId) {
        // The centre overlay image uses its pressed drawable only while i_three is selected and
        // the default drawable otherwise.
        int currentNavId = R.id.i_three;
        int drawable = itemId == currentNavId ? R.drawable.bottom_news_pressed : R.drawable.bottom_news_default;
        mBottomImage.setImageResource(drawable);
    }

    /**
     * Time of the last back release that showed the hint; starting at 0 means the first press
     * always passes the 2000 ms check.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back release more than 2000 ms after the recorded one shows a hint toast and consumes
        // the key only when FhfxUtil.isFinish is set; otherwise it falls through to the default
        // handling. A release within 2000 ms ends the process. E.g. releases at 10000 and 11500
        // ms: the first records 10000, and the second sees 1500 ≤ 2000 and exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                if (FhfxUtil.isFinish) {
                    ToastUtils.showShort("再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                }
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // A null event is dropped before getSource is read.
        if (event == null) {
            return;
        }
        // Events with source 8 switch the bar to the i_three tab.
        if (event.getSource() == 8) {
            setCurrentItem(THIRD);
        }
    }

    @Override
    public void getUpdateDialog(VersionResponse versionResponse) {
        // An empty version number is ignored. UpdateApp compares the version names part by part.
        if (versionResponse != null && !TextUtils.isEmpty(versionResponse.getVersionNum())) {
            // If isOne is false the prompt starts now; otherwise the stored version lets onResume
            // start it on the next resume.
            mVersionResponse = versionResponse;
            newVersionNum = mVersionResponse.getVersionNum();
            if (!FhfxUtil.isOne) {
                updateApp();
            }
        }
    }

    @Override
    public void AlertInfo(AlertInfoBean alertInfo) {
        // The dialog is built before the null check, so it is created even for a null alert. It is
        // only shown after 120 ms, on the calling thread's looper, and only when alertInfo is
        // non-null with getDisabled() equal to 1.
        mAHDialog = new ActivationHintDialog(this, alertInfo);
        long delayMillis = 120;
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          if (alertInfo != null) {
                                              if (alertInfo.getDisabled() == 1) {
                                                  mAHDialog.show();
                                              }
                                          }
                                      }
                                  }
                , delayMillis);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the prompt on each resume once a version is known while the shared flag is set.
        if (FhfxUtil.isOne && newVersionNum!=null){
            updateApp();
        }
    }

    public void updateApp(){
        // The prompt is posted 100 ms later, and newVersionNum is checked again when the task
        // runs. The server version code is fixed at 1, so only the server's version name and
        // download address vary between calls.
        long delayMillis = 100;
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          if (newVersionNum!=null){
                                              UpdateApp.from(MainActivity.this)
                                                      .checkBy(1001)
                                                      .serverVersionCode(1)
                                                      .serverVersionName(newVersionNum)
                                                      .apkPath(mVersionResponse.getDownloadAddress())
                                                      .updateInfo("发现新版本，不升级将不能使用\n\n是否升级？")
                                                      .downloadBy(1003)
                                                      .isForce(true)
                                                      .update();
                                          }
                                      }
                                  }
                ,delayMillis);
    }
    /**
     * Submit opens the download address in whatever app handles ACTION_VIEW, with a toast when no
     * app resolves it or the address is null. Cancel finishes the activity only when getIsCompel()
     * is 1.
     */
    private void setVersionDialog() {
        mUpdateDialog = new MeetingsDialog(true, "发现新版本，不升级将不能使用，是否升级？", 0);
        mUpdateDialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
            @Override
            public void onClick() {
                mUpdateDialog.dismiss();
                if (mVersionResponse != null && mVersionResponse.getDownloadAddress() != null) {
                    Uri uri = Uri.parse(mVersionResponse.getDownloadAddress());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this, "请先安装浏览器再下载", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "下载地址为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mUpdateDialog.setCancelClickListener(new MeetingsDialog.OnCancelClick() {
            @Override
            public void onClick() {
                if (mVersionResponse != null && mVersionResponse.getIsCompel() == 1) {
                    finish();
                }
            }
        });
    }

    private void showUpdateDialog() {
        // Does nothing while the dialog is already showing. With a response, the versions are
        // compared as floats: e.g. server "2.1" against app "2.0" gives 2.1 > 2.0, so the dialog
        // is shown. Without a response, the version is requested again instead.
        boolean isShow = false;
        if (mUpdateDialog != null && mUpdateDialog.getDialog() != null) {
            isShow = mUpdateDialog.getDialog().isShowing();
        }
        if (!isShow) {
            if (mVersionResponse != null) {
                String versionNum = mVersionResponse.getVersionNum();
                String appVersion = FhfxUtil.getAppVersion(this);

                float versionFloat = Float.valueOf(versionNum);//服务器
                float curVersionFloat = Float.valueOf(appVersion);//当前app
                if (versionFloat > curVersionFloat) {
                    mUpdateDialog.show(getSupportFragmentManager(), mUpdateDialog.getClass().getName());
                }
            } else {
                if (mPresenter != null) {
                    mPresenter.getModuleAppVersion();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1001 asks for the version again. Codes 4 and 10010 call UpdateApp.send once
        // the first permission is granted. A denial under 10010 opens the unknown-app-sources
        // settings for this package under code 10012, which onActivityResult handles.
        switch (requestCode) {
            case 1001:
                mPresenter.getModuleAppVersion();
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpdateApp.send(this, 100);
                }
                break;
            case 10010:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpdateApp.send(this, 100);
                } else {
                    //引导用户到设置中去进行设置
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 10012);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UpdateApp.send runs on return from the 10012 settings screen whatever the resultCode.
        if (requestCode == 10012) {
            UpdateApp.send(this, 100);
        }
    }


    /**
     * Sets isBtn before calling GetAnswer so the call sees it; any exception is printed and
     * swallowed so the caller carries on.
     */
    public void getAnswer() {
        if (mFragments != null && mFragments.length > FIRST) {
            SupportFragment fragment = mFragments[FIRST];
            if (fragment != null && fragment instanceof NewspaperFragment) {
                try {
                    NewspaperFragment newspaperFragment = (NewspaperFragment) fragment;
                    newspaperFragment.isBtn = true;
                    newspaperFragment.GetAnswer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
