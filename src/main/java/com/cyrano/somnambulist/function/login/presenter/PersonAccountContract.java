/*
 * Defines what the account-settings screen must handle: an error message, or one of the success
 * callbacks for SMS codes, phone binding and password change.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

public interface PersonAccountContract {

    interface View extends IBaseView {

        void showErrorMessage(String message);

        void sendMSMCodeSuccess();

        void getPhoneCodeSuccess(int register);

        void bindPhoneSuccess();

        void doUpdatePasswordSuccess();

    }

    interface Presenter extends IPresenter<View> {

    }
}
