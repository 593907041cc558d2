package com.cyrano.somnambulist.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * onCreate: content view, bindings, then initData, initView, initListener and start, in that
 * order. Bindings are released once in onDestroy.
 */
public abstract class BaseActivity extends SupportActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 布局id
     */
    protected abstract int getResId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Runs last, when views, data and listeners are ready.
     */
    public abstract void start();
}
