/*
 * Serves the supplier's own created orders. It loads pages from createorderlist through the
 * IRequest paging callback and offers detail, cancel, deliver, confirm-receipt and return calls.
 * The only list filter is the public orderstatus, read each time a page is requested. Each
 * successful response is posted into its own LiveData, which the view observes.
 */
package com.lanlatix.app.ui.business.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.business.bean.SelfBuildListBean;
import com.lanlatix.app.ui.business.model.BusinessService;
import com.lanlatix.app.ui.consumer.bean.OrderInfoBean;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.HashMap;
import java.util.List;

public class SelfBuildViewModel extends BaseViewModel implements IRequest {
    private final BusinessService businessService = Api.getApiService(BusinessService.class);
    public final MutableLiveData<List<SelfBuildListBean>> orderList = new MutableLiveData<>();
    /**
     * Sent on every page as a string, -1 included; change it before the next onRequest for the new
     * filter to take effect.
     */
    public int orderstatus = -1;

    public final MutableLiveData<ResponseBean> pc_cancelOrderLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> pc_deliverLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> confirmReceiptLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> pc_guihuanOrderLive = new MutableLiveData<>();

    public final MutableLiveData<ResponseBean<List<OrderInfoBean>>> orderDetailLive = new MutableLiveData<>();

    @Override
    public void onRequest(final int page, final int perPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", AccountHelper.getUserId());
        // Here the token is sent as "mobile_token", while the supplier list in BusinessViewModel
        // uses the key "token".
        params.put("mobile_token", AccountHelper.getToken());
        params.put("supplier_id", AccountHelper.getSupplierId());
        params.put("order_status", orderstatus + "");
        params.put("page", page + "");
        params.put("per_page", perPage + "");
        businessService.createorderlist(params).subscribe(new SimpleObserver<ResponseBean<PageBean<SelfBuildListBean>>>() {
            @Override
            public void onSuccess(ResponseBean<PageBean<SelfBuildListBean>> bean) {
                // Posts only the inner list, so each page replaces the last value and the observer
                // must collect pages itself.
                orderList.postValue(bean.getData().getData());
            }
        });
    }

    /**
     * Uses the same pc_orderInfo call as the supplier order screen and posts the whole response.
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
     * The method has the same name as the LiveData field it fills.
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

    /**
     * Sends the user id and token with the order id; the response goes to confirmReceiptLive.
     */
    public void confirmReceipt(String orderid) {
        businessService.confirmReceipt(AccountHelper.getUserId(), AccountHelper.getToken(), orderid).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                confirmReceiptLive.postValue(bean);
            }
        });
    }

    public void pc_guihuanOrder(String order_ids) {
        // order_ids is passed to the server as a single string, together with the user id.
        businessService.pc_guihuanOrder(order_ids, AccountHelper.getUserId()).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                pc_guihuanOrderLive.postValue(bean);
            }
        });
    }

}
