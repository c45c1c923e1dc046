/*
 * Holds the fixed list of refund reasons, opens the reason dialog, and sends the refund request
 * through OrderSingleApi. onSubscibe must run before refundCauseDialog, or the dialog gets an
 * empty list. The picked reason goes back to the view. applyRefund either stops locally when no
 * reason is chosen or reports the server result to the view as an error message or a success.
 */
package com.lanlatix.app.activity.applyrefund;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.api.OrderSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.dialog.RefundReasonDialog;
import com.lanlatix.app.ui.consumer.bean.CauseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍：申请退款
 */
class ApplyRefundPresenter extends BaseSubscription<ApplyRefundConstract.View> implements ApplyRefundConstract.Presenter {

    /**
     * Filled only by onSubscibe, and each call appends all four reasons again, so it is meant to
     * run once per presenter.
     */
    private List<CauseListBean> stringList = new ArrayList<>();
    private OrderSingleApi orderSingleApi;

    ApplyRefundPresenter(ApplyRefundConstract.View view) {
        super(view);
        this.orderSingleApi = OrderSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        // Each reason pairs a numeric id (1 to 4) with its display text.
        stringList.add(new CauseListBean(1, "与卖家协商一致"));
        stringList.add(new CauseListBean(2, "买家原因"));
        stringList.add(new CauseListBean(3, "提前归还退差额"));
        stringList.add(new CauseListBean(4, "其他"));
    }

    @Override
    public void refundCauseDialog(ApplyRefundActivity applyRefundActivity) {
        // Only the reason text reaches the view; the index the dialog passes is ignored.
        new RefundReasonDialog(applyRefundActivity, "请选择", stringList)
                .setSureListener((cause, index) -> view.showRefundCause(cause))
                .show();
    }

    @Override
    public void applyRefund(String causes, int order_id, int order_goods_id, int goods_id, String amount, int config_id) {
        // TextUtils.isEmpty is true for both null and "", so an unchosen reason never triggers a
        // network call.
        if (TextUtils.isEmpty(causes)) {
            ToastUtils.showShort("请选择退款原因");
            return;
        }
        // Errors become an error message on the view and a successful response triggers
        // showApplyRefund; completion needs no handling.
        orderSingleApi.applyRefund(causes, order_id, order_goods_id, goods_id, amount, config_id).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                view.showApplyRefund();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
