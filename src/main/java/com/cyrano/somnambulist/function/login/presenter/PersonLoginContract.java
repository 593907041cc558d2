/*
 * Defines the login screen's view callbacks for login, registration, SMS code results and the
 * secret-guard dialog. It also declares the presenter operations for account-password login and
 * phone registration.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.login.model.MemberInfo;

public interface PersonLoginContract {

    interface View extends IBaseView {

        void loginSuccess();

        void loginFailed(String msg);

        void loginFailedForCode(String msg);

        void registerSuccess(String phoneNum);

        void registerFailed(String msg);

        /**
         * PersonLoginPresenter passes isRegister straight through from the is_register value in
         * the SMS reply.
         */
        void getCodeSuccess(int isRegister);

        void changeToLogin(String phoneNum);

        void showSecretGuardSetDialog(String accountName, String password,boolean rememberPassword,MemberInfo memberInfo);

    }

    interface Presenter extends IPresenter<View> {

        void doAccountPasswordLogin(String accountName, String password,boolean rememberPassword);

        void doPhonePasswordRegister(String phoneNum, String password, String code);
    }
}
