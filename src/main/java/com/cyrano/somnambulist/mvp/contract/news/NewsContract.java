/*
 * Links the news screen's view and presenter: the presenter loads categories, which the view shows
 * or reports as failed.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import java.util.List;

public interface NewsContract {

    interface View extends IBaseView {
        //新闻分类
        void updateTypes(List<NewsClassInfo> data);

        //分类获取失败：notAddFooter 为 true 时是网络异常
        void getNewsTypeError(boolean notAddFooter, String msg);

        /**
         * Click handlers take the Android View that was tapped, written out in full because View
         * here names the contract's own interface.
         */
        void clickSearch(android.view.View v);

        void clickTwoCode(android.view.View v);

        void clickAudio(android.view.View v);

        void clickTypeMore(android.view.View v);
    }

    interface Presenter extends IPresenter<View> {
        void getNewsType();
    }
}
