/*
 * Pairs the invoice management screen's view and presenter types; neither adds anything to its
 * base interface.
 */
package com.lanlatix.app.activity.invoicemanage;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface InvoiceManageConstract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
