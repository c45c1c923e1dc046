/*
 * Sends the screen's network requests through two API singletons and hands each result back to the
 * view. Every request subscribes a BaseRequestResult whose error branch calls showErrorMessage and
 * whose next branch calls the matching View method; completion does nothing. Goods requests carry
 * a refresh flag that decides whether a page replaces the list or extends it.
 */
package com.lanlatix.app.activity.orderpaycomplete;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.api.CouponSingleApi;
import com.lanlatix.app.api.HomeSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.model.GoodListBean;

class OrderPayCompletePresenter extends BaseSubscription<OrderPayCompleteConstract.View> implements OrderPayCompleteConstract.Presenter {
    private CouponSingleApi couponSingleApi;
    private HomeSingleApi homeSingleApi;

    /**
     * Both API instances are fetched once here and reused for every request.
     */
    OrderPayCompletePresenter(OrderPayCompleteConstract.View view) {
        super(view);
        this.couponSingleApi = CouponSingleApi.getInstance();
        this.homeSingleApi=HomeSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getOrderCompleteCouponList(String orderId) {
        couponSingleApi.getOrderCompleteCouponList(orderId)
                .subscribe(new BaseRequestResult<PageBean<CouponModel>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<CouponModel> model) {
                        view.showCouponModelList(model);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void getCoupon(CouponModel couponModel) {
        // Only this request passes getContext() to its result handler; the others use the
        // no-argument form.
        couponSingleApi.getCoupon(couponModel.getId())
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object model) {
                        // The response body is ignored; the view gets the coupon that was tapped
                        // so it can mark that one as claimed.
                        view.showGetCoupon(couponModel);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void getNetworkListData(int page, boolean refrshType, Object... params) {
        // The base implementation runs first with the same arguments, before the request is built.
        super.getNetworkListData(page, refrshType, params);
        // params[0] must be the order id as a String; another type throws ClassCastException, and
        // no extra parameter throws ArrayIndexOutOfBoundsException.
        homeSingleApi.getBrandRecommendGoodsList((String) params[0], page)
                .subscribe(new BaseRequestResult<GoodListBean>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(GoodListBean bean) {
                        // The flag is captured from the call: page 1 with true replaces the grid,
                        // while page 2 with false appends to it.
                        if (refrshType) {
                            view.showRecommentdGoodsList(bean);
                        } else {
                            view.showRecommentdGoodsLoadMore(bean);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }
}
