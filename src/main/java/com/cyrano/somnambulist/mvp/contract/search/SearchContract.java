/*
 * Joins the search screen's view and presenter: the presenter loads hot keywords and runs
 * searches, and the view receives keywords, article, magazine and audio results as separate lists,
 * or an error.
 */
package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;

import java.util.List;

public interface SearchContract {

    interface View extends IBaseView {
        //热门搜索词
        void showHotKeywords(List<String> keywords);

        void showArticles(List<SearchArticleResultBean.ArticleBean> list);

        /**
         * Each result type has its own callback, so each list can be shown separately.
         */
        void showMagazines(List<SearchMagazineResultBean.MagazineBean> list);

        void showAudios(List<SearchAudioResultBean.AudioBean> list);

        /**
         * @param isException true for a network error, false for a server message
         */
        void searchError(boolean isException, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getHotKeywords();

        //文章、杂志、听书三类同时搜索
        void search(String keyword);
    }
}
