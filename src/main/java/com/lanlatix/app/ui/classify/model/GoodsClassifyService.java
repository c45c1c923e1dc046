/*
 * Declares the Retrofit endpoints for browsing goods by category: a GET that returns the category
 * list, and a form-encoded POST that returns one page of goods for a city and category, each
 * wrapped in a ResponseBean and delivered as an RxJava Observable.
 */
package com.lanlatix.app.ui.classify.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.GoodsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GoodsClassifyService {

    /**
     * 获取分类
     */
    @GET("category")
    Observable<ResponseBean<List<CategoryBean>>> getCategories();

    /**
     * 获取分类商品
     */
    @FormUrlEncoded
    @POST("goodslist")
    Observable<ResponseBean<PageBean<GoodsBean>>> goodsList(@Field("city_id") String cityId, @Field("category_id") String categoryId,
                                                            @Field("page") String page, @Field("per_page") String per_page);
}
