/*
 * Gives subclasses a ready title-bar page through BaseActivity's hooks: getResId supplies the
 * default layout, initView fills the title and initListener wires the back button, while initData
 * and start do nothing. A subclass that overrides initListener must call super to keep the back
 * button working.
 */
package com.cyrano.somnambulist.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

/**
 * 带标题栏的简单页面：标题取自 getTitleText()，返回键关闭页面。换用自己布局的子类须含 img_back 和 tv_title。
 */
public abstract class PlainActivity extends BaseActivity {

    protected abstract String getTitleText();

    @Override
    protected int getResId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void start() {

    }
}
