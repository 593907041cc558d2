/*
 * Article search hits with the inherited status_info; each hit carries only its title.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 搜索结果：文章
 */
public class SearchArticleResultBean extends BaseResult {

    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public static class ArticleBean {
        /**
         * No setter, so only the answer's data sets it.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
