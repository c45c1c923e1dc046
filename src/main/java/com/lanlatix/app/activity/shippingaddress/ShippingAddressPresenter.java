/*
 * Runs the address list's server calls and the row-selection handoff. getDeliveryAddress sends the
 * PageBean's data list to the view. setDefaultAddress and deleteAddress each ask the view to
 * refresh on success, and a delete also posts "delete_user_address" on RxBus. Every request's
 * Subscription is added to the inherited subscriptions collection. onItemClick sends the tapped
 * UserAddressModel on RxBus under "seletor_user_address" and then finishes the given activity, so
 * any screen listening on that tag receives the chosen address.
 */
package com.lanlatix.app.activity.shippingaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.api.UserAddressSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;

import rx.Subscription;

class ShippingAddressPresenter extends BaseSubscription<ShippingAddressConstract.View> implements ShippingAddressConstract.Presenter {
    private UserAddressSingleApi userAddressSingleApi;

    ShippingAddressPresenter(ShippingAddressConstract.View view) {
        super(view);
        userAddressSingleApi = UserAddressSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
    }

    @Override
    public void getDeliveryAddress() {
        // The Subscription is kept alongside the others in the inherited collection instead of
        // being dropped.
        Subscription subscription = userAddressSingleApi.getDeliveryAddress()
                .subscribe(new BaseRequestResult<PageBean<UserAddressModel>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException errors) {
                        view.showErrorMessage(errors.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<UserAddressModel> result) {
                        // Only the page's data list reaches the view; any other fields of the
                        // PageBean are not used.
                        view.showShippingAddressList(result.getData());
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void setDefaultAddress(String addressId, String oldMoble) {
        Subscription subscription = userAddressSingleApi.setDefaultAddress(addressId, oldMoble)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException errors) {
                        view.showErrorMessage(errors.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        // No local update is made; the view fetches the whole list again.
                        view.showRefresh();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteAddress(String id) {
        Subscription subscription = userAddressSingleApi.deleteAddress(id)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException errors) {
                        view.showErrorMessage(errors.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        // The list is reloaded first, and then other screens listening on this tag
                        // are told that an address was removed; no payload is sent with the tag.
                        view.showRefresh();
                        RxBus.get().post("delete_user_address");
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position, ShippingAddressActivity shippingAddressActivity) {
        // The position comes from the adapter's own click callback, so it indexes the adapter's
        // current data.
        UserAddressModel userAddressModel=(UserAddressModel)adapter.getItem(position);
        Event event=new Event();
        // The chosen model travels in the Event's obj field, so listeners must read and cast obj
        // to get the address.
        event.obj=userAddressModel;
        RxBus.get().post("seletor_user_address",event);
        // Finishing happens after the post, so the event is sent before this screen closes.
        shippingAddressActivity.finish();
    }


}
