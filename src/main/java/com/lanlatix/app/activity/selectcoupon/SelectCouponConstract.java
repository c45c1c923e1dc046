/*
 * Pairs the coupon selection screen with its presenter: the presenter loads coupons for a rent
 * total, and the view receives the resulting list or an error message.
 */
package com.lanlatix.app.activity.selectcoupon;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CouponModel;

import java.util.List;

interface SelectCouponConstract {

    interface Presenter extends BasePresenter {
        void getUserUseCouponList(String totalRent);
    }

    interface View extends BaseView<Presenter> {
        void showCouponList(List<CouponModel> couponList);
    }

}
