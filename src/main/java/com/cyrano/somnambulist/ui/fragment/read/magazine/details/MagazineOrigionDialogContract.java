/*
 * Contract whose view receives a list of strings through updateView and whose presenter adds
 * nothing to IPresenter.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import java.util.List;

/**
 * 杂志原页弹出框
 */
public interface MagazineOrigionDialogContract {

    interface View extends IBaseView {

        void updateView(List<String> list);
    }

    interface Presenter extends IPresenter<View> {

    }
}
