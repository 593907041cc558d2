/*
 * Handles account changes for a logged-in user: requesting an SMS code, binding a phone number and
 * changing the password. Each method sends its request through the person service, and the
 * user-specific calls take the id from AppInfoManager. On the main thread, the reply's status is
 * turned into a view callback. A status code of 100 counts as success, and any other code passes
 * the server's status message to showErrorMessage. After a successful bind or password change,
 * local state is updated before the view is told, so the screen sees the new values.
 */
package com.cyrano.somnambulist.function.login.presenter;

import android.util.Base64;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.UpdatePasswordResponse;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

/**
 * @desc: PersonAccount Presenter
 */

public class PersonAccountPresenter extends BasePresenter<PersonAccountContract.View> {


    public PersonAccountPresenter(PersonAccountContract.View rootView) {
        // The view must be attached before any request is made, because every reply handler here
        // calls mRootView.
        attachView(rootView);
    }

    public void checkAndGetSmsCode(final String phoneNum) {
        ApiManager.getPersonService()
                .checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(phoneNum))
                .compose(new IoMainScheduler<SendSmsResponse>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse SendSmsResponse) {
                        if (SendSmsResponse.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.sendMSMCodeSuccess();
                        } else {
                            // The server's own message is shown rather than a fixed text, so the
                            // wording depends on the reply.
                            mRootView.showErrorMessage(SendSmsResponse.getResult().getStatus_info().getStatus_message());
                        }
                    }
                });
    }


    public void doBindPhone(final String phoneNum, String code) {
        String updateOrBindPhone = ParamFactory.getUpdateOrBindPhone(AppInfoManager.getUserId(), phoneNum, code);
        ApiManager.getPersonService()
                .doUpdateOrBindPhone(updateOrBindPhone)
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResponse) {
                        StatusInfo status_info = baseResponse.getResult().getStatus_info();
                        if (status_info.getStatus_code() == 100) {
                            // The stored record is read, given the new number and saved back, so
                            // only the mobile field changes. phoneNum is final so this callback
                            // can use it.
                            MemberInfo memberInfo = AppInfoManager.getMemberInfo();
                            memberInfo.setMobile(phoneNum);
                            AppInfoManager.saveMemberInfo(memberInfo);
                            mRootView.bindPhoneSuccess();
                        } else {
                            mRootView.showErrorMessage(status_info.getStatus_message());
                        }
                    }
                });
    }

    public void doUpdatePassword(final String oldPassword, final String password) {
        String updatePassword = ParamFactory.getUpdatePassword(AppInfoManager.getUserId(), oldPassword, password);
        ApiManager.getPersonService()
                .getUpdatePassword(updatePassword)
                .compose(new IoMainScheduler<UpdatePasswordResponse>())
                .subscribe(new AdoreSubscriber<UpdatePasswordResponse>() {
                    @Override
                    public void onNext(UpdatePasswordResponse updatePasswordResponse) {
                        UpdatePasswordResponse.Result result = updatePasswordResponse.getResult();
                        StatusInfo status_info = result.getStatus_info();
                        if (status_info.getStatus_code() == 100) {
                            // Success needs both status 100 and a change_status of 1. A status of
                            // 100 with any other change_status still shows the status message as
                            // an error.
                            if (result.getChange_password_status().getChange_status() == 1) {
                                PersonSharedPreferences preference = new PersonSharedPreferences(App.getmContext());
                                // The remembered password is updated only if remembering is
                                // already on, which keeps the saved value in step with the new
                                // password. It is stored Base64-encoded with Base64.DEFAULT, which
                                // appends a line break to the output.
                                if (preference.isRememberPassword()) {
                                    String encodePassword = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
                                    preference.setUserRememberPassword(encodePassword);
                                }
                                mRootView.doUpdatePasswordSuccess();
                            } else {
                                mRootView.showErrorMessage(status_info.getStatus_message());
                            }
                        } else {
                            mRootView.showErrorMessage(status_info.getStatus_message());
                        }

                    }
                });
    }



}
