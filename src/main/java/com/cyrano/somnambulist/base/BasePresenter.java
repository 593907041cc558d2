package com.cyrano.somnambulist.base;

/**
 * Holds the attached view; detachView clears it.
 */
public abstract class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    protected V mRootView;

    @Override
    public void attachView(V rootView) {
        mRootView = rootView;
    }

    @Override
    public void detachView() {
        mRootView = null;
    }
}
