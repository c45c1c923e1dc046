/*
 * Starts WeChat, Alipay or wallet payments for an order. WeChat and wallet requests go through
 * ShopCarService proxies from Api, while Alipay goes through BaseRetrofitManager using the default
 * schedulers. The context given at construction is cast to Activity for the payment wrappers, so
 * wxPay and aliPay throw a ClassCastException unless it is an Activity. Wallet results reach
 * observers through walletPayLive.
 */
package com.lanlatix.app.ui.common.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.pay.Alipay;
import com.lanlatix.app.pay.WxPay;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;
import com.lanlatix.app.ui.shopcar.model.ShopCarService;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PayViewModel extends BaseViewModel {
    /**
     * Kept for the whole life of the view model and cast to Activity when a WeChat or Alipay
     * payment starts.
     */
    Context context;
    private final ShopCarService service;
    /**
     * Set to true after a successful wallet payment; nothing in this class ever posts false.
     */
    public final MutableLiveData<Boolean> walletPayLive = new MutableLiveData<>();
    public final MutableLiveData<MyWalletBean> myWallet=new MutableLiveData<>();
    private final ShopCarService shopCarService;
    public PayViewModel(Context context) {
        this.context=context;
        service = Api.getApiService(ShopCarService.class);
        shopCarService=Api.getApiService(ShopCarService.class);
    }


    public void wxPay(String order){
        service.wxPay(order).subscribe(new SimpleObserver<ResponseBean<WeixinPrePayBean>>() {
            @Override
            public void onSuccess(ResponseBean<WeixinPrePayBean> wpayBeanResponseBean) {
                // Moves to the main thread before building WxPay, since this subscription sets no
                // scheduler.
                AndroidSchedulers.mainThread().scheduleDirect(()->{
                    WeixinPrePayBean data = wpayBeanResponseBean.getData();
                    // Only the partner id, prepay id and nonce from the prepay response are passed
                    // on.
                    new WxPay((Activity) context).pay(data.getPartnerid(),data.getPrepayid(),data.getNoncestr());
                });

            }
        });
    }

    public void aliPay(String order){
        // Sends the user id and token from AccountHelper with the order, and composes the default
        // schedulers before subscribing.
        BaseRetrofitManager.getInstance().baseService()
                .alipay(AccountHelper.getUserId(), AccountHelper.getToken(),order)

                .compose(BaseTransformerManager.defaultSchedulers())
                .subscribe(new BaseRequestResult<AlipayBean>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        ToastUtils.showShort(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(AlipayBean bean) {
                        new Alipay((Activity) context).payV2(
                                bean.getSign());
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * Sends the user id, token, order and price. Only success changes walletPayLive, so a failure
     * leaves it as it was.
     */
    public void walletPay(String order,String price){
        service.walletPay(
                AccountHelper.getUserId(), AccountHelper.getToken(),order,price)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        walletPayLive.postValue(true);
                    }
                });
    }

}
