/*
 * Pairs the cart-list presenter and view types; neither adds members to its base interface.
 */
package com.lanlatix.app.activity.shopcartlist;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface ShopCartListConstract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
