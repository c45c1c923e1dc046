/*
 * Loads the wallet balance and starts payments for three method codes, reporting outcomes back to
 * the view. onSubscibe registers listeners on three RxBus topic strings, and onDestroy unregisters
 * them. Posts to those topics become toasts plus a view call. submitOrderPay handles the wallet
 * method itself, using a password popup and a direct server call, and posts the success topic
 * itself. For Alipay and WeChat it fetches signed or prepay data from the server and hands it to
 * the Alipay or WxPay class. onSubscibe must run before submitOrderPay, or a posted result has no
 * listener.
 */
package com.lanlatix.app.activity.orderpay;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.activity.updatepaymentpassword.UpdatePaymentPasswordActivity;
import com.lanlatix.app.api.WalletSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.pay.Alipay;
import com.lanlatix.app.pay.WxPay;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;
import com.lanlatix.app.view.password.PopEnterPassword;

import rx.Observable;

/**
 * 订单支付页面
 */

class OrderPayPresenter extends BaseSubscription<OrderPayConstract.View> implements OrderPayConstract.Presenter {

    /**
     * Shared instance, fetched once at construction.
     */
    private WalletSingleApi walletSingleApi;
    /**
     * The observables are kept so that onDestroy can unregister the same instances that were
     * registered.
     */
    private Observable<Event> registerPaySuccess;
    private Observable<Event> registerPayCancel;
    private Observable<Event> registerPayFail;

    OrderPayPresenter(OrderPayConstract.View view) {
        super(view);
        this.walletSingleApi = WalletSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        //支付成功通知
        registerPaySuccess = RxBus.get().register("pay_notifucation", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.showErrorMessage("支付成功");
                view.showPaySucceed();
            }
        });

        //支付被取消
        registerPayCancel = RxBus.get().register("pay_cancel",new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.showErrorMessage("取消支付");
                view.showPayCancel();
            }
        });

        //支付失败
        registerPayFail = RxBus.get().register("pay_fail",new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.showErrorMessage("支付失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Topic strings must match those used in onSubscibe exactly; otherwise a listener keeps
        // holding this presenter's view.
        super.onDestroy();
        RxBus.get().unregister("pay_notifucation",registerPaySuccess);
        RxBus.get().unregister("pay_cancel",registerPayCancel);
        RxBus.get().unregister("pay_fail",registerPayFail);
    }

    @Override
    public void getUserWalletAmount() {
        // The balance goes to showUserWalletModel and errors become a toast; no Context is passed
        // to this BaseRequestResult, unlike the payment requests.
        walletSingleApi.getMyWallet().subscribe(new BaseRequestResult<MyWalletBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(MyWalletBean myWalletBean) {
                view.showUserWalletModel(myWalletBean);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void submitOrderPay(String orderId, String amount, int payMethod, OrderPayActivity orderPayActivity, RelativeLayout activityOrderPayRelContent) {
        switch (payMethod) {
            case 1:
                // Wallet payment requires the account's pay-password flag to equal "1"; otherwise
                // it opens the password setup page and returns without paying.
                if(!AccountHelper.getIsPayPwd().equals("1")){
                    UpdatePaymentPasswordActivity.startActivity(orderPayActivity,UpdatePaymentPasswordActivity.class);
                    return;
                }
                // The popup shows the amount and is anchored bottom-centre over the content
                // layout.
                PopEnterPassword popEnterPassword = new PopEnterPassword(orderPayActivity,amount);
                popEnterPassword.showAtLocation(activityOrderPayRelContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // When password entry finishes, sends user id, token, order id and password. On
                // success it dismisses the popup, shows a toast, posts "onPaySuccess" on the
                // hwangjr bus, and posts "pay_notifucation" on the app bus, which reaches this
                // presenter's own success listener.
                popEnterPassword.setOnFinishInput(password -> BaseRetrofitManager.getInstance().baseService()
                        .walletPay(AccountHelper.getUserId(), AccountHelper.getToken(), orderId, password)
                        .compose(BaseTransformerManager.defaultSchedulers())
                        .subscribe(new BaseRequestResult<Object>(getContext()) {
                            @Override
                            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                // On error the popup stays open, so another password can be
                                // entered.
                                view.showErrorMessage(e.getErrorMessage());
                            }

                            @Override
                            protected void onNextListener(Object o) {
                                popEnterPassword.dismiss();
                                view.showErrorMessage("支付成功");
                                com.hwangjr.rxbus.RxBus.get().post("onPaySuccess", "successZ");
                                RxBus.get().post("pay_notifucation");
                            }

                            @Override
                            protected void onCompletedListener() {

                            }
                        }));


                break;
            case 2:
                /*支付宝支付*/
                BaseRetrofitManager.getInstance().baseService()
                        .alipay(AccountHelper.getUserId(), AccountHelper.getToken(), orderId)
                        .compose(BaseTransformerManager.defaultSchedulers())
                        .subscribe(new BaseRequestResult<AlipayBean>(getContext()) {
                            @Override
                            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                view.showErrorMessage(e.getErrorMessage());
                            }

                            @Override
                            protected void onNextListener(AlipayBean alipayBean) {
                                Alipay alipay1 = new Alipay(orderPayActivity);
                                alipay1.payV2(alipayBean.getSign());
                            }

                            @Override
                            protected void onCompletedListener() {

                            }
                        });
                break;
            case 3:
                // WeChat sends only the order id, without user id or token, and forwards the
                // partner id, prepay id and nonce from the reply to WxPay.pay.
                BaseRetrofitManager.getInstance().baseService().wxPay(orderId)
                        .compose(BaseTransformerManager.defaultSchedulers())
                        .subscribe(new BaseRequestResult<WeixinPrePayBean>(getContext()) {
                            @Override
                            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                view.showErrorMessage(e.getErrorMessage());
                            }

                            @Override
                            protected void onNextListener(WeixinPrePayBean weixinPrePayBean) {
                                WxPay wxPay = new WxPay(orderPayActivity);
                                wxPay.pay(weixinPrePayBean.getPartnerid(), weixinPrePayBean.getPrepayid(), weixinPrePayBean.getNoncestr());

                            }

                            @Override
                            protected void onCompletedListener() {

                            }
                        });
                break;
            // Codes other than 1, 2 and 3 start no payment.
            default:
                break;
        }
    }
}
