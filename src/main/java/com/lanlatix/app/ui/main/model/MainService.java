package com.lanlatix.app.ui.main.model;

import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.AboutModel;
import com.lanlatix.app.model.BannerPicMainBean;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.CustomerServicesBean;
import com.lanlatix.app.model.DiscountedPricelistBean;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GetShooplistBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.model.GoodsRecommendBean;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HotGoodsBean;
import com.lanlatix.app.model.HotSearchBean;
import com.lanlatix.app.model.OtherGoodsBean;
import com.lanlatix.app.ui.account.bean.ShopCitySelectBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions for the main screens; paths are relative to the client's base URL.
 */
public interface MainService {


    /**
     * 底部栏图标
     *
     * @param platform
     * @param position
     * @return
     */
    @GET("banner")
    Observable<ResponseBean<List<BannerPicMainBean>>> getBanner(@Query("platform") int platform, @Query("position") int position);




    /**
     * 获取最新商品
     *
     * @param city_id
     * @return
     */
    @FormUrlEncoded
    @POST("indexGoods")
    Observable<OtherGoodsBean> getindexGoods(@Field("city_id") String city_id, @Field("per_page") int per_page);



    /**
     * 个人中心-常见问题接口
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("commonQuestion")
    Observable<ResponseBean<List<CustomerServicesBean>>> getkefu(@Field("user_id") int userId);



    /**
     * 获取城市列表
     *
     * @param place
     * @return
     */
    @FormUrlEncoded
    @POST("cityList")
    Observable<ResponseBean<List<ShopCitySelectBean>>> cityList(@Field("place") String place);

    /**
     * 获取分类列表
     *
     * @return
     */
    @GET("category")
    Observable<ResponseBean<List<CategoryBean>>> getCategory();

    /**
     * 获取对应类型的商品分类列表
     *
     * @param city_id
     * @param category_id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("goodslist")
    Observable<ResponseBean<GoodListBean>> getGoodsList(@Field("city_id") String city_id, @Field("category_id") int category_id, @Field("page") int page);

    /**
     * 获取店铺列表
     *
     * @param map
     * @return
     *
     */
    @FormUrlEncoded
    @POST("searchGoods")
    Observable<ResponseBean<GetShooplistBean>> getShoopSearch(@FieldMap Map<String,String> map);


    /**
     * 获取商品列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("searchGoods")
    Observable<ResponseBean<PageBean<GoodsBean>>> getGoodsSearch(@FieldMap Map<String,String> map);

    /**
     * 获取热门商品
     *
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST("hot")
    Observable<ResponseBean<HotGoodsBean>> getHotGoods(@Field("city_id") String cityId);

    /**
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST("special")
    Observable<ResponseBean<DiscountedPricelistBean>> getspecial(@Field("city_id") String cityId);
    /**
     * 添加常用
     *
     * @param user_id      当前用户id
     * @param mobile_token 当前用户token
     * @param favor_type   1 为商品 2 为店铺
     * @param favor_id     商品id或店铺id
     * @return
     */
    @FormUrlEncoded
    @POST("newFavorite")
    Observable<ResponseBean> addFavorite(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token,
                                         @Field("favor_type") String favor_type, @Field("favor_id") String favor_id);

    /**
     * 取消常用
     *
     * @param user_id      当前用户id
     * @param mobile_token 当前用户token
     * @param favor_type   1 为商品 2 为店铺
     * @param favor_id     商品id或店铺id
     * @return
     */
    @FormUrlEncoded
    @POST("cancelFavorite")
    Observable<ResponseBean> removeFavorite(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token,
                                            @Field("favor_type") String favor_type, @Field("favor_id") String favor_id);

    /**
     * * search_type 1 为商品 2 为店铺
     * 获取热门搜索品牌及关键字
     * search_type=2 获取热门品牌搜索
     *
     * @param search_type
     * @return
     */
    @FormUrlEncoded
    @POST("searchKeywords")
    Observable<ResponseBean<List<HotSearchBean>>> getHotSearch(@Field("search_type") String search_type);

    /**
     * * search_type 1 为商品 2 为店铺
     * * 获取历史搜索
     * * search_type=1 获取商品搜索记录
     *
     * @param search_type
     * @return
     */
    @FormUrlEncoded
    @POST("searchHistory")
    Observable<ResponseBean< List<HistorySearchBean>>> getHistorySearch(@Field("search_type") String search_type, @Field("mobile_token") String mobile_token, @Field("user_id") String user_id);

    /**
     * 删除搜索商品记录
     *
     * @param search_type
     * @param user_id
     * @param mobile_token
     * @return
     */
    @FormUrlEncoded
    @POST("clearSearchHistory")
    Observable<ResponseBean> delHistorySearch(@Field("search_type") String search_type, @Field("user_id") String user_id, @Field("mobile_token") String mobile_token);

    /**
     * 获取商品详细信息
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("goodsInfo")
    Observable<ResponseBean<GoodDetailsBean>> getGoodsDetails(@Field("user_id") String user_id, @Field("mobile_token") String mobile_token, @Field("goods_id") String goods_id);

    /**
     * 获取商品推荐列表
     *
     * @param goods_id
     * @return
     */
    @FormUrlEncoded
    @POST("goodsRecommend")
    Observable<ResponseBean<List<GoodsRecommendBean>>> getGoodsRecommend(@Field("goods_id") String goods_id);

    /**
     * 获取评论
     * @param goods_id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("commentList")
    Observable<ResponseBean<GoodsCommentModel>> getCommentList(@Field("goods_id") String goods_id, @Field("page") int page);

    /**
     * 获取商品的价格
     *
     * @param goods_id                   当前商品ID
     * @param supplier_category_config_id 选中商品配置项ID
     * @param time_start                 租赁日期 开始 Y-m-d
     * @param time_end                   租赁日期 结束 Y-m-d
     * @return
     */
    @FormUrlEncoded
    @POST("getPrice")
    Observable<ResponseBean<GetPriceBean>> getGoodsPrice(@Field("goods_id") String goods_id, @Field("config_id") String supplier_category_config_id, @Field("time_start") String time_start, @Field("time_end") String time_end);


    /**
     *
     * @param goods_id
     * @param configId
     * @return
     */
    @FormUrlEncoded
    @POST("getPrice")
    Observable<ResponseBean<GetPriceBean>> getPrice(@Field("goods_id") String goods_id, @Field("config_id") int configId, @Field("num") String time_start, @Field("time") String time_end);

    /**
     * 关于我们
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("aboutUs")
    Observable<ResponseBean<AboutModel>> getAboutUs(@Field("user_id") String user_id);

    /**
     * 加入购物车
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("addshoppingCart")
    Observable<ResponseBean<String>> addshoppingCart(@FieldMap Map<String, String> map);
}
