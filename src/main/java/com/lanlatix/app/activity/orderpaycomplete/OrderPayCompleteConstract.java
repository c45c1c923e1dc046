/*
 * Pairs the screen's display callbacks with the requests its presenter makes for the order's
 * coupons and for claiming one.
 */
package com.lanlatix.app.activity.orderpaycomplete;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.model.GoodListBean;

 interface OrderPayCompleteConstract {
    interface View extends BaseView<Presenter> {
        void showCouponModelList(PageBean<CouponModel> model);
        void showRecommentdGoodsList(GoodListBean bean);
        /**
         * Unlike showRecommentdGoodsList, which replaces the goods, this appends a further page.
         */
        void showRecommentdGoodsLoadMore(GoodListBean bean);
        void showGetCoupon(CouponModel couponModel);
    }

    interface Presenter extends BasePresenter {
        void getOrderCompleteCouponList(String orderId);
        void getCoupon(CouponModel couponModel);
    }
}
