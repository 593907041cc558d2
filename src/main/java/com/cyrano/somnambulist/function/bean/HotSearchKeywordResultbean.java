/*
 * A list of plain keyword strings, next to the status_info it inherits from BaseResult.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotSearchKeywordResultbean extends BaseResult {

    private List<String> keyword_list;

    public List<String> getKeyword_list() {
        return keyword_list;
    }
}
