package com.cyrano.somnambulist.ui.activity.search;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 搜索
 */
public class SearchActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "搜索";
    }
}
