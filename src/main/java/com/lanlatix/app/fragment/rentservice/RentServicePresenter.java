/*
 * Loads the user's invoice list through InvoiceManageSingleApi and passes either the list or the
 * error message to the view. onSubscibe subscribes to the "invoice_refresh" event on RxBus so that
 * each such event reloads the list. onDestroy hands the stored observable back to RxBus under the
 * same key to end that subscription.
 */
package com.lanlatix.app.fragment.rentservice;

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

class RentServicePresenter extends BaseSubscription<RentserviceConstract.View> implements RentserviceConstract.Presenter {
    private InvoiceManageSingleApi invoiceManageSingleApi = InvoiceManageSingleApi.getInstance();

    RentServicePresenter(RentserviceConstract.View view) {
        super(view);
    }

    /**
     * Kept so that onDestroy can unregister the same subscription that onSubscibe registered.
     */
    private Observable<Event> registerRefresh;

    @Override
    public void onSubscibe() {
        /**
         * 注册刷新事件
         */
        registerRefresh = RxBus.get().register("invoice_refresh", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event t) {
                getUserInvoiceList();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("invoice_refresh", registerRefresh);
    }

    @Override
    public void getUserInvoiceList() {
        // Requests the list with the fixed argument 1. The completion handler is empty, so only
        // success and error reach the view.
        invoiceManageSingleApi.getUserInvoiceList(1).subscribe(new BaseRequestResult<List<UserInvoiceModel>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException baseApiException) {
                view.showErrorMessage(baseApiException.getErrorMessage());
            }

            @Override
            protected void onNextListener(List<UserInvoiceModel> data) {
                view.showUserInvoiceModel(data);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
