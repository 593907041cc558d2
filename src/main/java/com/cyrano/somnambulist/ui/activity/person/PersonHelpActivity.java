package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->帮助
 */
public class PersonHelpActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "帮助";
    }
}
