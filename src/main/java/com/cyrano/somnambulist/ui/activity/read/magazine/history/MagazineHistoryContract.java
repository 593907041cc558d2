package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

/**
 * 杂志往期列表
 */
public interface MagazineHistoryContract {

    interface View extends IBaseView {

        /**
         * The presenter hands itself to the view when attached, and null when detached.
         */
        void setPresenter(Presenter presenter);
    }

    interface Presenter extends IPresenter<View> {

        String getMagazineId();
    }
}
