/*
 * Presenter for the cart list that keeps its view through BaseSubscription. onSubscibe, which the
 * activity's initData calls, has an empty body.
 */
package com.lanlatix.app.activity.shopcartlist;

import com.lanlatix.app.base.BaseSubscription;

class ShopCartListPresenter extends BaseSubscription<ShopCartListConstract.View> implements ShopCartListConstract.Presenter {
    protected ShopCartListPresenter(ShopCartListConstract.View mView) {
        super(mView);
    }

    @Override
    public void onSubscibe() {

    }
}
