/*
 * Drives the wallet screen. Three loaders fetch the wallet, the recharge offers and the bill, and
 * each posts its response to its own LiveData. Two recharge methods request an order from the
 * server and then launch WeChat or Alipay payment. Both launchers cast the stored context to
 * Activity inside the success callback, so setContext must receive an Activity beforehand.
 * Recharge outcomes are not posted to any LiveData here; only WxPay or Alipay is started.
 */
package com.lanlatix.app.ui.mine.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.pay.Alipay;
import com.lanlatix.app.pay.WxPay;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;
import com.lanlatix.app.ui.mine.model.MineSearvice;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MyWalleDetailstViewModel extends BaseViewModel {
    private MineSearvice mineSearvice= Api.getApiService(MineSearvice.class);

    public final MutableLiveData<ResponseBean<MyWalletBean>> myWallet = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<List<RechargeActivityBean>>> rechargeActivity = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<WalletBillBean>> walletBill = new MutableLiveData<>();

    public final MutableLiveData<ResponseBean<WalletBillBean>> getRechargePayData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<WalletBillBean>> getRechargePayAlipayData = new MutableLiveData<>();


    /**
     * Stays null until setContext is called. A context that is not an Activity ends in a
     * ClassCastException when a recharge response arrives.
     */
    Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public MyWalleDetailstViewModel(){

    }
    public void getMyWallet(){
        mineSearvice.getMyWallet(AccountHelper.getUserId(),AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<MyWalletBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<MyWalletBean> bean) {
                        myWallet.postValue(bean);
                    }
                });
    }

    //获取优惠信息
    public void getRechargeActivity(){
        mineSearvice.getRechargeActivity(AccountHelper.getUserId(),AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<List<RechargeActivityBean>>>(){
                    @Override
                    public void onSuccess(ResponseBean<List<RechargeActivityBean>> bean) {
                        rechargeActivity.postValue(bean);
                    }
                });
    }

    //获取钱包账单
    public void getWalletBill(){
        mineSearvice.getMyWalletBill(AccountHelper.getUserId(),AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<WalletBillBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<WalletBillBean> bean) {
                        walletBill.postValue(bean);
                    }
                });
    }


    //微信充值
    public void getRechargePay(String input,int active_id){
        // No LiveData is updated; the only effect of success is the WeChat payment started below.
        mineSearvice.appRechargePay(AccountHelper.getUserId(),AccountHelper.getToken(),input,active_id)
                .subscribe(new SimpleObserver<ResponseBean<WeixinPrePayBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<WeixinPrePayBean> bean) {

                        // A null response or null data ends the call quietly: no payment starts
                        // and the screen is not told.
                        if(bean!=null){
                            if(bean.getData()!=null){
                                // The callback may run off the main thread, which the postValue
                                // calls elsewhere in this class allow for. Creating WxPay around
                                // the Activity is therefore scheduled onto the main thread.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                    WeixinPrePayBean data = bean.getData();
                                    WxPay wxPay = new WxPay((Activity) context);
                                    wxPay.pay(data.getPartnerid(), data.getPrepayid(), data.getNoncestr());
                                });

                            }
                        }

                    }
                });
    }


    /**
     * Written in the Alipay callback and read later inside the scheduled lambda, so the lambda
     * sees whatever value the field holds when it runs.
     */
    String orderid;
    //支付宝充值
    public void getRechargeAlipayPay(String input,int active_id){
        mineSearvice.appRechargeAlipayPay(AccountHelper.getUserId(),AccountHelper.getToken(),input,active_id)
                .subscribe(new SimpleObserver<ResponseBean<AlipayBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<AlipayBean> bean) {
                        // A null payload returns before anything is scheduled, so no Alipay flow
                        // opens.
                        AlipayBean data = bean.getData();
                        if (data == null) {
                            return;
                        }
                        // Set to the same fixed string on every call; it becomes the third
                        // argument of getOrderInfo.
                        orderid="15da";
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            String order_number = data.getOrder_number();
                            String amount = data.getAmount();
                            Alipay alipay = new Alipay((Activity) context);
                            // order_number fills the first, fourth and fifth arguments and amount
                            // the second. For example, order_number "N1" with amount "9.90" gives
                            // getOrderInfo("N1", "9.90", orderid, "N1", "N1").
                            alipay.getOrderInfo(order_number, amount, orderid,
                                        order_number, order_number);
                                });


                    }
                });
    }

}
