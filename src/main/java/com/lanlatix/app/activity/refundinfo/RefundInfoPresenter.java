/*
 * Presenter for the refund detail screen; it only hands the view to BaseSubscription, and
 * onSubscibe does nothing.
 */
package com.lanlatix.app.activity.refundinfo;

import com.lanlatix.app.base.BaseSubscription;

class RefundInfoPresenter extends BaseSubscription<RefundInfoConstract.View>
        implements RefundInfoConstract.Presenter {

    protected RefundInfoPresenter(RefundInfoConstract.View view) {
        super(view);
    }


    @Override
    public void onSubscibe() {

    }
}
