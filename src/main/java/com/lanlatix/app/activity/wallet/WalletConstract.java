/*
 * Defines the contract between the wallet screen and its presenter: the presenter fetches data and
 * starts payments, and the view shows the results.
 */
package com.lanlatix.app.activity.wallet;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;

import java.util.List;

interface WalletConstract {
    interface Presenter extends BasePresenter {
        /**
         * 获取钱包
         */
        void getMyWallet();

        /**
         * 获取充值列表
         */
        void getRechargeList();


        /**
         * 充值
         */
        void getRechargePay(final String payMoney, final int payType, String amount, String give_amount);

        /**
         * 支付宝
         */
        void getRechargeAlipayPay(final String payMoney, final int payType, String amount, String give_amount);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Receives the balance result. WalletActivity shows null as zero.
         */
        void showMyWalletModel(MyWalletBean myWalletModel);

        /**
         * Receives the offer list. WalletActivity preselects its first entry.
         */
        void showRechargeList(List<RechargeActivityBean> rechargeActivityBeans);

    }

}
