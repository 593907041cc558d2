/*
 * Declares the main screen's view and presenter: the presenter requests the app version and an
 * alert, and the view gets each result through a matching callback.
 */
package com.cyrano.somnambulist.mvp.contract;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AlertInfoBean;
import com.cyrano.somnambulist.function.bean.VersionResponse;

public interface MainContract {

    interface View extends IBaseView {
        //版本信息
        void getUpdateDialog(VersionResponse versionResponse);

        //提醒弹窗信息
        void AlertInfo(AlertInfoBean alertInfo);
    }

    interface Presenter extends IPresenter<View> {
        void getModuleAppVersion();

        void AlertInfo();
    }
}
