/*
 * Fetches the server's app version and an alert for the main screen, each through ApiManager's
 * person service with parameters from ParamFactory, and hands the results to the attached view.
 */
package com.cyrano.somnambulist.mvp.presenter;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AlertInfoResponse;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.mvp.contract.MainContract;
import com.cyrano.somnambulist.utils.FhfxUtil;

/**
 * 主页：版本检查、提醒弹窗
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Attaching in the constructor means requests can be made at once; both callbacks still skip
     * the view when mRootView is null.
     */
    public MainPresenter(MainContract.View view) {
        attachView(view);
    }

    //获取服务器版本，参数为当前安装的版本名
    @Override
    public void getModuleAppVersion() {
        // The version from FhfxUtil.getAppVersion is sent, and the whole response goes to the view
        // without a status check, leaving the update decision to the view.
        ApiManager.getPersonService()
                .getAppVersionNum(ParamFactory.getModuleAppVersion(FhfxUtil.getAppVersion(App.getmContext())))
                .compose(new IoMainScheduler<VersionResponse>())
                .subscribe(new AdoreSubscriber<VersionResponse>() {
                    @Override
                    public void onNext(VersionResponse versionResponse) {
                        if (mRootView != null) {
                            mRootView.getUpdateDialog(versionResponse);
                        }
                    }
                });
    }

    //获取提醒弹窗
    @Override
    public void AlertInfo() {
        ApiManager.getPersonService()
                .getAlertInfo(ParamFactory.getAlertInfo(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<AlertInfoResponse>())
                .subscribe(new AdoreSubscriber<AlertInfoResponse>() {
                    @Override
                    public void onNext(AlertInfoResponse alertInfoResponse) {
                        // The alert is shown only when the status code is 100; other codes and
                        // failures, for which no onError is overridden here, produce no view call.
                        if (mRootView != null && alertInfoResponse.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.AlertInfo(alertInfoResponse.getResult().getAlert_info());
                        }
                    }
                });
    }
}
