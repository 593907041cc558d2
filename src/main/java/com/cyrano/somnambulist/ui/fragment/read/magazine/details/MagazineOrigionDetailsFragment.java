package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.fragment.PlainFragment;

/**
 * 杂志原版页详情，由 activity_magazine_origion_details 静态放置在 R.id.fragment。
 */
public class MagazineOrigionDetailsFragment extends PlainFragment {

    /**
     * Set when the download or bookshelf state changes; the activity then returns RESULT_OK.
     */
    public boolean mDownloadStateModify = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_origion_details;
    }
}
