/*
 * Loads hot search keywords and runs a keyword search across articles, magazines and audiobooks.
 * Every call goes through the private request helper, which schedules the Flowable with
 * IoMainScheduler, checks for status code 100 and then runs the per-call OnSuccess handler.
 * Non-100 codes and thrown errors both go to searchError. search fires three independent requests,
 * so their results can arrive in any order, and one can fail while the others still show.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.PersonService;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.mvp.contract.search.SearchContract;

import io.reactivex.Flowable;

/**
 * 搜索：热门搜索词，文章/杂志/听书结果
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Page size for every search; each of the three searches asks for page 1 with 20 items.
     */
    private static final int PAGE_LIMIT = 20;

    public SearchPresenter(SearchContract.View view) {
        attachView(view);
    }

    @Override
    public void getHotKeywords() {
        request(ApiManager.getPersonService().getHotRecommend(ParamFactory.getSearchHotRecommendParams()),
                result -> mRootView.showHotKeywords(result.getKeyword_list()));
    }

    @Override
    public void search(String keyword) {
        // One parameter string is built once and reused for all three services.
        String param = ParamFactory.getSearchParams(AppInfoManager.getUserId(), keyword, 1, PAGE_LIMIT);
        PersonService service = ApiManager.getPersonService();
        request(service.searchArticle(param), result -> mRootView.showArticles(result.getArticle_list()));
        request(service.searchMagazine(param), result -> mRootView.showMagazines(result.getMagazine_list()));
        request(service.searchListenBook(param), result -> mRootView.showAudios(result.getAudio_list()));
    }

    /**
     * Per-call success handler; it runs only after the view check and the status-code check in
     * request have passed.
     */
    private interface OnSuccess<T> {
        void onSuccess(T result);
    }

    /**
     * Bounding T by BaseResult makes getStatus_info available on every result type. The lambdas
     * passed in can use mRootView without a null check because onNext checks it before calling
     * them.
     */
    private <T extends BaseResult> void request(Flowable<BaseResponse<T>> call, final OnSuccess<T> onSuccess) {
        call.compose(new IoMainScheduler<BaseResponse<T>>())
                .subscribe(new AdoreSubscriber<BaseResponse<T>>() {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (mRootView == null) return;
                        T result = response.getResult();
                        if (result.getStatus_info().getStatus_code() == 100) {
                            onSuccess.onSuccess(result);
                        } else {
                            mRootView.searchError(false, result.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            // true marks a thrown error; the false call above carries the server's
                            // refusal message.
                            mRootView.searchError(true, e.getMessage());
                        }
                    }
                });
    }
}
