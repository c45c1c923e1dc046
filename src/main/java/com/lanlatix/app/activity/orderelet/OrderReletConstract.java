/*
 * Pairs the relet presenter with its view: the view asks for quotes, date picking and submission,
 * and the presenter answers by calling the view's show methods.
 */
package com.lanlatix.app.activity.orderelet;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CreateReletOrderModel;
import com.lanlatix.app.model.OrderReletModel;

interface OrderReletConstract {

    interface Presenter extends BasePresenter {

        /**
         * lease_id carries the order id and expired_time carries the relet end in epoch seconds as
         * a string. Both the time and the coupon may be null on the first quote.
         */
        void getUpdateReletPrice (String lease_id, String expired_time, String coupon_id);

        void submitReletOrder (String lease_id, String expired_time, String coupon_id, String message);

        void dialogPay (OrderReletActivity context, CreateReletOrderModel model);

        void setOrderReletPickDate (OrderReletModel orderReletModel, OrderReletActivity orderReletActivity);
    }

    interface View extends BaseView<Presenter> {

        void showOrderReletModel (OrderReletModel orderReletModel);

        void showSelectCoupon (int corponValue);

        void showOrderReletPickDate (long leaseStartTime);

        void showCreateReletOrderModel (CreateReletOrderModel createReletOrderModel);

        void showPayNotification ();
    }
}
