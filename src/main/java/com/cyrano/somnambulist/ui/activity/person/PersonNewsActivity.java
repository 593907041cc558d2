package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->消息
 */
public class PersonNewsActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "我的消息";
    }
}
