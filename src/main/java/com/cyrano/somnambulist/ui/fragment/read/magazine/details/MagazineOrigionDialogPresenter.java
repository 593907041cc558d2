package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import com.cyrano.somnambulist.base.BasePresenter;

import java.util.List;

/**
 * Holds the page image list and hands it to the view as soon as it is attached.
 */
public class MagazineOrigionDialogPresenter extends BasePresenter<MagazineOrigionDialogContract.View>
        implements MagazineOrigionDialogContract.Presenter {

    private final List<String> mList;

    public MagazineOrigionDialogPresenter(List<String> list) {
        mList = list;
    }

    @Override
    public void attachView(MagazineOrigionDialogContract.View rootView) {
        super.attachView(rootView);
        rootView.updateView(mList);
    }
}
