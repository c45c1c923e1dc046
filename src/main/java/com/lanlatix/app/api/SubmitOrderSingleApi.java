/*
 * Wraps the checkout endpoints of the shared Retrofit service: loading the goods to settle,
 * recalculating the price, changing an item's quantity, updating the configuration and submitting
 * the order. Most calls take the same cart id list along with address and store ids. Each call
 * sends the user id and token read from AccountHelper when the method runs.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.ui.shopcar.bean.GetBalanceGoodsBean;
import com.lanlatix.app.ui.shopcar.bean.ToSubmitOrderBean;
import com.lanlatix.app.ui.shopcar.bean.UpdataPriceBean;

import java.util.List;

import rx.Observable;

/**
 * 提交订单
 */

public class SubmitOrderSingleApi {

    private static volatile SubmitOrderSingleApi instance;

    private SubmitOrderSingleApi() {
    }
    /**
     * 通过单例模式获取类对象
     * */
    public static SubmitOrderSingleApi getInstance(){
        // Double-checked lazy singleton; the volatile field keeps the unlocked read from seeing a
        // half-built instance.
        SubmitOrderSingleApi single=instance;
        if (single==null){
            synchronized (SubmitOrderSingleApi.class){
                single=instance;
                if (single==null){
                    instance=single=new SubmitOrderSingleApi();
                }
            }
        }
        return single;
    }

    //获取结算商品
    public Observable<GetBalanceGoodsBean> getBalanceGoods(List<String> cartIds, String address_id, String store_id, String shipping_id) {
        return BaseRetrofitManager.getInstance().baseService()
                .getBalanceGoods(AccountHelper.getUserId(), AccountHelper.getToken(), cartIds, address_id, store_id, shipping_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //更新价格
    public Observable<UpdataPriceBean> getUpdatePrice(List<String> cartIds, String address_id, String store_id,
                                                      String shipping_id, String invoice_title, String invoice_desc, int is_use_balance) {
        // is_use_balance goes as an int after the invoice title and description, and all string
        // arguments are forwarded unchanged.
        return BaseRetrofitManager.getInstance().baseService().getUpdatePrice(AccountHelper.getUserId(), AccountHelper.getToken(), cartIds,
                address_id, store_id, shipping_id, invoice_title, invoice_desc, is_use_balance)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //修改商品数量
    public Observable<Object> updateCartNumber(String configId, String num) {
        // Uses the same service call as ShopCartSingleApi.updateCartNum, but here the config id
        // already arrives as a string.
        return BaseRetrofitManager.getInstance().baseService().updateCartNum(AccountHelper.getUserId(), AccountHelper.getToken(), configId, num)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //更新配置
    public Observable<List<String>> updateConfig(List<String> cartIds, String address_id, String store_id) {
        return BaseRetrofitManager.getInstance().baseService().updateConfig(AccountHelper.getUserId(), AccountHelper.getToken(), cartIds, address_id, store_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //提交订单
    public Observable<ToSubmitOrderBean> submitOrder(String address_id, String store_id, String
            shipping_id, String invoice_title, String invoice_desc, List<String> cartIds, int isUseBalance) {
        // The service order differs from this signature: cartIds come first, then the store,
        // shipping and address ids, then the invoice fields, a fixed 2, and isUseBalance last.
        return BaseRetrofitManager.getInstance().baseService().submitOrder(AccountHelper.getUserId(),
                AccountHelper.getToken(), cartIds, store_id, shipping_id, address_id, invoice_title, invoice_desc, 2, isUseBalance)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
