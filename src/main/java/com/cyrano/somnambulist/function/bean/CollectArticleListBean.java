/*
 * Collected articles, together with the status_info inherited from BaseResult. Each item gives
 * only its title and its add time, and the time is kept as the string sent, with no parsing here.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Payload of member.user.collect.list.
 */
public class CollectArticleListBean extends BaseResult {

    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public static class ArticleBean {

        private String article_title;
        private String add_time;

        public String getArticle_title() {
            return article_title;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
