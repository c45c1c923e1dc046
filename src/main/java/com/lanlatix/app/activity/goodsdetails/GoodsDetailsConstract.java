package com.lanlatix.app.activity.goodsdetails;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.model.ShopCartNumModel;
import com.lanlatix.app.widget.SmallNumberActionView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Contract pairing the goods-details screen with its presenter. The presenter fetches data and
 * fills widgets the activity hands it; the view only receives results.
 */
interface GoodsDetailsConstract {

    /**
     * Every setting* method takes the activity as well as its widgets. Call them while the
     * activity is alive and its views are bound.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取商品详情Data
         *
         * @param goodsId
         */
        void getGoodDetails(String goodsId);

        /**
         * 配置商品详情轮播图
         *
         * @param banners
         * @param banner
         * @param shopImage
         * @param activity
         */
        void settingGoodsBanner(List<String> banners, Banner banner, RoundImageView shopImage, GoodsDetailsActivity activity);

        /**
         * 配置商品详情
         *
         * @param goodDetailsData
         * @param goodsNameTv
         * @param goodsPriceTv
         * @param isHotTv
         */
        void settingGoodsDetails(GoodDetailsBean goodDetailsData, TextView goodsNameTv, TextView goodsPriceTv, TextView isHotTv, GoodsDetailsActivity activity);

        /**
         * 配置配置详情列表
         *
         * @param configList
         * @param flowLayout
         * @param firstTv
         * @param firstConfigTv
         * @param lastTv
         * @param lastConfigTv
         * @param activity
         */
        void settingGoodsConfigList(List<GoodDetailsBean.GoodsConfigBeanX> configList, TagFlowLayout flowLayout, TextView firstTv, TextView firstConfigTv, TextView lastTv, TextView lastConfigTv, GoodsDetailsActivity activity);

        /**
         * 配置WebView商品详情
         *
         * @param goodDetailsData
         * @param webView
         * @param activity
         */
        void settingGoodsWebView(GoodDetailsBean goodDetailsData, ViewPager webView, GoodsDetailsActivity activity);

        /**
         * 设置留言列表
         *
         * @param commentList
         * @param commentRv
         * @param activity
         */
        void settingGoodsCommentList(GoodsCommentModel commentList, RecyclerView commentRv, GoodsDetailsActivity activity);

        /**
         * 设置推荐列表
         *
         * @param recommendList
         * @param itemRv
         * @param activity
         */
        void settingGoodsRecommendList(GoodDetailsBean.GoodsRecommendBean recommendList, RecyclerView itemRv, GoodsDetailsActivity activity);

        /**
         * 添加收藏
         *
         * @param id
         */
        void addFavorite(String id);

        /**
         * 移除收藏
         *
         * @param id
         */
        void removeFavorite(String id);

        /**
         * 添加选中数量模块
         *
         * @param smallNumberActionView
         */
        void initSelectNumber(SmallNumberActionView smallNumberActionView);

        /**
         * 获取选中商品的价格
         *
         * @param store_id
         * @param spec
         */
        void getGoodsPrice(int store_id, int spec);

        /**
         * 添加购物车
         *  @param number
         * @param price
         * @param spec
         * @param id
         * @param store_id
         * @param picture
         * @param name
         */
        void addShoppingCart(int number, String price, String spec, int id, int store_id, String picture, String name);

        /**
         * 获取购物车数量
         */
        void getShoppingCartNum();

        /**
         * Opens the date and shipping picker for the goods. Results come back through
         * View.showPickDataDialogData.
         */
        void pickDataDialog(GoodDetailsBean goodDetailData, GoodsDetailsActivity goodsDetailsActivity);

        /**
         * Starts sharing for the given goods. The activity is passed in as the host context.
         */
        void share(GoodDetailsBean goodDetailData,GoodsDetailsActivity goodsDetailsActivity);

    }

    /**
     * Callbacks the presenter uses to push results to the screen. Each one matches a presenter
     * request: details, cart count, price, add-to-cart, favorite add and remove.
     */
    interface View extends BaseView<GoodsDetailsConstract.Presenter> {

        void showGoodDetailsInfo(GoodDetailsBean result);

        /**
         * 显示购物车数量
         * @param shopCartNumModel
         */
        void showShopCartNumModel(ShopCartNumModel shopCartNumModel);

        /**
         * allSpecName and allSpecId are passed as single strings, not lists. The dialog has to
         * split or show them in the form the presenter builds.
         */
        void showPickDataDialogData(String name, String price, String picture, int inventory, String allSpecName, String allSpecId);

        /**
         * 显示商品规格价格
         * @param result
         */
        void showGoodsPrice(GetPriceBean result);

        /**
         * The add-to-cart result arrives as a raw String, not a model, so the view decides how to
         * read it.
         */
        void showGoodsAddShoppingCart(String result);

        void showAddFavorite();

        void showRemoveFavorite();
    }

}
