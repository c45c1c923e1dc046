package com.lanlatix.app.activity.returngoods;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

/**
 * 归还商品契约
 */
interface ReturnGoodsConstract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives only the tracking number from the delivery dialog.
         */
        void showDeliveryNumber(String deliveryNumber);

        void showReturnGoods();
    }

    interface Presenter extends BasePresenter {

        /**
         * 填写物流单号弹框
         */
        void deliveryDialog(ReturnGoodsActivity returnGoodsActivity);

        /**
         * type 1: name and no are the delivery company and tracking number; 2: the name and mobile
         * of who brings the goods back.
         */
        void returnGoods(String name, String no, int type, int orderId);
    }
}
