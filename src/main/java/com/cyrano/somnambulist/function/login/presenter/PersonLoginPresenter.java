/*
 * Runs the login screen's requests: SMS code checks, account-password login, SMS-code login and
 * phone registration, each reporting to the attached view. Replies are handled on the main thread.
 * Each of these requests is cut off by takeUntil when detachView fires mDetached. A successful
 * login saves the member record through AppInfoManager and then asks for authentication info,
 * which is stored in shared preferences under a fixed key and is not tied to the view's lifetime.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonRegisterResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

import io.reactivex.processors.PublishProcessor;

/**
 * @desc: login 的逻辑页面
 */

public class PersonLoginPresenter implements PersonLoginContract.Presenter {

    /**
     * Null before attachView and after detachView. The callbacks use it without a null check, so
     * they depend on takeUntil having cancelled them first.
     */
    private PersonLoginContract.View mView = null;
    /** Emits on detachView, cancelling the requests whose results would go to the view. */
    private final PublishProcessor<Boolean> mDetached = PublishProcessor.create();

    @Override
    public void attachView(PersonLoginContract.View rootView) {
        mView = rootView;
    }


    @Override
    public void detachView() {
        // The view is cleared first, and then mDetached emits. The processor sends onNext and does
        // not complete, so it can fire again on a later detach, and requests started after a
        // re-attach still run.
        mView = null;
        mDetached.onNext(true);
    }

    /**
     * Only forwards isRegister to the view; no request is made here.
     */
    public void getCode(String phoneNum, int isRegister) {
        mView.getCodeSuccess(isRegister);
    }


    public void checkAndGetSmsCode(final String phoneNum) {
        ApiManager.getPersonService()
                .checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(phoneNum))
                .compose(new IoMainScheduler<SendSmsResponse>())
                .takeUntil(mDetached)
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse sendSmsResponse) {
                        SendSmsResponse.ResultBean result = sendSmsResponse.getResult();
                        if (result.getStatus_info().getStatus_code() == 100) {
                            // The server's is_register flag decides which follow-up the view
                            // takes, and it is passed through unchanged via getCode.
                            int register = result.getSms_send_info().getIs_register();
                            getCode(phoneNum, register);
                        } else {
                            mView.loginFailedForCode(sendSmsResponse.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport error shows a fixed retry message through loginFailed,
                        // whereas a bad status goes through loginFailedForCode.
                        mView.loginFailed("网络异常，请您稍候重试！");
                    }
                });
    }

    /**
     * 账户密码登录
     *
     * @param accountName
     * @param password
     */
    @Override
    public void doAccountPasswordLogin(final String accountName, final String password, final boolean rememberPassword) {
        // Uses the same doSmsLogin endpoint as SMS login, but with account and password
        // parameters. On status 100 the member record is saved first, and then
        // getAuthenticationInfo runs. It sends its request only if the stored login state is true
        // at that moment. The remember-password choice is applied next, and then the view is told.
        // Any other code shows one fixed mismatch message, whatever the server said.
        ApiManager.getPersonService()
                .doSmsLogin(ParamFactory.accountPasswordParam(accountName, password))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .takeUntil(mDetached)
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        MemberInfo memberInfo = response.getResult().getMember_info();
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            AppInfoManager.saveMemberInfo(memberInfo);
                            getAuthenticationInfo();
                            PersonSharedPreferences.doRememberPassword(rememberPassword, accountName, password);
                            mView.loginSuccess();
                            LogUtils.i("保存登录信息成功");
                        } else {
                            mView.loginFailed("账号和密码不匹配，请重新输入");
                        }
                    }
                });
    }

    /**
     * 手机号验证码登录
     *
     * @param phoneNum
     * @param code
     * @param channel
     */
    public void doSmsLogin(String phoneNum, String code, String channel) {
        // Same flow as account login, minus the remember-password step. A non-100 code is reported
        // as a wrong verification code through loginFailedForCode.
        ApiManager.getPersonService()
                .doSmsLogin(ParamFactory.doMsmLoginParam(phoneNum, code, channel))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .takeUntil(mDetached)
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse loginResponse) {
                        StatusInfo status_info = loginResponse.getResult().getStatus_info();
                        MemberInfo memberInfo = loginResponse.getResult().getMember_info();
                        if (status_info.getStatus_code() == 100) {
                            AppInfoManager.saveMemberInfo(memberInfo);
                            getAuthenticationInfo();
                            mView.loginSuccess();
                            LogUtils.i("保存登录信息成功");
                        } else {
                            mView.loginFailedForCode("您输入的验证码有误,请重新输入");
                        }
                    }
                });

    }

    /**
     * 手机号注册功能
     *
     * @param phoneNum
     * @param password
     * @param code
     */
    @Override
    public void doPhonePasswordRegister(final String phoneNum, String password, String code) {
        ApiManager.getPersonService()
                .userEnrollRegister(ParamFactory.doPhonePasswordRegister(phoneNum, password, code))
                .compose(new IoMainScheduler<BaseResponse<PersonRegisterResult>>())
                .takeUntil(mDetached)
                .subscribe(new AdoreSubscriber<BaseResponse<PersonRegisterResult>>() {
                    @Override
                    public void onNext(BaseResponse<PersonRegisterResult> registerBaseResponse) {
                        PersonRegisterResult result = registerBaseResponse.getResult();
                        StatusInfo status_info = result.getStatus_info();
                        if (status_info.getStatus_code() == 100) {
                            mView.registerSuccess(phoneNum);
                        } else if (status_info.getStatus_code() == 163) { // 该手机号已注册
                            mView.registerFailed("手机号已注册，请直接登录");
                            mView.changeToLogin(phoneNum);
                        } else {
                            String status_message = result.getStatus_info().getStatus_message();
                            mView.registerFailed(status_message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs before the view gets a generic network message.
                        super.onError(e);
                        mView.registerFailed("请检查网络连接");
                    }
                });
    }

    // 获取 Authentication info
    public void getAuthenticationInfo() {
        // Skips the request when no login is stored. There is no takeUntil here, because the reply
        // only writes to preferences and never touches the view, so it may finish after the screen
        // is gone.
        if (!AppInfoManager.getPersonSharedPreferences().getLoginState()) {
            return;
        }
        ApiManager.getPersonService()
                .getAuthenticationInfo(ParamFactory.getAuthenticationInfoParams(AppInfoManager.getPersonSharedPreferences().getUserId()))
                .compose(new IoMainScheduler<AuthenticationInfoBean>())
                .subscribe(new AdoreSubscriber<AuthenticationInfoBean>() {
                    @Override
                    public void onNext(AuthenticationInfoBean authenticationInfoBean) {

                        if (authenticationInfoBean.getResult().getStatus_info().getStatus_code() == 100) {  // 请求到数据
                            // Stored under the key AuthenticationInfoBean, and readers must use
                            // that exact key. A non-100 reply leaves any earlier stored value in
                            // place.
                            AppInfoManager.getPersonSharedPreferences().putData("AuthenticationInfoBean", authenticationInfoBean.getResult().getUser_auth_info());

                        }
                    }
                });
    }


}
