/*
 * Declares the callbacks and operations for a combined login-and-register screen. Unlike
 * PersonLoginContract, its account-password login takes no remember-password flag, and it has no
 * registration, switch-to-login or dialog callbacks.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

public interface PersonLoginRegisterContract {

    interface View extends IBaseView {

        void loginSuccess();

        void loginFailed(String msg);

        void loginFailedForCode(String msg);

        void getCodeSuccess(int isRegister);

    }

    interface Presenter extends IPresenter<View> {

        void doAccountPasswordLogin(String accountName, String password);

        void doPhonePasswordRegister(String phoneNum, String password, String code);
    }
}
