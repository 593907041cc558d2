/*
 * Drives two personal-centre indicators: an unread-message marker and the authentication status.
 * Both methods first check the saved login state and skip the network when logged out.
 * getMessageInfo fetches one page of messages and shows the marker if any of them is unread.
 * getAuthenticationInfo fetches the auth record and forwards it only when it carries a status.
 * Neither subscriber overrides onError.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonContract;

/**
 * 个人中心：新消息标记与认证状态
 */
public class PersonPresenter extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {

    @Override
    public void getMessageInfo() {
        // 未登录时不请求，直接隐藏新消息标记
        if (!AppInfoManager.getPersonSharedPreferences().getLoginState()) {
            // When logged out the marker is explicitly hidden rather than left in its previous
            // state; the null check covers a call with no view attached.
            if (mRootView != null) {
                mRootView.showNewMessageIcon(false);
            }
            return;
        }
        // Only page 1 with 20 items is requested, so an unread message beyond those 20 does not
        // show the marker.
        ApiManager.getPersonService()
                .getPersonMessageList(ParamFactory.getPersonMessageListParam(AppInfoManager.getUserId(), 1, 20))
                .compose(new IoMainScheduler<BaseResponse<PersonMessageListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonMessageListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonMessageListBean> response) {
                        PersonMessageListBean result = response.getResult();
                        // A missing result or a non-100 code returns without touching the view, so
                        // the marker keeps whatever state it had.
                        if (mRootView == null || result == null
                                || result.getStatus_info().getStatus_code() != 100) {
                            return;
                        }
                        boolean unread = false;
                        if (result.getMessage_list() != null) {
                            for (PersonMessageListBean.MessageBean message : result.getMessage_list()) {
                                // is_read equal to 0 marks an unread message, and the loop stops
                                // at the first one; read flags [1, 0, 1] set unread at the second
                                // item.
                                if (message.getIs_read() == 0) {
                                    unread = true;
                                    break;
                                }
                            }
                        }
                        // A null or all-read list passes false and hides the marker.
                        mRootView.showNewMessageIcon(unread);
                    }
                });
    }

    @Override
    public void getAuthenticationInfo() {
        // Logged out means no request and no view call, unlike getMessageInfo, which hides its
        // marker in that case.
        if (!AppInfoManager.getPersonSharedPreferences().getLoginState()) {
            return;
        }
        ApiManager.getPersonService()
                .getAuthenticationInfo(ParamFactory.getAuthenticationInfoParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<AuthenticationInfoBean>())
                .subscribe(new AdoreSubscriber<AuthenticationInfoBean>() {
                    @Override
                    public void onNext(AuthenticationInfoBean authenticationInfoBean) {
                        AuthenticationInfoBean.ResultBean result = authenticationInfoBean.getResult();
                        // Non-100 responses are ignored silently, so the view keeps its previous
                        // authentication display.
                        if (mRootView == null || result.getStatus_info().getStatus_code() != 100) {
                            return;
                        }
                        // 视图会按状态字符串 switch，只传有状态的认证信息
                        AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean = result.getUser_auth_info();
                        if (bean != null && bean.getStatus() != null) {
                            mRootView.showAuthenticationInfo(bean);
                        }
                    }
                });
    }
}
