/*
 * Wraps the wallet endpoints of the shared Retrofit service: the wallet, recharge activities, the
 * recharge payment orders of getRechargeWxPay and getRechargAliPay, and the bill list. Each method
 * passes the current user id and token from AccountHelper, forwards its own arguments unchanged
 * and applies BaseTransformerManager.defaultSchedulers().
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;

import java.util.List;

import rx.Observable;

public class WalletSingleApi {
    private WalletSingleApi() {
    }

    /**
     * The holder class is initialized on the first call, so the instance is created once, lazily
     * and thread-safely.
     */
    public static WalletSingleApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static volatile WalletSingleApi instance = new WalletSingleApi();
    }

    //获取用户钱包
    public Observable<MyWalletBean> getMyWallet() {
        // Takes no arguments, so the result depends only on the user currently stored in
        // AccountHelper.
        return BaseRetrofitManager.getInstance().baseService().getMyWallet(
                AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //获取充值活动列表
    public Observable<List<RechargeActivityBean>> getRechargeList() {
        return BaseRetrofitManager.getInstance().baseService().getRechargeList(
                AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    //获取充值微信支付
    public Observable<WeixinPrePayBean> getRechargeWxPay(String payPrice, int productType
            , String productId, String mobileToken) {
        // Sends both AccountHelper's token and the caller's mobileToken, plus a fixed trailing 2;
        // the two recharge methods differ only in the endpoint called and the bean returned.
        return BaseRetrofitManager.getInstance().baseService().appRechargePay(
                AccountHelper.getUserId(), AccountHelper.getToken(), payPrice, productType,
                productId, mobileToken, 2)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //获取充值支付宝支付
    public Observable<AlipayBean> getRechargAliPay(String payPrice, int productType,
                                                   String productId, String mobileToken) {

        return BaseRetrofitManager.getInstance().baseService()
                .appRechargeAlipayPay(AccountHelper.getUserId(), AccountHelper.getToken(), payPrice, productType,
                        productId, mobileToken, 2)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //获取流水
    public Observable<WalletBillBean> getWalletBill(int requestType) {
        // requestType is forwarded unchanged; no range is checked here.
        return BaseRetrofitManager.getInstance().baseService().getWalletBill(
                AccountHelper.getUserId(), AccountHelper.getToken(), requestType)
                .compose(BaseTransformerManager.defaultSchedulers());
    }


}
