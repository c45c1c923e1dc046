/*
 * Declares the Retrofit endpoints for shops (suppliers): a paged shop list per city, shop info, a
 * shop's goods, its goods categories and a keyword search inside one shop. Every call is a
 * form-encoded POST that returns an RxJava Observable of a ResponseBean.
 */
package com.lanlatix.app.ui.classify.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCategoryBean;
import com.lanlatix.app.model.ShopBean;
import com.lanlatix.app.model.ShopInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopService {

    /**
     * Sends only the city and the page; this request has no page size field.
     */
    @FormUrlEncoded
    @POST("supplier")
    Observable<ResponseBean<PageBean<ShopBean>>> supplierList(@Field("city_id") String cityId,
                                                              @Field("page") String page);

    @FormUrlEncoded
    @POST("supplierInfo")
    Observable<ResponseBean<ShopInfoBean>> supplierInfo(@FieldMap Map<String, String> params);

    /**
     * Posts to the same goodslist path as the category goods query, but takes a field map, so the
     * caller picks the filters, such as sort order and page size.
     */
    @FormUrlEncoded
    @POST("goodslist")
    Observable<ResponseBean<PageBean<GoodsBean>>> supplierGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("supplierCategory")
    Observable<ResponseBean<List<GoodsCategoryBean>>> supplierCategry(@Field("supplier_id") String supplier_id);

    @FormUrlEncoded
    @POST("searchSupplier")
    Observable<ResponseBean<PageBean<GoodsBean>>> searchShopGoods(@Field("supplier_id") String shopId,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("page") String page,
                                                                  @Field("per_page") String pageSize);
}
