/*
 * Declares the contract between the coupon presenter and its views: the view receives coupons
 * either as a fresh first page or as a further page to append.
 */
package com.lanlatix.app.fragment.coupon;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CouponModel;

interface CouponConstract {
    interface Presenter extends BasePresenter {

    }

    interface  View extends BaseView<Presenter>{
        void showCouponModel(PageBean<CouponModel> couponModels);

        void showCouponModelLoadList(PageBean<CouponModel> couponModels);
    }
}
