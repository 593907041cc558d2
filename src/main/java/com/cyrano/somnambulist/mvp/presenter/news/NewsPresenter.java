/*
 * Fetches the news category list for the current user and hands it to the attached view. The
 * request, built from the user id, runs through IoMainScheduler and is handled in onNext. Status
 * code 100 delivers the list, and any other code goes to getNewsTypeError with false and the
 * server's message. A thrown error goes to getNewsTypeError with true, so the view can tell a
 * transport failure from a server refusal.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsCategoryListResponse;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.mvp.contract.news.NewsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分类
 */
public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter {

    /**
     * The view is attached at construction; the null checks in the callbacks cover the case where
     * it is detached before a response arrives.
     */
    public NewsPresenter(NewsContract.View view) {
        attachView(view);
    }

    @Override
    public void getNewsType() {
        ApiManager.getNewsService()
                .getNewsType(ParamFactory.getNewsTypeParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<NewsCategoryListResponse>())
                .subscribe(new AdoreSubscriber<NewsCategoryListResponse>() {
                    @Override
                    public void onNext(NewsCategoryListResponse response) {
                        // A response that arrives after the view is gone is dropped, not
                        // delivered.
                        if (mRootView == null) return;
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            List<NewsClassInfo> list = response.getResult().getNews_category_list();
                            // A missing list is replaced by an empty one so the view never
                            // receives null; a code-100 response without categories shows an empty
                            // type list.
                            mRootView.updateTypes(list == null ? new ArrayList<NewsClassInfo>() : list);
                        } else {
                            mRootView.getNewsTypeError(false, response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.getNewsTypeError(true, e.getMessage());
                        }
                    }
                });
    }
}
