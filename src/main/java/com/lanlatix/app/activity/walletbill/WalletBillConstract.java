package com.lanlatix.app.activity.walletbill;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;

/**
 * Contract between the wallet bill screen and its presenter.
 */
interface WalletBillConstract {
    interface View extends BaseView<Presenter> {
        /**
         * Replaces the list; the first page and pull-to-refresh.
         */
        void showWalletBill(WalletBillBean walletBillBean);

        /**
         * Appends a later page; an empty page means there is no more.
         */
        void showWalletBillLoadMore(WalletBillBean walletBillBean);
    }

    /**
     * Declares nothing of its own; paging goes through the getNetworkListData form inherited from
     * BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
