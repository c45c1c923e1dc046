/*
 * Loads the coupons usable for a rent total through CouponSingleApi and passes the outcome to the
 * view. getUserUseCouponList subscribes a BaseRequestResult that forwards the list to
 * showCouponList or the error text to showErrorMessage. Completion does nothing, and onSubscibe
 * has no setup.
 */
package com.lanlatix.app.activity.selectcoupon;

import com.lanlatix.app.api.CouponSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CouponModel;

import java.util.List;

class SelectCouponPresenter extends BaseSubscription<SelectCouponConstract.View> implements SelectCouponConstract.Presenter {

    private CouponSingleApi couponSingleApi;

    SelectCouponPresenter(SelectCouponConstract.View view) {
        super(view);
        this.couponSingleApi = CouponSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getUserUseCouponList(String totalRent) {
        // totalRent is handed to the API unchanged, exactly as the activity read it from its
        // intent.
        couponSingleApi.getUserUseCouponList(totalRent).subscribe(new BaseRequestResult<List<CouponModel>>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onCompletedListener() {

            }

            @Override
            protected void onNextListener(List<CouponModel> couponModels) {
                // The received list goes straight to the view, which replaces the adapter's data
                // with it.
                view.showCouponList(couponModels);
            }
        });
    }
}
