/*
 * Connects an authentication-status screen to its presenter: getAuthenticationInfo requests the
 * user's authentication data, and the view either shows the nested UserAuthInfoBean or reports an
 * error.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;

public interface PersonAuthenticationStatusContract {

    interface View extends IBaseView {

        void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean);

        /**
         * @param isException true for a network error, false for a server message
         */
        void getInfoError(boolean isException, String error);
    }

    interface Presenter extends IPresenter<View> {

        void getAuthenticationInfo();
    }
}
