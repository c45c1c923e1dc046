/*
 * Contract between the invoice list fragment and its presenter: the presenter loads the invoices
 * on request, and the view shows them.
 */
package com.lanlatix.app.fragment.rentservice;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.UserInvoiceModel;

import java.util.List;

interface RentserviceConstract {
    interface View extends BaseView<Presenter> {
        void showUserInvoiceModel(List<UserInvoiceModel> invoiceModelList);
    }

    interface Presenter extends BasePresenter {
        void getUserInvoiceList();
    }
}
