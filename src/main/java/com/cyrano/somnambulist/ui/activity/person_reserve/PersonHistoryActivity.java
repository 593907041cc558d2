/*
 * A titled screen with nothing of its own; layout and start behaviour come unchanged from
 * PlainActivity.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->阅读历史
 */
public class PersonHistoryActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "阅读历史";
    }
}
