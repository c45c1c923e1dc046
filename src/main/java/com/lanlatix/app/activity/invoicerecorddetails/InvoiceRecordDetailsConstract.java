package com.lanlatix.app.activity.invoicerecorddetails;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;

/**
 * Contract between the invoice record details screen and its presenter.
 */
interface InvoiceRecordDetailsConstract {
    interface View extends BaseView<Presenter> {
        /**
         * Receives the record loaded by getInvoiceRecordDetails.
         */
        void showInvoiceRecordDetails(InvoiceRecordDetailsModel invoiceRecordDetailsModel);

        /**
         * Reloads the shown record when an "invoice_refresh" event arrives.
         */
        void refreshInvoiceRecordDetails();
    }

    interface Presenter extends BasePresenter {
        /**
         * The result comes back through showInvoiceRecordDetails, or through showErrorMessage on
         * failure.
         */
        void getInvoiceRecordDetails(int invoiceId);
    }
}
