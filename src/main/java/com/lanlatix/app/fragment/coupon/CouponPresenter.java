/*
 * Fetches one page of the user's coupons from the singleton coupon API and routes the result back
 * to the view. Each call takes a page number, a flag saying whether the page replaces or extends
 * the list, and one extra argument forwarded to the API. Successful pages go to one of two view
 * methods chosen by that flag, and failures go to the view's error handler.
 */
package com.lanlatix.app.fragment.coupon;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.api.CouponSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CouponModel;

class CouponPresenter extends BaseSubscription<CouponConstract.View> implements CouponConstract.Presenter{
    private CouponSingleApi couponSingleApi;
    CouponPresenter(CouponConstract.View view) {
        super(view);
        couponSingleApi=CouponSingleApi.getInstance();
    }


    @Override
    public void onSubscibe() {

    }

    @Override
    public void getNetworkListData(int page, boolean refrshType, Object... params) {
        // params[0] must be present and hold an Integer, or this line throws before any request is
        // made.
        couponSingleApi.getUserCouponList(page,(int)params[0]).subscribe(new BaseRequestResult<PageBean<CouponModel>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(PageBean<CouponModel> couponModelPageBean) {
                // The flag is captured from the caller: true replaces the shown list (first load
                // or pull-to-refresh), false appends to it (load-more).
                if (refrshType){
                    view.showCouponModel(couponModelPageBean);
                }else {
                    view.showCouponModelLoadList(couponModelPageBean);
                }
            }

            @Override
            protected void onCompletedListener() {
            }
        });
    }
}
