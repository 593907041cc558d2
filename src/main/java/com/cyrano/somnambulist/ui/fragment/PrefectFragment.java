/*
 * Shows the fragment_prefect_page layout with no data, views or listeners of its own; newInstance
 * attaches an empty argument Bundle.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.os.Bundle;

import com.cyrano.somnambulist.R;

/**
 * 底部导航的精品页
 */
public class PrefectFragment extends PlainFragment {

    public static PrefectFragment newInstance() {
        Bundle args = new Bundle();
        PrefectFragment fragment = new PrefectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prefect_page;
    }
}
