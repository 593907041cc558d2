package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->订单
 */
public class PersonOrderActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "我的订单";
    }
}
