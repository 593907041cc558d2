/*
 * Empties the four BaseFragment hooks for data, views, listeners and lazy loading, so subclasses
 * load nothing and wire nothing.
 */
package com.cyrano.somnambulist.ui.fragment;

import com.cyrano.somnambulist.base.BaseFragment;

/**
 * 只显示布局的简单页面：子类只给出 getLayoutId()。
 */
public abstract class PlainFragment extends BaseFragment {

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void lazyLoadData() {
    }
}
