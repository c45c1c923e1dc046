/*
 * Contract for the address list: the presenter loads, changes, and picks addresses, while the view
 * shows the list and asks for a reload after a change.
 */
package com.lanlatix.app.activity.shippingaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.UserAddressModel;

import java.util.List;

interface ShippingAddressConstract {
    /**
     * The default and delete actions do not return data; success is reported through the view's
     * showRefresh. onItemClick receives the activity itself so that it can close it.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取收货地址
         */
        void getDeliveryAddress();

        /**
         * 设置默认地址
         * @param addressId
         * @param oldmoble
         */
        void setDefaultAddress(String addressId,String oldmoble);

        /**
         *  删除地址
         * @param id
         */
        void deleteAddress(String id);

        //点击事件
        void onItemClick(BaseQuickAdapter adapter, int position, ShippingAddressActivity activity);
    }

    /**
     * showRefresh is expected to start a new fetch rather than change rows locally.
     */
    interface View extends BaseView<Presenter>{
        /**
         * 展示收货地址数据
         * @param data
         */
        void showShippingAddressList(List<UserAddressModel> data);

        /**
         * 展示刷新
         */
        void showRefresh();
    }
}
