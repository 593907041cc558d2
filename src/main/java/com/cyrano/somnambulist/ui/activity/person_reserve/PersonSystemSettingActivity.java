package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->系统设置
 */
public class PersonSystemSettingActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "系统设置";
    }
}
