/*
 * Backs the supplier screens: login, a paged order list and the actions on an order. Each network
 * call subscribes with SimpleObserver and, on success, posts its result into a LiveData of its own
 * that the view observes. The list filters are public fields that the caller sets before the
 * paging loader calls onRequest, and every later page uses whatever values they hold then.
 */
package com.lanlatix.app.ui.business.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.business.bean.BusinessLoginBean;
import com.lanlatix.app.ui.business.bean.SupplierOrderListBean;
import com.lanlatix.app.ui.business.model.BusinessService;
import com.lanlatix.app.ui.consumer.bean.OrderInfoBean;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.HashMap;
import java.util.List;

public class BusinessViewModel extends BaseViewModel implements IRequest {


    private final BusinessService businessService = Api.getApiService(BusinessService.class);
    public final MutableLiveData<BusinessLoginBean> supplierLoginLive = new MutableLiveData<>();

    public final MutableLiveData<List<SupplierOrderListBean>> orderList = new MutableLiveData<>();
    /**
     * -1 is sent as it is for order_status, while -1 for refund_status or comment_status leaves
     * that filter out of the request.
     */
    public int orderstatus = -1;
    public int refund_status = -1;
    public int comment_status = -1;

    public final MutableLiveData<ResponseBean<List<OrderInfoBean>>> orderDetailLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> pc_cancelOrderLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> pc_deliverLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> pc_guihuanOrderLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> pcApplyRefundLive = new MutableLiveData<>();

    public void supplierLogin(String mobile, String password) {
        // Two fixed string arguments go after the password; only the data part of the response is
        // posted to supplierLoginLive.
        businessService.supplierLogin(mobile, password, "123456", "3")
                .subscribe(new SimpleObserver<ResponseBean<BusinessLoginBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<BusinessLoginBean> bean) {
                        supplierLoginLive.postValue(bean.getData());
                    }
                });
    }
//user_id用户ID，token登录令牌，supplier_id供应商ID，order_status订单状态，refund_status不为-1时查询全部退款订单，comment_status评价状态

    @Override
    public void onRequest(final int page, final int perPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("token", AccountHelper.getToken());
        params.put("supplier_id", AccountHelper.getSupplierId());
        params.put("order_status", orderstatus + "");
        // Any refund_status other than -1 switches to the all-refunds query and replaces
        // order_status with "-1": for example orderstatus 2 with refund_status 0 sends
        // order_status "-1" and all_refund "1".
        if (refund_status != -1) {
            params.put("all_refund", "1");
            params.put("order_status", "-1");
        }
        // comment_status is added only when it is set, so by default the server receives no
        // comment filter.
        if (comment_status != -1) {
            params.put("comment_status", comment_status + "");
        }
        params.put("page", page + "");
        params.put("per_page", perPage + "");
        businessService.pc_supplierOrder(params).subscribe(new SimpleObserver<ResponseBean<PageBean<SupplierOrderListBean>>>() {
            @Override
            public void onSuccess(ResponseBean<PageBean<SupplierOrderListBean>> bean) {
                // Posts only the inner list of the page; each page replaces the previous value, so
                // the observer has to add pages to its own list.
                orderList.postValue(bean.getData().getData());
            }
        });
    }

    /**
     * The whole response, including its envelope, goes to orderDetailLive, so the view can read
     * fields beyond the list.
     */
    public void orderDetail(String id) {
        businessService.pc_orderInfo(AccountHelper.getUserId(), id)
                .subscribe(new SimpleObserver<ResponseBean<List<OrderInfoBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<OrderInfoBean>> bean) {
                        orderDetailLive.postValue(bean);
                    }
                });
    }

    /**
     * This method has the same name as the LiveData field it fills; Java tells them apart because
     * one is called and the other is read.
     */
    public void pc_cancelOrderLive(String order_id) {
        businessService.pc_cancelOrder(AccountHelper.getToken(), AccountHelper.getUserId(), order_id).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                pc_cancelOrderLive.postValue(bean);
            }
        });
    }

    public void pc_deliver(String order_id, String shipping_id, String invoice_no) {
        // Sends the order id, the user id and the invoice number.
        businessService.pc_deliver(order_id, AccountHelper.getUserId(), invoice_no).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                pc_deliverLive.postValue(bean);
            }
        });
    }

    public void pc_guihuanOrder(String order_ids) {
        businessService.pc_guihuanOrder(order_ids, AccountHelper.getUserId()).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                pc_guihuanOrderLive.postValue(bean);
            }
        });
    }

    public void pcApplyRefund(String order_id, String refund_money, String feeOrervice, String refusReason) {
        // Sends the user id, the order id, the refund amount and refusReason to surerefund, then
        // posts the response.
        businessService.surerefund(AccountHelper.getUserId(), order_id, refund_money, refusReason).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                pcApplyRefundLive.postValue(bean);
            }
        });
    }
}
