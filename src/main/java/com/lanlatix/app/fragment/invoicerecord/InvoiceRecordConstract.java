/*
 * Declares the contract between the invoice record list and its presenter: the view shows a first
 * page, appends later pages, and reloads from page one on request.
 */
package com.lanlatix.app.fragment.invoicerecord;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.InvoiceRecordModel;

class InvoiceRecordConstract {
    interface View extends BaseView<Presenter> {
        void showInvoiceRecordModel(PageBean<InvoiceRecordModel> invoiceRecordModel);

        void showInvoiceRecordModelLoadMore(PageBean<InvoiceRecordModel> invoiceRecordModel);

        void refreshList();
    }

    interface Presenter extends BasePresenter {

    }
}
