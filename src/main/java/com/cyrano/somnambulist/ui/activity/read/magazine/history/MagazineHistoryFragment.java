/*
 * Shows the fixed fragment_magazine_history layout and keeps the presenter that
 * MagazineHistoryPresenter hands to it when it attaches.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.fragment.PlainFragment;

/**
 * 杂志往期列表页的内容，由 activity_magazine_history 静态放置在 R.id.fragment。
 */
public class MagazineHistoryFragment extends PlainFragment implements MagazineHistoryContract.View {

    MagazineHistoryContract.Presenter mPresenter;

    @Override
    public void setPresenter(MagazineHistoryContract.Presenter presenter) {
        // Becomes null when the presenter detaches, so any read of mPresenter must check for null.
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_history;
    }
}
