/*
 * Wraps the category list in result, beside the inherited status_info. Each NewsClassInfo arrives
 * with only category_id and category_name, so its id is left null.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Answer of module.news.category.list.
 */
public class NewsCategoryListResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result extends BaseResult {

        private List<NewsClassInfo> news_category_list;

        public List<NewsClassInfo> getNews_category_list() {
            return news_category_list;
        }
    }
}
