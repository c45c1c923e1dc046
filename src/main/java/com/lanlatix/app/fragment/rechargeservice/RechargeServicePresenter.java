/*
 * Loads the invoice list for the fragment and reloads it whenever an "invoice_refresh" event is
 * posted on RxBus. onSubscibe registers that listener and onDestroy unregisters it with the same
 * tag and observable, so onSubscibe must run first. Each load calls the invoice API with 2 and
 * passes the returned list to the view's showUserInvoiceModel.
 */
package com.lanlatix.app.fragment.rechargeservice;

import com.lanlatix.app.api.InvoiceManageSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.UserInvoiceModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;

import java.util.List;

import rx.Observable;

class RechargeServicePresenter extends BaseSubscription<RechargeServiceConstract.View> implements RechargeServiceConstract.Presenter {
    private InvoiceManageSingleApi invoiceManageSingleApi;
    /**
     * Kept from onSubscibe because unregister needs the same observable that register returned.
     */
    private Observable<Event> registerRefresh;

    RechargeServicePresenter(RechargeServiceConstract.View view) {
        super(view);
        this.invoiceManageSingleApi = InvoiceManageSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        registerRefresh = RxBus.get().register("invoice_refresh", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                // Each refresh event starts a new request. Its result replaces the shown list,
                // which also clears the checked items in the fragment.
                getUserInvoiceList();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("invoice_refresh", registerRefresh);
    }


    /**
     * 获取可开发票列表
     */
    @Override
    public void getUserInvoiceList() {

        invoiceManageSingleApi.getUserInvoiceList(2)

                .subscribe(new BaseRequestResult<List<UserInvoiceModel>>() {

                    @Override
                    protected void onNextListener(List<UserInvoiceModel> userInvoiceModels) {
                        view.showUserInvoiceModel(userInvoiceModels);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException ex) {

                    }
                });
    }
}
