/*
 * Defines the contract between the refund screen and its presenter: what the presenter must show,
 * and the two actions the screen asks it to perform.
 */
package com.lanlatix.app.activity.applyrefund;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

/**
 * 类解释   : 申请退款契约
 */
interface ApplyRefundConstract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the reason text picked in the dialog.
         */
        void showRefundCause(String causes);

        void showApplyRefund();
    }

    interface Presenter extends BasePresenter {

        void refundCauseDialog(ApplyRefundActivity applyRefundActivity);

        /**
         * amount is passed as the string from the goods item; the ids come from the same item.
         */
        void applyRefund(String causes, int order_id, int order_goods_id, int goods_id, String amount, int config_id);
    }

}
