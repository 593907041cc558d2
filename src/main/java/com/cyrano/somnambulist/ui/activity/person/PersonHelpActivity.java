/*
 * Help screen: a titled plain screen whose web view loads the help document address kept in the
 * saved app configuration.
 */
package com.cyrano.somnambulist.ui.activity.person;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.loading.model.AppConfigSharedPreferences;
import com.cyrano.somnambulist.ui.activity.PlainActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * 个人中心->帮助：启动时保存的帮助文档地址。
 */
public class PersonHelpActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "帮助";
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_help;
    }

    /**
     * The address is read from the configuration on each start call rather than held in a field.
     */
    @Override
    public void start() {
        ((WebView) findViewById(R.id.web_content)).loadUrl(new AppConfigSharedPreferences().getAppBaseInfo().getHelpDocUrl());
    }
}
