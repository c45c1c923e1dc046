/*
 * Presenter for the rental-flow screen that only passes its view to BaseSubscription; onSubscibe
 * is empty.
 */
package com.lanlatix.app.activity.rentflow;

import com.lanlatix.app.base.BaseSubscription;

class RentflowPresenter extends BaseSubscription<RentflowConstract.View> implements RentflowConstract.Presenter {

    protected RentflowPresenter(RentflowConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }
}
