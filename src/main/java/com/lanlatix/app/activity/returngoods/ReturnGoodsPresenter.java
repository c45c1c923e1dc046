/*
 * Checks the two return-goods inputs and sends them, with the type and order id, through the order
 * API; it also opens the tracking-number dialog. Results go back to the view.
 */
package com.lanlatix.app.activity.returngoods;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.api.OrderSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.dialog.DeliveryDialogBuilder;

/**
 * 归还商品
 */
class ReturnGoodsPresenter extends BaseSubscription<ReturnGoodsConstract.View> implements ReturnGoodsConstract.Presenter {

    private OrderSingleApi orderSingleApi;

    ReturnGoodsPresenter(ReturnGoodsConstract.View view) {
        super(view);
        orderSingleApi = OrderSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void deliveryDialog(ReturnGoodsActivity returnGoodsActivity) {
        // Of the two values the dialog confirms, only the tracking number is passed on to the
        // view.
        new DeliveryDialogBuilder(returnGoodsActivity)
                .setSureListener((deliveryName, deliveryNumber) -> view.showDeliveryNumber(deliveryNumber))
                .show();
    }

    @Override
    public void returnGoods(String name, String no, int type, int orderId) {
        // Both values must be non-empty before any request. The prompt names the missing field for
        // the chosen type: company or tracking number for 1, name or phone for any other type.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(1 == type ? "请输入物流公司" : "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(no)) {
            ToastUtils.showShort(1 == type ? "请输入物流单号" : "请输入联系电话");
            return;
        }
        // Success hands over to the view's completion step; a failure shows the API error message.
        orderSingleApi.returnGoods(name, no, type, orderId).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                view.showReturnGoods();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
