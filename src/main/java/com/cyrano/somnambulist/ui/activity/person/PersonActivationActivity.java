package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->激活
 */
public class PersonActivationActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "激活";
    }
}
