/*
 * Holds the details of a new order, set through setters before createOrder is called. createOrder
 * turns the goods list into a JSON map keyed by position and sends it with the buyer, delivery and
 * payment fields and the current account's ids in one request. goodInfos must be set first,
 * because createOrder calls size() on it and a null list throws. Only a successful response is
 * reported, as true in createOrderLive, and nothing in this class ever posts false.
 */
package com.lanlatix.app.ui.business.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.business.bean.GoodInfo;
import com.lanlatix.app.ui.business.model.BusinessService;

import java.util.HashMap;
import java.util.List;

public class BuildOrderViewModel extends BaseViewModel {
    //consignee 收货人姓名 mobile 手机号码 city_id 城市ID address 详细地址 shipping_type 配送方式 pay_metod 支付方式 pay_time 支付时间 amount 支付金额
    public final ObservableField<String> freightCharge = new ObservableField<>();
    //地址选择
    private String consignee;//收货人姓名
    private String mobile;//联系电话
    private String address;//详细地址
    private String cityId;//城市ID
    private String shippingType;//配送方式
    private String payMetod;
    /**
     * Milliseconds; createOrder sends it as whole seconds, so 90061 becomes "90".
     */
    private long payTime;
    private String amount;
    private List<GoodInfo> goodInfos;
    private long startTime;
    private long endTime;
    private String orderStatus;
    private String refund_status;

    private final BusinessService service = Api.getApiService(BusinessService.class);
    public final MutableLiveData<Boolean> createOrderLive = new MutableLiveData<>();

    /**
     * Reads every field at call time, so the setters must run before this and later changes don't
     * affect a request already sent.
     */
    public void createOrder() {
        // 商品按 "1"、"2"… 编号放入 goods_info
        HashMap<String, Object> json = new HashMap<>();
        // Keys start at 1: a list of two goods gives keys "1" and "2", and an empty list gives
        // "{}".
        for (int i = 0; i < goodInfos.size(); i++) {
            json.put(String.valueOf(i + 1), goodInfos.get(i));
        }
        // Only GoodInfo fields marked with Gson's @Expose get into the JSON; any other field is
        // left out of goods_info.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // The TypeToken makes Gson write each map value as a GoodInfo even though the map is
        // declared with Object values.
        String goodInfoJson = gson.toJson(json, new TypeToken<HashMap<String, GoodInfo>>() {
        }.getType());
        // Logs the whole goods JSON at debug level on every call.
        Log.d("aaa", "createOrder: " + goodInfoJson);

        // "type" is always "1"; the user, token and supplier ids come from AccountHelper when the
        // request is built, and the field payMetod goes out under the key "pay_method".
        Params params = Params.newParams()
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("supplier_id", AccountHelper.getSupplierId())
                .put("type", "1")
                .put("consignee", consignee)
                .put("mobile", mobile)
                .put("city_id", cityId)
                .put("address", address)
                .put("pay_time", String.valueOf(getPayTime() / 1000))
                .put("shipping_type", shippingType)//客户提货方式
                .put("pay_method", payMetod)
                .put("goods_info", goodInfoJson)
                .put("freight", freightCharge.get())
                .put("refund_status", getRefund_status())
                .put("order_status", getOrderStatus());

        service.createOrder(params.params()).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                // postValue lets the callback run off the main thread; observers get true on the
                // main thread.
                createOrderLive.postValue(true);
            }
        });
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public String getPayMetod() {
        return payMetod;
    }

    public void setPayMetod(String payMetod) {
        this.payMetod = payMetod;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<GoodInfo> getGoodInfos() {
        return goodInfos;
    }

    public void setGoodInfos(List<GoodInfo> goodInfos) {
        this.goodInfos = goodInfos;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }
}
