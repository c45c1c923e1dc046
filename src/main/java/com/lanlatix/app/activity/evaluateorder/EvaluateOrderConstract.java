package com.lanlatix.app.activity.evaluateorder;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.EvaluateEditTextModel;

import java.util.List;

/**
 * 商品评价契约
 */
interface EvaluateOrderConstract {

    /**
     * Contract for reviewing the goods of one order.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Called once the server accepts all the comments.
         */
        void showSubmitComment();
    }

    interface Presenter extends BasePresenter {

        /**
         * One text per goods of the order, in the order of the list.
         */
        void submitOrderGoodsComment(List<EvaluateEditTextModel> commentList, int orderId);
    }
}
