/*
 * Declares the view and presenter pair for the invoice screen: the presenter fetches the invoice
 * list and the view receives it.
 */
package com.lanlatix.app.fragment.rechargeservice;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.UserInvoiceModel;

import java.util.List;

class RechargeServiceConstract {


    interface View extends BaseView<Presenter> {

        void showUserInvoiceModel(List<UserInvoiceModel> userInvoiceModels);

    }

    interface Presenter extends BasePresenter {

        void getUserInvoiceList();

    }
}
