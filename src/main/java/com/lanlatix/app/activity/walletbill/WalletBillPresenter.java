/*
 * Fetches one page of the wallet bill through WalletSingleApi and passes it to the view. The
 * refrshType flag decides whether the page replaces the list or is appended to it. Each request's
 * subscription joins the shared CompositeSubscription, so clearing that subscription on destroy
 * stops late results from reaching the view.
 */
package com.lanlatix.app.activity.walletbill;

import com.lanlatix.app.api.WalletSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;

import rx.Subscription;

/**
 * Loads the pages of the wallet's bill.
 */
class WalletBillPresenter extends BaseSubscription<WalletBillConstract.View> implements WalletBillConstract.Presenter {
    private WalletSingleApi walletSingleApi;

    WalletBillPresenter(WalletBillConstract.View view) {
        super(view);
        walletSingleApi = WalletSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getNetworkListData(int page, boolean refrshType, Object... args) {
        // Built without a Context, this BaseRequestResult shows no loading dialog, and every
        // failure, token ones included, ends at showErrorMessage.
        Subscription subscription = walletSingleApi.getWalletBill(page).subscribe(new BaseRequestResult<WalletBillBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(WalletBillBean walletBillBean) {
                // The flag is true for the first page or a refresh, and false for each later page.
                if (refrshType) {
                    view.showWalletBill(walletBillBean);
                } else {
                    view.showWalletBillLoadMore(walletBillBean);
                }
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        subscriptions.add(subscription);
    }
}
