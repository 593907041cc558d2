/*
 * Loads the user's real-name authentication record and shows it on the status view.
 * getAuthenticationInfo sends the user id through IoMainScheduler. On success it first stores the
 * record's status in the person shared preferences and then passes the record to the view.
 * Otherwise it calls getInfoError, with true for a thrown error and false for a server refusal
 * plus the status message.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationStatusContract;

/**
 * 个人中心->实名认证状态
 */
public class PersonAuthenticationStatesPresenter extends BasePresenter<PersonAuthenticationStatusContract.View>
        implements PersonAuthenticationStatusContract.Presenter {

    @Override
    public void getAuthenticationInfo() {
        ApiManager.getPersonService()
                .getAuthenticationInfo(ParamFactory.getAuthenticationInfoParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<AuthenticationInfoBean>())
                .subscribe(new AdoreSubscriber<AuthenticationInfoBean>() {
                    @Override
                    public void onNext(AuthenticationInfoBean authenticationInfoBean) {
                        if (mRootView == null) {
                            return;
                        }
                        AuthenticationInfoBean.ResultBean result = authenticationInfoBean.getResult();
                        StatusInfo statusInfo = result.getStatus_info();
                        AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean = result.getUser_auth_info();
                        // All three conditions must hold: code 100, a user_auth_info record and a
                        // non-null status. For example, code 100 with no record falls to the else
                        // branch and shows the server's status message even though the call
                        // succeeded.
                        if (statusInfo.getStatus_code() == 100 && bean != null && bean.getStatus() != null) {
                            // 个人中心按保存的状态决定打开哪个页面
                            AppInfoManager.getPersonSharedPreferences().saveUserValidateStatus(bean.getStatus());
                            // The preference write happens before this view call, so the stored
                            // status is already current when the view reacts.
                            mRootView.showAuthenticationInfo(bean);
                        } else {
                            mRootView.getInfoError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            // toString is passed here, not getMessage, so the text includes the
                            // exception class name as well as its message.
                            mRootView.getInfoError(true, e.toString());
                        }
                    }
                });
    }
}
