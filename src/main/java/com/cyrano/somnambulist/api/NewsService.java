package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.NewsCategoryListResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 新闻
 */
public interface NewsService {
    /**
     * 新闻分类列表, param from ParamFactory.getNewsTypeParams
     */
    @GET(PersonService.BASE_URL1 + "module.news.category.list")
    Flowable<NewsCategoryListResponse> getNewsType(@Query("param") String param);
}
