/*
 * Ties the personal screen's view to its presenter, which fetches message state and authentication
 * info; the view shows a new-message icon and the user's authentication details.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;

public interface PersonContract {

    interface View extends IBaseView {

        void showNewMessageIcon(boolean show);

        void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean);
    }

    interface Presenter extends IPresenter<View> {

        void getMessageInfo();

        void getAuthenticationInfo();
    }
}
