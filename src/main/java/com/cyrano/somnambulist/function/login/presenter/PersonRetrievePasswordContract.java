/*
 * Contract for the password recovery screen. The presenter requests an SMS code or resets the
 * password, and reports each outcome to the view through one of the four view callbacks.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

public interface PersonRetrievePasswordContract {

    interface View extends IBaseView {

        void phoneNotRegister();

        void showErrorMessage(String s);

        void sendMSMCodeSuccess();

        void updateSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void checkAndGetSmsCode(String mobile);

        void doResetPassword(String mobile, String code, String password);
    }
}
