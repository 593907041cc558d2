/*
 * Submits answers for an activity and loads region data, passing results to the bound view. Both
 * requests take the user id from AppInfoManager, build parameters with ParamFactory, compose with
 * IoMainScheduler and subscribe with an AdoreSubscriber. Success means status code 100 in the
 * response's status info.
 */
package com.cyrano.somnambulist.mvp.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AnswerResponse;
import com.cyrano.somnambulist.function.bean.RegionMapResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.AnswerSubmitContract;

/**
 * 答题活动：提交答案与联系信息，获取省市区数据
 */
public class AnswerSubmitPresenter extends BasePresenter<AnswerSubmitContract.View>
        implements AnswerSubmitContract.Presenter {

    /**
     * The view is attached at construction, so requests can be made at once; callbacks still check
     * mRootView for null and drop results when it is null.
     */
    public AnswerSubmitPresenter(AnswerSubmitContract.View rootView) {
        attachView(rootView);
    }

    @Override
    public void RegionMapData() {
        ApiManager.getPersonService()
                .getRegionMap(ParamFactory.getRegionMapParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<RegionMapResponse>())
                .subscribe(new AdoreSubscriber<RegionMapResponse>() {
                    @Override
                    public void onNext(RegionMapResponse response) {
                        RegionMapResponse.Result result = response.getResult();
                        // The region list reaches the view only when the status is 100 and the
                        // list is non-null; otherwise, and on request failure since onError is not
                        // overridden here, the view gets no callback.
                        if (mRootView != null && result.getStatus_info().getStatus_code() == 100
                                && result.getRegion_list() != null) {
                            mRootView.RegionMapget(result.getRegion_list());
                        }
                    }
                });
    }

    @Override
    public void AnswerSubmit(String activityId, String userName, String mobile, String companyName,
                             String provinceId, String cityId, String regionId, String address, String answers) {
        ApiManager.getPersonService()
                .checkAnswerCommitByToken(ParamFactory.getAnswerCommitParams(AppInfoManager.getUserId(), activityId,
                        userName, mobile, companyName, provinceId, cityId, regionId, address, answers))
                .compose(new IoMainScheduler<AnswerResponse>())
                .subscribe(new AdoreSubscriber<AnswerResponse>() {
                    @Override
                    public void onNext(AnswerResponse response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Status 100 counts as success; any other code, say 205, is reported with
                        // the server message and the code as the string "205".
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (statusInfo.getStatus_code() == 100) {
                            mRootView.AnswerSubmitOk();
                        } else {
                            mRootView.AnswerSubmitNo(statusInfo.getStatus_message(),
                                    String.valueOf(statusInfo.getStatus_code()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; the view then gets a fixed network-error
                        // message with an empty code, unlike server rejections, which always carry
                        // a numeric code.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.AnswerSubmitNo("请检查网络连接", "");
                        }
                    }
                });
    }
}
