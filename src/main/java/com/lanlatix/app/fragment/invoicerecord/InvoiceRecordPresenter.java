/*
 * Presenter for the invoice record list: it requests history pages from InvoiceManageSingleApi and
 * forwards each result to the view as either a fresh list or an appended page. It also listens on
 * the bus for "invoice_refresh" events, which make the view reload from page 1, and removes that
 * listener in onDestroy.
 */
package com.lanlatix.app.fragment.invoicerecord;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.api.InvoiceManageSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.InvoiceRecordModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;

import rx.Observable;

class InvoiceRecordPresenter extends BaseSubscription<InvoiceRecordConstract.View> implements InvoiceRecordConstract.Presenter {
    private InvoiceManageSingleApi invoiceManageSingleApi;
    private Observable<Event> registerRefresh;
    InvoiceRecordPresenter(InvoiceRecordConstract.View view) {
        super(view);
        invoiceManageSingleApi = InvoiceManageSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

        // Kept so onDestroy can unregister this "invoice_refresh" listener.
        registerRefresh = RxBus.get().register("invoice_refresh", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event s) {
                view.refreshList();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("invoice_refresh", registerRefresh);
    }

    @Override
    public void getNetworkListData(int page, int pageSize, boolean refrshType, Object... args) {
        invoiceManageSingleApi.getUserHistoryInvoice(page, pageSize).subscribe(new BaseRequestResult<PageBean<InvoiceRecordModel>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException exception) {
                view.showErrorMessage(exception.getErrorMessage());
            }

            @Override
            protected void onNextListener(PageBean<InvoiceRecordModel> invoiceRecordModelPageBean) {
                if (refrshType) {
                    view.showInvoiceRecordModel(invoiceRecordModelPageBean);
                } else {
                    view.showInvoiceRecordModelLoadMore(invoiceRecordModelPageBean);
                }
            }

            @Override
            protected void onCompletedListener() {
            }
        });
    }

}
