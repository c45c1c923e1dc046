/*
 * Wraps the order endpoints of the shared Retrofit service behind one lazily created instance. It
 * covers order detail and list, cancelling an order or an after-sale request, confirming receipt,
 * commenting on goods, sending return shipping details and applying for after-sale service. Each
 * method reads the user id and token from AccountHelper when it is called and hands them, with its
 * own arguments, to BaseRetrofitManager's service. It returns that Observable after composing
 * BaseTransformerManager.defaultSchedulers(). The list and return-shipping calls build a key/value
 * map instead of passing positional arguments.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.EvaluateEditTextModel;
import com.lanlatix.app.model.OrderInfoModel;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class OrderSingleApi {

    /**
     * volatile makes the fully built instance visible to other threads once it is assigned, which
     * the unlocked first check in getInstance relies on.
     */
    private static volatile OrderSingleApi instance;

    private OrderSingleApi() {

    }

    /**
     * 通过单例模式获取类对象
     **/
    public static OrderSingleApi getInstance() {
        // Double-checked locking: the local copy keeps the common path to one volatile read and no
        // lock once the instance exists.
        OrderSingleApi single = instance;
        if (single == null) {
            synchronized (OrderSingleApi.class) {
                // Re-read under the lock because another thread may have created the instance
                // between the first check and entering the block; without it two instances could
                // be built.
                single = instance;
                if (single == null) {
                    instance = single = new OrderSingleApi();
                }
            }
        }
        return single;
    }

    //订单详情
    public Observable<OrderInfoModel> getOrderInfo(String oderId) {
        return BaseRetrofitManager.getInstance().baseService().getOrderInfo(AccountHelper.getUserId(), AccountHelper.getToken(), oderId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //取消售后
    public Observable<Object> cancelRefund(String orderNo, int orderGoods, int refundType, int refundMode) {
        return BaseRetrofitManager.getInstance().baseService().cancelRefund(AccountHelper.getUserId(), AccountHelper.getToken(), orderNo, orderGoods, refundType, refundMode).
                compose(BaseTransformerManager.defaultSchedulers());
    }

    //取消订单
    public Observable<Object> cancelOrder(String oderid) {
        return BaseRetrofitManager.getInstance().baseService().cancelOrder(AccountHelper.getUserId(), AccountHelper.getToken(), oderid).compose(BaseTransformerManager.defaultSchedulers());
    }

    //确认收货
    public Observable<Object> confirmGoods(String oderid) {
        return BaseRetrofitManager.getInstance().baseService().confirmGoods(AccountHelper.getUserId(), AccountHelper.getToken(), oderid)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //商品评价
    public Observable<Object> submitOrderGoodsComment(List<EvaluateEditTextModel> commentlist, int src_orderno) {
        // The comments are flattened into two parallel lists, so index i of goodsIds and of
        // content come from the same entry. An empty list sends two empty lists, and a null list
        // throws NullPointerException at size() before any request is built.
        List<String> goodsIds = new ArrayList<>();
        List<String> content = new ArrayList<>();

        for (int i = 0; i < commentlist.size(); i++) {
            goodsIds.add(String.valueOf(commentlist.get(i).getGoods_id()));
            content.add(commentlist.get(i).getContent());
        }

        return BaseRetrofitManager.getInstance().baseService().setOrderGoodsComment(AccountHelper.getUserId(), AccountHelper.getToken(), goodsIds, content, src_orderno)
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    //获取订单列表
    public Observable<PageBean<ConOrderListBean>> getOrderList
    (int page, int num, String order_status) {
        // page and per_page are sent as strings, so page 2 and num 10 become "2" and "10", while
        // order_status is passed through unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AccountHelper.getUserId());
        map.put("mobile_token", AccountHelper.getToken());
        map.put("order_status", order_status);
        map.put("page", String.valueOf(page));
        map.put("per_page", String.valueOf(num));
        return BaseRetrofitManager.getInstance().baseService().getOrderList(map)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //填写物流单号  1是物流 其它值是其它方式
    public Observable<Object> returnGoods(String company_name, String company_no, int type, int order_no) {
        Map<String, Object> map = new HashMap<>();
        // The same two arguments fill different fields depending on type. With type 1 they become
        // delivery_company and tracking_no, and name and mobile are blank; with any other type
        // they become name and mobile, and the delivery fields are blank. All four keys are always
        // present.
        if (1 == type) {
            map.put("delivery_company", company_name);
            map.put("tracking_no", company_no);
            map.put("name", "");
            map.put("mobile", "");
        } else {
            map.put("delivery_company", "");
            map.put("tracking_no", "");
            map.put("name", company_name);
            map.put("mobile", company_no);
        }
        // type and order_no stay Integer values in the map, unlike the stringified paging values
        // in getOrderList.
        map.put("type", type);
        map.put("user_id", AccountHelper.getUserId());
        map.put("mobile_token", AccountHelper.getToken());
        // order_no goes out under the key "order_id".
        map.put("order_id", order_no);
        return BaseRetrofitManager.getInstance().baseService().returnGoods(map)
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    //申请售后
    public Observable<Object> applyRefund(String orderNo, int orderGoodsId, int type, int refundType, String msg, int refundMode) {
        return BaseRetrofitManager.getInstance().baseService().applyRefund(
                AccountHelper.getUserId(), AccountHelper.getToken(), orderNo, orderGoodsId, type,
                refundType, msg, refundMode).compose(BaseTransformerManager.defaultSchedulers());
    }

}
