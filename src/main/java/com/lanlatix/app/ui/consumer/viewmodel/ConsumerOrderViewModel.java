/*
 * Wraps the consumer order endpoints of ConsumerService for the UI. Each public method sends one
 * request tagged with the signed-in user's id (and, for most calls, the token) from AccountHelper,
 * then posts the reply into its own LiveData field for screens to observe. The order list is paged
 * through IRequest.onRequest, which reads the mutable orderstatus field, so callers set that field
 * before the loader asks for a page. Each observer overrides only onSuccess, so only successful
 * replies reach the LiveData fields. Both detail calls share orderDetailLive.
 */
package com.lanlatix.app.ui.consumer.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.RefundInfoBean;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;
import com.lanlatix.app.ui.consumer.bean.OrderInfoBean;
import com.lanlatix.app.ui.consumer.bean.XuzuPriceBean;
import com.lanlatix.app.ui.consumer.model.ConsumerService;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.HashMap;
import java.util.List;

/**
 * Implements IRequest so a paging loader can drive onRequest; results come back through orderList
 * rather than as a return value.
 */
public class ConsumerOrderViewModel extends BaseViewModel implements IRequest {

    public final MutableLiveData<List<ConOrderListBean>> orderList = new MutableLiveData<>();
    /**
     * Status filter that onRequest sends as order_status; the default -1 goes out as the string
     * "-1". Changing it takes effect only on the next page request and does not refetch by itself.
     */
    public int orderstatus = -1;
    public int refund_status = -1;
    private final ConsumerService consumerService;
    /**
     * Filled by both orderDetail and orderDetail1, so an observer cannot tell which call produced
     * a given value.
     */
    public final MutableLiveData<ResponseBean<List<OrderInfoBean>>> orderDetailLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> cancelOrderLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> confirmReceiptLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> applyRefundLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> cancelRefundLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<List<RefundInfoBean>>> refundInfoLive= new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> sendBackLive= new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> commentLive= new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<XuzuPriceBean>> xuzupriceLive= new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<String>> renewOrderLive= new MutableLiveData<>();


    public ConsumerOrderViewModel() {
        // The service proxy is created once here and reused by every request method.
        consumerService = Api.getApiService(ConsumerService.class);
    }

    @Override
    public void onRequest(int pageIndex, int pageSize) {
        // Builds a mixed-type map: the id and token go in as AccountHelper returns them, and
        // numbers are turned into strings, e.g. page 3 becomes "3". The pageSize argument is not
        // sent; per_page is always Integer.MAX_VALUE.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("mobile_token", AccountHelper.getToken());
        params.put("order_status", "" + orderstatus);
        params.put("page", "" + pageIndex);
        params.put("per_page", "" + Integer.MAX_VALUE);
        consumerService.orderList(params)
                .subscribe(new SimpleObserver<ResponseBean<PageBean<ConOrderListBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<PageBean<ConOrderListBean>> listResponseBean) {
                        // Unwraps the response and then the page, posting only the item list, so
                        // page metadata is not kept. postValue lets this run off the main thread;
                        // if several posts land before the main thread runs, observers see only
                        // the last.
                        orderList.postValue(listResponseBean.getData().getData());
                    }
                });

    }

    public void orderDetail(String orderID) {
        consumerService.orderInfo(AccountHelper.getUserId(), orderID).subscribe(new SimpleObserver<ResponseBean<List<OrderInfoBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<OrderInfoBean>> listResponseBean) {
                orderDetailLive.postValue(listResponseBean);
            }
        });
    }

    /**
     * Same as orderDetail, but calls orderInfo1 with an extra fixed "1" argument; the result lands
     * in the same orderDetailLive.
     */
    public void orderDetail1(String orderID) {
        consumerService.orderInfo1(AccountHelper.getUserId(), orderID, "1").subscribe(new SimpleObserver<ResponseBean<List<OrderInfoBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<OrderInfoBean>> listResponseBean) {
                orderDetailLive.postValue(listResponseBean);
            }
        });
    }

    public void cancelOrder(String orderID) {
        consumerService.cancelOrder(AccountHelper.getUserId(), AccountHelper.getToken(), orderID).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                cancelOrderLive.postValue(responseBean);
            }
        });
    }

    public void confirmReceipt(String orderID) {
        consumerService.confirmReceipt(AccountHelper.getUserId(), AccountHelper.getToken(), orderID).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                confirmReceiptLive.postValue(responseBean);
            }
        });
    }

    /**
     * Passes the arguments through in order after the user id and token; no value is checked here.
     */
    public void applyRefund(String order_id, String type, String reson, String desc, String remark, String img) {
        consumerService.applyRefund(AccountHelper.getUserId(), AccountHelper.getToken(), order_id, type, reson, desc, remark, img).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                applyRefundLive.postValue(responseBean);
            }
        });
    }

    /**
     * Sends the signed-in user id from AccountHelper and the caller's user_id argument as two
     * separate values.
     */
    public void cancelRefund(String user_id, String refund_id, String content, String remark) {
        consumerService.cancelRefund(AccountHelper.getUserId(), AccountHelper.getToken(), user_id, refund_id, content, remark).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                cancelRefundLive.postValue(responseBean);
            }
        });
    }

    /**
     * Unlike the other calls, takes user_id from the caller instead of AccountHelper and sends no
     * token.
     */
    public void refundInfo(String user_id, String order_id, String refund_id) {
        consumerService.refundInfo(user_id, order_id, refund_id).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                refundInfoLive.postValue(responseBean);
            }
        });
    }

    /**
     * The start and end times pass through as the given strings; no parsing or ordering check is
     * done here, and no token is sent.
     */
    public void xuzuprice(String order_id, String order_start_time, String order_end_time) {
        consumerService.pc_xuzuprice(AccountHelper.getUserId(), order_id, order_start_time, order_end_time).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                xuzupriceLive.postValue(responseBean);
            }
        });
    }

    public void renewOrder(String order_id, String rent_days, String backup) {
        consumerService.renewOrdersubmit(AccountHelper.getUserId(), order_id, rent_days, backup).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                renewOrderLive.postValue(responseBean);
            }
        });
    }

    public void sendBack(String order_id, String delivery_company, String tracking_no, String name, String mobile, String type) {

        // Uses a String-only map, unlike onRequest; every value, including the token, goes in as
        // given, so a null argument is stored as a null value.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("mobile_token", AccountHelper.getToken());
        params.put("order_id", order_id);
        params.put("delivery_company", delivery_company);
        params.put("tracking_no", tracking_no);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("type", type);

        consumerService.sendBack(params).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                sendBackLive.postValue(responseBean);
            }
        });
    }

    public void comment(String orderId, String content) {
        // orderId + "" turns a null orderId into the string "null" rather than failing.
        consumerService.comment(AccountHelper.getUserId(), AccountHelper.getToken(), orderId + "", content).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                commentLive.postValue(responseBean);
            }
        });
    }
}
