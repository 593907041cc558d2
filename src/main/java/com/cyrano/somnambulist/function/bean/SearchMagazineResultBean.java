/*
 * Magazine search hits beside the inherited status_info; each hit exposes only its title through a
 * getter.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 搜索结果：杂志
 */
public class SearchMagazineResultBean extends BaseResult {

    private List<MagazineBean> magazine_list;

    public List<MagazineBean> getMagazine_list() {
        return magazine_list;
    }

    public static class MagazineBean {
        /**
         * Same shape as the article hit, but a distinct type.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
