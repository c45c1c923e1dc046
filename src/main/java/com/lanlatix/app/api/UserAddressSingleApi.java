/*
 * Wraps the delivery-address endpoints of the shared Retrofit service in RxJava Observables:
 * listing, adding, updating, deleting and marking a default address, plus fetching the city list.
 * Each method gets the service from BaseRetrofitManager and, where the endpoint takes them, fills
 * in the current user id and token from AccountHelper. It then applies
 * BaseTransformerManager.defaultSchedulers() before returning. The id and token are read when a
 * method is called, not when the returned Observable is subscribed, so an Observable built before
 * a login or logout carries the old credentials. The class holds no state and is reached only
 * through getInstance().
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.ui.common.bean.CityBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class UserAddressSingleApi {

    private UserAddressSingleApi() {
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM does once,
     * on the first call here, with thread-safe class initialization.
     */
    public static UserAddressSingleApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static volatile UserAddressSingleApi instance = new UserAddressSingleApi();
    }

    //获取收货地址列表
    public Observable<PageBean<UserAddressModel>> getDeliveryAddress() {
        // The two trailing arguments are fixed string literals, so every call sends the same
        // values and callers cannot change them.
        return BaseRetrofitManager.getInstance().baseService().getDeliveryAddress(
                AccountHelper.getUserId(), AccountHelper.getToken(), "1", "30")
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //设置为默认收货地址
    public Observable<Object> setDefaultAddress(String addressId, String mobile) {
        // Status is always sent as "1" here; updateUserAddress is the method that lets a caller
        // send another status.
        HashMap<String, String> map = Params.newParams().put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("address_id", addressId).put("mobile", mobile).put("status", "1").params();
        return BaseRetrofitManager.getInstance().baseService().setDefaultAddress(map)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //删除收货地址
    public Observable<Object> deleteAddress(String addressId) {
        return BaseRetrofitManager.getInstance().baseService().deleteAddress(
                AccountHelper.getUserId(), AccountHelper.getToken(), addressId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
   * 新增用户收货地址，默认设为默认收货地址
   * @param consignee 收货人
   * @param mobile 手机
   * @param address 地址
   * @param province 省
   * @param city 市
   * @param district 区
   * * */
    public Observable<Object> addUserAddress(String consignee, String mobile, String address
            , String province, String city, String district) {
        // The one city argument is sent under both the city_id and city keys, and status is fixed
        // at "1".
        HashMap<String, String> map = Params.newParams()
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("consignee", consignee)
                .put("city_id", city)
                .put("address", address)
                .put("mobile", mobile)
                .put("province", province)
                .put("city", city)
                .put("district", district)
                .put("status", "1")
                .params();
        return BaseRetrofitManager.getInstance().baseService().address(map)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
   * 更改用户收货地址
   * @param consignee 收货人
   * @param mobile 手机
   * @param address 地址
   * @param province 省
   * @param city 市
   * @param district 区
   * @param addressId 需要修改的地址id
   * @param status 是否表为默认收货地址 0表示不设置，1表示设置
   * * */
    public Observable<Object> updateUserAddress(String consignee, String mobile, String address
            , String province, String city, String district, int addressId, int status) {

        // Both ints are sent as decimal strings, e.g. addressId 42 and status 0 become "42" and
        // "0"; status is not checked against 0 or 1 before sending.
        HashMap<String, String> map = Params.newParams().put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("address_id", String.valueOf(addressId))
                .put("consignee", consignee)
                .put("city_id", city)
                .put("address", address)
                .put("mobile", mobile)
                .put("province", province)
                .put("city", city)
                .put("district", district)
                .put("status", String.valueOf(status))
                .params();
        return BaseRetrofitManager.getInstance().baseService().updateAddress(map)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //获取城市列表
    public Observable<List<CityBean>> getCity() {
        // Unlike the other methods, this reads nothing from AccountHelper and sends a fixed
        // argument, so it does not depend on a stored user.
        return BaseRetrofitManager.getInstance().baseService().getCity("")
                .compose(BaseTransformerManager.defaultSchedulers());
    }


}
