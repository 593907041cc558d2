/*
 * Drives password recovery with two network calls: checkAndGetSmsCode requests an SMS code, and
 * doResetPassword submits the phone, code and new password. Each call builds its parameters with
 * ParamFactory, is composed with IoMainScheduler and is subscribed with an AdoreSubscriber that
 * maps the reply to one view method. Status code 100 counts as success. Any other code shows the
 * server's status message, and an error in the stream shows a fixed network-error text.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.ResetPasswordResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

/**
 * @desc: 找回密码：获取验证码，重设密码
 */
public class PersonRetrievePasswordPresenter extends BasePresenter<PersonRetrievePasswordContract.View>
        implements PersonRetrievePasswordContract.Presenter {

    /**
     * The view is attached at construction, so mRootView is set before either request can call
     * back.
     */
    public PersonRetrievePasswordPresenter(PersonRetrievePasswordContract.View rootView) {
        attachView(rootView);
    }

    @Override
    public void checkAndGetSmsCode(String mobile) {
        ApiManager.getPersonService()
                .checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(mobile))
                .compose(new IoMainScheduler<SendSmsResponse>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse sendSmsResponse) {
                        SendSmsResponse.ResultBean result = sendSmsResponse.getResult();
                        // 100 is the success status here; any other code skips the registration
                        // check and shows the server's message. For example, a reply with status
                        // 100 and is_register 0 calls phoneNotRegister, not sendMSMCodeSuccess.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            // 只有已注册的号码才能找回密码
                            if (result.getSms_send_info().getIs_register() == 1) {
                                mRootView.sendMSMCodeSuccess();
                            } else {
                                mRootView.phoneNotRegister();
                            }
                        } else {
                            mRootView.showErrorMessage(result.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handler runs first; then the view gets a fixed network-error
                        // text rather than the exception message.
                        super.onError(e);
                        mRootView.showErrorMessage("网络异常，请您稍候重试！");
                    }
                });
    }

    @Override
    public void doResetPassword(String mobile, String code, String password) {
        ApiManager.getPersonService()
                .doResetPassword(ParamFactory.getResetPasswordParams(mobile, code, password))
                .compose(new IoMainScheduler<ResetPasswordResponse>())
                .subscribe(new AdoreSubscriber<ResetPasswordResponse>() {
                    @Override
                    public void onNext(ResetPasswordResponse response) {
                        // Same status rule as the SMS request: 100 means the password was changed,
                        // and any other code shows the server's message.
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (statusInfo.getStatus_code() == 100) {
                            mRootView.updateSuccess();
                        } else {
                            mRootView.showErrorMessage(statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showErrorMessage("网络异常，请您稍候重试！");
                    }
                });
    }
}
