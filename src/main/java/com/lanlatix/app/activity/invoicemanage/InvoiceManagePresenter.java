/*
 * Presenter for the invoice management screen. It hands its view to the base class constructor and
 * does nothing on subscribe.
 */
package com.lanlatix.app.activity.invoicemanage;

import com.lanlatix.app.base.BaseSubscription;

class InvoiceManagePresenter extends BaseSubscription<InvoiceManageConstract.View> implements InvoiceManageConstract.Presenter {


    protected InvoiceManagePresenter(InvoiceManageConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }
}
