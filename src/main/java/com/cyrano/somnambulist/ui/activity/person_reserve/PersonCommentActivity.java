package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->评论
 */
public class PersonCommentActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "我的评论";
    }
}
