/*
 * Shows the fragment_read_page layout with no data, views or listeners of its own; newInstance
 * attaches an empty argument Bundle.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.os.Bundle;

import com.cyrano.somnambulist.R;

/**
 * 底部导航的阅读页
 */
public class ReadFragment extends PlainFragment {

    public static ReadFragment newInstance() {
        Bundle args = new Bundle();
        ReadFragment fragment = new ReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_page;
    }
}
