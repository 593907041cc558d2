/*
 * A title-only page on PlainActivity's default layout, showing the bookshelf title.
 */
package com.cyrano.somnambulist.ui.activity;

/**
 * 个人中心->书架
 */
public class ReadBookRackActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "我的书架";
    }
}
