/*
 * Validates the review text for each goods and submits the texts for an order. Any entry with null
 * or empty content stops the submission with a toast, before any request is made. Otherwise the
 * list and order id go to the order API. An error message goes to showErrorMessage, and a result
 * triggers showSubmitComment.
 */
package com.lanlatix.app.activity.evaluateorder;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.api.OrderSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.EvaluateEditTextModel;

import java.util.List;

/**
 * 商品评价
 */
class EvaluateOrderPresenter extends BaseSubscription<EvaluateOrderConstract.View> implements EvaluateOrderConstract.Presenter {

    private OrderSingleApi orderSingleApi;

    EvaluateOrderPresenter(EvaluateOrderConstract.View view) {
        super(view);
        orderSingleApi = OrderSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void submitOrderGoodsComment(List<EvaluateEditTextModel> commentList, int orderId) {
        for (EvaluateEditTextModel model : commentList) {
            // TextUtils.isEmpty is true for both null and "", so the first missing text ends the
            // method; with entries ["ok", ""] nothing is sent.
            if (TextUtils.isEmpty(model.getContent())) {
                ToastUtils.showShort("请输入评价内容");
                return;
            }
        }
        orderSingleApi.submitOrderGoodsComment(commentList, orderId).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                view.showSubmitComment();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
