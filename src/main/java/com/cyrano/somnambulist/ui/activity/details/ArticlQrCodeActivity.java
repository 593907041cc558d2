/*
 * A title-only page on PlainActivity's default layout, titled for scanning a code.
 */
package com.cyrano.somnambulist.ui.activity.details;

import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 文章二维码
 */
public class ArticlQrCodeActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "扫一扫";
    }
}
