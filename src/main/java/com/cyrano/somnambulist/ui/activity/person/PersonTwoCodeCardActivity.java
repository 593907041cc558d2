package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->二维码名片
 */
public class PersonTwoCodeCardActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "二维码名片";
    }
}
