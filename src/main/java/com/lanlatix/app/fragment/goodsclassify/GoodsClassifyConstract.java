/*
 * Contract between the goods-category screen and its presenter. The view receives category lists,
 * a first page or a further page of goods, a cart-add success and a city-change signal. The
 * presenter loads categories and goods, fills the category RecyclerView, drives paging and adds
 * goods to the cart.
 */
package com.lanlatix.app.fragment.goodsclassify;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.GoodsBean;

import java.util.List;

interface GoodsClassifyConstract {
    interface View extends BaseView<Presenter> {
        void showCategory(List<CategoryBean> list);
        void showGoodsList(PageBean<GoodsBean> goodsBeanPageBean);
        void showGoodsListLoadMore(PageBean<GoodsBean> goodsBeanPageBean);
        void showAddShoppingCart();
        void showSwitchCity();
    }

    interface Presenter extends BasePresenter {
        void getCategories();
        /**
         * rankType is passed through as given. showSwitchCity supplies the stored city id in the
         * cid position.
         */
        void goodsList(String cid, String keyword, int page, int size, int rankType);
        void settingCategory(List<CategoryBean> list, RecyclerView recyclerType, FragmentActivity activity);
        void onLoadMore();
        void onRefresh();
        void addshoppingCart(String mId,String quantity,String specId,String desc);
    }
}
