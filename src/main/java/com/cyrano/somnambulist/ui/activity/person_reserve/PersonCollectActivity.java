package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->收藏
 */
public class PersonCollectActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }
}
