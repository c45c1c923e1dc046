package com.lanlatix.app.activity.goodstype;

import android.widget.ImageView;

import com.lanlatix.app.adapter.GoodsTypeAdapter;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.GoodListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects the category screen to its presenter. The presenter also applies result pages to the
 * widgets.
 */
interface GoodsTypeConstract {

    interface View extends BaseView<Presenter> {

        /**
         * show goods list data
         *
         * @param goodListBean
         */
        void showGoodsList(GoodListBean goodListBean);

        /**
         * show 加载更多的数据
         *
         * @param goodListBean
         */
        void showGoodsListLoadMore(GoodListBean goodListBean);
    }

    interface Presenter extends BasePresenter {

        /***获取商品列表
         * @param goodsType
         * @param pageNum
         */
        void getGoodList(int goodsType, int pageNum, int type);

        /***setting data
         * @param goodListBean
         * @param goodsPic
         * @param goodsTypeAdapter
         * @param smartRefreshLayout
         */
        void settingGoodsList(GoodListBean goodListBean, ImageView goodsPic, GoodsTypeAdapter goodsTypeAdapter, SmartRefreshLayout smartRefreshLayout);

        /***加载更多
         * @param goodsType
         */
        void onLoadMore(int goodsType);

        /***刷新
         * @param goodsType
         */
        void onRefresh(int goodsType);

        /**
         * 加载更多的设置
         *
         * @param goodListBean
         * @param goodsTypeAdapter
         * @param smartRefreshLayout
         */
        void settingGoodsListLoadMoer(GoodListBean goodListBean, GoodsTypeAdapter goodsTypeAdapter, SmartRefreshLayout smartRefreshLayout);
    }
}
