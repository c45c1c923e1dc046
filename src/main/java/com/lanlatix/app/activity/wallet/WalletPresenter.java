/*
 * Runs the wallet screen's requests and payments for a WalletConstract.View. onSubscibe registers
 * an RxBus listener that reports each pay_notifucation event, and onDestroy unregisters it with
 * the stored observable, so onSubscibe must come first. The balance and offer-list requests keep
 * their subscriptions in the shared subscriptions collection. The two payment requests hand the
 * server's reply to WxPay or Alipay, created with the context as an Activity. Errors from every
 * request reach the view as a message.
 */
package com.lanlatix.app.activity.wallet;

import android.app.Activity;

import com.lanlatix.app.api.WalletSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.pay.Alipay;
import com.lanlatix.app.pay.WxPay;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;

class WalletPresenter extends BaseSubscription<WalletConstract.View> implements WalletConstract.Presenter {
    private WalletSingleApi walletSingleApi;
    /**
     * Observable returned by the RxBus registration. Unregistering needs this same instance.
     */
    private Observable<Event> registerPaySuccess;

    WalletPresenter(WalletConstract.View view) {
        super(view);
        walletSingleApi = WalletSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        registerPaySuccess = RxBus.get().register("pay_notifucation", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                // Reuses the error-message path to show the success text.
                view.showErrorMessage("支付成功");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("pay_notifucation", registerPaySuccess);
    }

    @Override
    public void getMyWallet() {
        Subscription wallet = walletSingleApi.getMyWallet().subscribe(new BaseRequestResult<MyWalletBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(MyWalletBean myWalletModel) {
                view.showMyWalletModel(myWalletModel);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        // Added to the same collection as the offer-list request.
        subscriptions.add(wallet);
    }

    @Override
    public void getRechargeList() {
        Subscription rechargeList = walletSingleApi.getRechargeList().subscribe(new BaseRequestResult<List<RechargeActivityBean>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(List<RechargeActivityBean> rechargeActivityBeans) {
                view.showRechargeList(rechargeActivityBeans);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        subscriptions.add(rechargeList);
    }

    @Override
    public void getRechargePay(final String pay_money, final int pay_type, String amount, String give_amount) {
        // The reply is a prepay record whose partner id, prepay id and nonce are passed to WxPay.
        walletSingleApi.getRechargeWxPay(pay_money, pay_type, amount, give_amount).subscribe(new BaseRequestResult<WeixinPrePayBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(final WeixinPrePayBean weixinPrePayBean) {
                // Scheduled on the Android main thread through RxJava 2's scheduler, so WxPay is
                // created and run there whatever thread delivers the reply. getContext() must
                // return an Activity for the cast to succeed.
                AndroidSchedulers.mainThread().scheduleDirect(() -> new WxPay((Activity) getContext()).pay(weixinPrePayBean.getPartnerid(),
                        weixinPrePayBean.getPrepayid(), weixinPrePayBean.getNoncestr()));
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void getRechargeAlipayPay(final String pay_money, final int pay_type, String amount, String give_amount) {
        walletSingleApi.getRechargAliPay(pay_money, pay_type, amount, give_amount).subscribe(new BaseRequestResult<AlipayBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(final AlipayBean alipayBean) {
                // Unlike the other route, this runs on whatever thread delivers the reply and
                // passes only the reply's sign string to payV2.
                new Alipay((Activity) getContext()).payV2(alipayBean.getSign());
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
