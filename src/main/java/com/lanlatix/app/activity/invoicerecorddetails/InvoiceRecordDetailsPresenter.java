/*
 * Loads one invoice record by id for the details view and reloads it on request. onSubscibe
 * registers for the "invoice_refresh" event on RxBus, and its handler asks the view to refresh.
 * onDestroy unregisters with the same stored observable. Each load's subscription joins the
 * inherited subscriptions collection. Results go to showInvoiceRecordDetails and API errors to
 * showErrorMessage.
 */
package com.lanlatix.app.activity.invoicerecorddetails;

import com.lanlatix.app.api.InvoiceManageSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;

import rx.Observable;
import rx.Subscription;

/**
 * Loads one invoice record, and reloads it after a resubmission posts "invoice_refresh".
 */
class InvoiceRecordDetailsPresenter extends BaseSubscription<InvoiceRecordDetailsConstract.View> implements InvoiceRecordDetailsConstract.Presenter {
    private InvoiceManageSingleApi invoiceManageSingleApi;
    /**
     * Null until onSubscibe runs. onDestroy passes it back to unregister, so onSubscibe must come
     * first.
     */
    private Observable<Event> registerRefresh;

    InvoiceRecordDetailsPresenter(InvoiceRecordDetailsConstract.View view) {
        super(view);
        invoiceManageSingleApi = InvoiceManageSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        registerRefresh = RxBus.get().register("invoice_refresh", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                // The presenter does not fetch again here; reloading is left to the view's
                // refreshInvoiceRecordDetails.
                view.refreshInvoiceRecordDetails();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the bus registration is removed under the same tag it
        // was made with.
        super.onDestroy();
        RxBus.get().unregister("invoice_refresh", registerRefresh);
    }

    @Override
    public void getInvoiceRecordDetails(int invoiceId) {
        Subscription subscription = invoiceManageSingleApi.getInvoiceRecordDetails(invoiceId)
                .subscribe(new BaseRequestResult<InvoiceRecordDetailsModel>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(InvoiceRecordDetailsModel invoiceRecordDetailsModel) {
                        view.showInvoiceRecordDetails(invoiceRecordDetailsModel);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        // Added after subscribe returns, alongside any earlier loads, so each refresh adds one
        // more entry.
        subscriptions.add(subscription);
    }
}
