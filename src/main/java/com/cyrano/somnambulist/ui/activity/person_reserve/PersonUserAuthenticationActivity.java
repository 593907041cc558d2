package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->用户认证
 */
public class PersonUserAuthenticationActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "用户认证";
    }
}
