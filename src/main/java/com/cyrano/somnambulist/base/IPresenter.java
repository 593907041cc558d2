/*
 * Presenter side of an MVP contract, generic over its IBaseView type.
 */
package com.cyrano.somnambulist.base;

public interface IPresenter<V extends IBaseView> {

    void attachView(V rootView);

    void detachView();
}
