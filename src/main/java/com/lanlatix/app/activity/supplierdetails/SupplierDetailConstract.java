package com.lanlatix.app.activity.supplierdetails;

import android.support.design.widget.CustomTabLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCategoryBean;
import com.lanlatix.app.model.SupplierModel;
import com.lanlatix.app.widget.HDCheckedTextView;

import java.util.List;

/**
 * Contract between the supplier detail screen and its presenter. The view only renders results,
 * and the presenter does the loading, paging and item actions.
 */
interface SupplierDetailConstract {

    /**
     * Callbacks the presenter invokes with loaded data or with the results of user actions.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 展示供应商信息
         *
         * @param shopInfoBean
         */
        void showSupplierInfoModel(SupplierModel shopInfoBean);

        /**
         * 供应商商品分类
         *
         * @param goodsCategoryBeans
         */
        void showSupplierGoodsTypeCategoryList(List<GoodsCategoryBean> goodsCategoryBeans);

        /**
         * 供应商商品列表
         *
         * @param data
         */
        void showSupplierGoodsList(PageBean<GoodsBean> data);

        /**
         * 供应商商品列表
         *
         * @param data
         */
        void showSupplierMoreGoodsList(PageBean<GoodsBean> data);

        /**
         * 收藏和取消收藏
         */
        void showCollectModel(int type);

        /**
         * 成功添加购物车
         */
        void showAddCart();

        /**
         * 提交订单
         */
        void showSubmitOrder();
    }

    /**
     * Requests the view triggers. Results come back through the View callbacks above.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取供货商信息
         *
         * @param supplierId 供货商ID
         */
        void getSupplierInfo(String supplierId);

        /**
         * 获取供应商商品分类
         *
         * @param supplierId 供应商ID
         * @param areaId     区域ID
         */
        void getSupplierGoodsTypeCategory(String supplierId, String areaId);

        /**
         * 获取供应商商品列表
         *
         * @param categoryId 分类ID
         * @param supplierId 供应商ID
         */
        void getSupplierGoodsList(String categoryId, String supplierId, int isRecomend, int pageNum, int orderType);

        /**
         * 设置tablayout数据
         */
        void setTabLayoutData(CustomTabLayout mTabLayout);

        /**
         * 加载更多
         *
         * @param shopId 供货商ID
         */
        void onLoadMore(String shopId);

        /**
         * 刷新
         *
         * @param shopId 供货商ID
         */
        void onRefresh(String shopId);

        /**
         * item子条目点击
         */
        void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position);

        /**
         * 添加或者取消收藏供货商
         *
         * @param supplierId
         * @param favor_status
         */
        void addCollectSupplier(String supplierId, int favor_status);


        /**
         * 设置供应商数据
         *
         * @param shopInfoBean
         * @param img_portrait
         * @param tv_nickname
         * @param tv_opentime
         * @param tv_address
         * @param tv_checked
         * @param img_shop_car_num
         * @param tv_go_shop
         * @param tv_introduction
         */
        void settingSupplierInfo(SupplierModel shopInfoBean, RoundImageView img_portrait,
                                 TextView tv_nickname, TextView tv_opentime,
                                 TextView tv_address, HDCheckedTextView tv_checked,
                                 TextView img_shop_car_num, TextView tv_go_shop,
                                 TextView tv_introduction);
    }
}
