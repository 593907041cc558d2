/*
 * Holds a magazine id for the history screen and links itself with its view in both directions:
 * attaching hands this presenter to the view, and detaching takes it back.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import com.cyrano.somnambulist.base.BasePresenter;

/**
 * 杂志往期列表。期刊数据没有可用的接口，这里只保存杂志 id 并与视图互相关联。
 */
public class MagazineHistoryPresenter extends BasePresenter<MagazineHistoryContract.View>
        implements MagazineHistoryContract.Presenter {

    private final String magazineId;

    /**
     * @param magazineId the "magazineId" extra, may be null
     */
    public MagazineHistoryPresenter(String magazineId) {
        this.magazineId = magazineId;
    }

    @Override
    public void attachView(MagazineHistoryContract.View rootView) {
        super.attachView(rootView);
        rootView.setPresenter(this);
    }

    @Override
    public void detachView() {
        // Clears the view's presenter reference before the base detach runs, and skips that step
        // when no view is attached.
        if (mRootView != null) {
            mRootView.setPresenter(null);
        }
        super.detachView();
    }

    @Override
    public String getMagazineId() {
        return magazineId;
    }
}
