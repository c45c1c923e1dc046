/*
 * Pairs the refund detail view and presenter; neither adds methods beyond its base type.
 */
package com.lanlatix.app.activity.refundinfo;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface RefundInfoConstract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
