package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->个人信息
 */
public class PersonInformationActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "个人信息";
    }
}
