/*
 * Lists the member's saved articles: start sends one collection request and passes the status and
 * article list to showAnswer; each row shows the article title with its add time beneath.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CollectArticleListBean;
import com.cyrano.somnambulist.ui.activity.person.PersonListActivity;

/**
 * 个人中心->收藏
 */
public class PersonCollectActivity extends PersonListActivity<CollectArticleListBean.ArticleBean> {

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    protected String getEmptyText() {
        return "暂无收藏";
    }

    @Override
    protected String getItemTitle(CollectArticleListBean.ArticleBean item) {
        // Rows show whatever the bean holds; the add time is shown as text without formatting.
        return item.getArticle_title();
    }

    @Override
    protected String getItemInfo(CollectArticleListBean.ArticleBean item) {
        return item.getAdd_time();
    }

    /**
     * No login check happens before the request, unlike the messages screen; the user id is
     * whatever AppInfoManager holds.
     */
    @Override
    public void start() {
        // 文章类型留空：收藏的各类文章都列出
        ApiManager.getPersonService()
                .getCollectDataList(ParamFactory.getCollectDataParams(AppInfoManager.getUserId(), 1, 20, ""))
                .compose(new IoMainScheduler<BaseResponse<CollectArticleListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<CollectArticleListBean>>() {
                    @Override
                    public void onNext(BaseResponse<CollectArticleListBean> response) {
                        // A failed status toasts the server message and shows 暂无收藏 through
                        // showAnswer.
                        showAnswer(response.getResult().getStatus_info(), response.getResult().getArticle_list());
                    }
                });
    }
}
