package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->激活列表
 */
public class PersonActivationListActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "激活列表";
    }
}
