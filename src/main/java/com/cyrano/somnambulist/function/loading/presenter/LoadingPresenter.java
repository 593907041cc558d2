/*
 * Drives the startup screen's network calls: it loads app configuration into AppInfoManager,
 * fetches an opening ad for the view, and refreshes the stored member record when a login is
 * already saved. Each method builds its parameters through ParamFactory and calls the person
 * service. IoMainScheduler moves the work off and back onto the main thread, and an
 * AdoreSubscriber handles the reply. The three calls are independent and none waits for another.
 * Only getAd reports back to the view, through the mRootView that attachView sets in the
 * constructor.
 */
package com.cyrano.somnambulist.function.loading.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AdResponse;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class LoadingPresenter extends BasePresenter<LoadingContract.View> {

    /**
     * Used only to measure the display for the ad request in getAd.
     */
    private Activity mContext;

    public LoadingPresenter(Activity mContext, LoadingContract.View view) {
        this.mContext = mContext;
        // Attaching here gives mRootView its value, which the getAd callbacks rely on.
        attachView(view);
    }

    public void getAppConfig() {
        ApiManager.getPersonService()
                .getAppConfig(ParamFactory.getAppConfig())
                .compose(new IoMainScheduler<ConfigResponse>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse configResponse) {
                        // A status code of 100 is the success case, and any other code leaves the
                        // saved configuration untouched. There is no onError override here, so
                        // failures fall to AdoreSubscriber's default handling.
                        if (configResponse.getResult().getStatusInfo().getStatus_code() == 100) {
                            AppBaseInfo appBaseInfo = configResponse.getResult().getAppBaseInfo();
                            AppConfigInfo appConfigInfo = configResponse.getResult().getAppConfigInfo();
                            AppSelfResourceConfigInfo appSelfResourceConfigInfo =
                                    configResponse.getResult().getAppSelfResourceConfigInfo();
                            AppCompanyInfo appCompanyInfo = configResponse.getResult().getAppCompanyInfo();
                            // All four sections are saved from the same reply, so the stored base,
                            // config, company and self-resource info all come from one response.
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppConfigInfo(appConfigInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppSelfResourceConfigInfo(appSelfResourceConfigInfo);
                            LogUtils.i("保存配置信息成功");
                        }
                    }
                });

    }

    public void getAd() {
        // The value from FhfxUtil.getDisplayStandard is passed as the width parameter of the ad
        // request.
        int widthPixels = FhfxUtil.getDisplayStandard(mContext);
        ApiManager.getPersonService()
                .getAd(ParamFactory.getOpenAppAd(widthPixels))
                .compose(new IoMainScheduler<AdResponse>())
                .subscribe(new AdoreSubscriber<AdResponse>() {
                    @Override
                    public void onNext(AdResponse adResponse) {
                        if (adResponse.getResult().getStatusInfo().getStatus_code() == 100) {
                            List<OpenAppAdInfo> adList = adResponse.getResult().getAdList();
                            // Only the first ad is shown. A null or empty list is treated like a
                            // failed reply, and the screen moves on to the main activity after a
                            // delay.
                            if (adList != null && adList.size() > 0) {
                                mRootView.showAd(adList.get(0));
                            } else {
                                mRootView.seekToMainActivityDelay();
                            }
                        } else {
                            mRootView.seekToMainActivityDelay();
                        }
                        // This is logged after every reply that reaches onNext, including replies
                        // that led to the delayed jump rather than an ad.
                        LogUtils.i("请求开机广告成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error also falls through to the delayed jump, so the startup
                        // screen still moves on.
                        mRootView.seekToMainActivityDelay();
                    }
                });

    }

    /**
     * The suppression silences lint's permission check on PhoneUtils.getDeviceId, which needs the
     * phone-state permission to be granted at run time.
     */
    @SuppressLint("MissingPermission")
    public void checkUserInfoByToken() {
        // Without a saved login there is no user to check, so no request is sent.
        if (!AppInfoManager.getPersonSharedPreferences().getLoginState()) {
            return;
        }
        ApiManager.getPersonService()
                .checkUserInfoByToken(ParamFactory.getCheckUserInfoParams(AppInfoManager.getUserId(), PhoneUtils.getDeviceId()))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse personLoginResponse) {
                        if (100 == personLoginResponse.getResult().getStatus_info().getStatus_code()) {
                            // On status 100 the returned member record is saved. Other codes are
                            // ignored, and onError is overridden empty, so nothing reaches the
                            // view either way.
                            AppInfoManager.saveMemberInfo(personLoginResponse.getResult().getMember_info());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
