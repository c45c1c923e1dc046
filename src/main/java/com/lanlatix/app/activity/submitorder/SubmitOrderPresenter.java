/*
 * Presenter for the order-submission screen: it relays RxBus events about a chosen or deleted
 * address and a chosen coupon to the view, requests settlement, price, cart, config and order data
 * through SubmitOrderSingleApi, and fills the screen's TextViews with formatted address, price and
 * lease-date text. Each request reports its result to a view callback and any ApiException message
 * to view.showErrorMessage. The date dialog callback writes the shared timeStart, timeEnd and
 * shippingType fields before passing them to the view. onSubscibe must run before events can
 * arrive, and onDestroy unregisters each tag with the observable stored at registration.
 */
package com.lanlatix.app.activity.submitorder;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lanlatix.app.adapter.ShopCarGoodsAdapter;
import com.lanlatix.app.api.SubmitOrderSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.dialog.GoodsPickDateDialog2;
import com.lanlatix.app.model.ShippingTypeEntity;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.shopcar.bean.GetBalanceGoodsBean;
import com.lanlatix.app.ui.shopcar.bean.ToSubmitOrderBean;
import com.lanlatix.app.ui.shopcar.bean.UpdataPriceBean;
import com.lanlatix.app.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Holds the view through the inherited BaseSubscription field and uses that base's subscriptions
 * collection for the request subscriptions it adds.
 */
class SubmitOrderPresenter extends BaseSubscription<SubmitOrderConstract.View> implements SubmitOrderConstract.Presenter {

    /**
     * Singleton API obtained once in the constructor and shared by every request method below.
     */
    private SubmitOrderSingleApi submitOrderSingleApi;
    /**
     * Start and end of the chosen lease period, stored as seconds since the epoch in decimal
     * strings; both are written only by the dialogGoodsPickDate callback.
     */
    private String timeStart;
    private String timeEnd;
    /**
     * Shipping type id as a string; it starts as "1" and is replaced by the id picked in the date
     * dialog.
     */
    private String shippingType = "1";

    SubmitOrderPresenter(SubmitOrderConstract.View view) {
        super(view);
        submitOrderSingleApi = SubmitOrderSingleApi.getInstance();
    }

    /**
     * Each observable returned by RxBus.register is kept so onDestroy can hand the same instance
     * back to unregister under the same tag.
     */
    private Observable<Event> registerAddress;
    private Observable<Event> registerSelectCoupon;
    private Observable<Event> registerDeleteAddress;
    private Observable<Event> registerPaySuccess;
    private Observable<Event> registerPayCancel;
    private Observable<Event> registerPayFail;

    /**
     * The tag strings here must match, character for character, the tags used by whoever posts the
     * events and the tags passed to unregister in onDestroy.
     */
    @Override
    public void onSubscibe() {
        //回显收货人地址
        registerAddress = RxBus.get().register("seletor_user_address", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                // The event payload must be a UserAddressModel, or the cast throws
                // ClassCastException; its fields are copied into an AddressDataEntity so the view
                // receives the same type that the settlement response carries.
                UserAddressModel userAddressModel = (UserAddressModel) event.obj;
                GetBalanceGoodsBean.AddressDataEntity settleReceiptAddressModel = new GetBalanceGoodsBean.AddressDataEntity();
                settleReceiptAddressModel.setId(userAddressModel.getId());
                settleReceiptAddressModel.setMobile(userAddressModel.getMobile());
                settleReceiptAddressModel.setConsignee(userAddressModel.getConsignee());
                settleReceiptAddressModel.setAddress(userAddressModel.getAddress());
                settleReceiptAddressModel.setCity_id(userAddressModel.getCity_id());
                settleReceiptAddressModel.setCity_name(userAddressModel.getCity_name());
                settleReceiptAddressModel.setDistrict_name(userAddressModel.getDistrict_name());
                settleReceiptAddressModel.setProvince_name(userAddressModel.getProvince_name());
                view.showSeletorAddress(settleReceiptAddressModel);
            }
        });

        //删除地址
        registerDeleteAddress = RxBus.get().register("delete_user_address", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.showDeleteAddress();
            }
        });

        //选择优惠券
        registerSelectCoupon = RxBus.get().register("select_coupon_id", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                // The coupon selection arrives in the event's arg1 and is passed on unchanged.
                view.showSelectCoupon(event.arg1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each tag and observable pair must match a registration; the address, delete and coupon
        // pairs are those created in onSubscibe.
        RxBus.get().unregister("seletor_user_address", registerAddress);
        RxBus.get().unregister("pay_notifucation", registerPaySuccess);
        RxBus.get().unregister("pay_cancel", registerPayCancel);
        RxBus.get().unregister("pay_fail", registerPayFail);
        RxBus.get().unregister("delete_user_address", registerDeleteAddress);
        RxBus.get().unregister("select_coupon_id", registerSelectCoupon);
    }

    @Override
    public void getBalanceGoods(List<String> cartId, String shippingId, String couponId, String usePromotionId) {
        // Results arrive through BaseRequestResult, which splits the stream into error and next
        // callbacks; the completion callback has nothing to do.
        Subscription subscription = submitOrderSingleApi.getBalanceGoods(cartId, shippingId, couponId, usePromotionId)
                .subscribe(new BaseRequestResult<GetBalanceGoodsBean>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(GetBalanceGoodsBean entity) {
                        view.showBalanceGoodsModel(entity);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        // Adding the subscription to the inherited collection ties this request's lifetime to the
        // presenter's base bookkeeping.
        subscriptions.add(subscription);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void settingUserAddress(TextView tvName, TextView tvNumber, TextView tvAddress, TextView tvAddressHint, RelativeLayout rlAddress, GetBalanceGoodsBean.AddressDataEntity settleReceiptAddressModel) {
        if (settleReceiptAddressModel != null) {
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressHint.setVisibility(View.GONE);
            tvName.setText(settleReceiptAddressModel.getConsignee());
            tvNumber.setText(settleReceiptAddressModel.getMobile());
            // For the four listed province names the province part is left out, so city "A",
            // district "B" and address "C" give "A市BC"; any other province "P" gives "P省A市BC".
            switch (settleReceiptAddressModel.getProvince_name()){
                case "北京":
                case "天津":
                case "上海":
                case "重庆":
                    tvAddress.setText(settleReceiptAddressModel.getCity_name() + "市" + settleReceiptAddressModel.getDistrict_name() + settleReceiptAddressModel.getAddress());
                    break;
                default:
                    tvAddress.setText(settleReceiptAddressModel.getProvince_name() + "省" + settleReceiptAddressModel.getCity_name() + "市" + settleReceiptAddressModel.getDistrict_name() + settleReceiptAddressModel.getAddress());
                    break;
            }
        } else {
            rlAddress.setVisibility(View.GONE);
            tvAddressHint.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void seletorUserAddress(TextView tvName, TextView tvNumber, TextView tvAddress, TextView tvAddressHint, RelativeLayout rlAddress, GetBalanceGoodsBean.AddressDataEntity settleReceiptAddressModel) {
        if (settleReceiptAddressModel != null) {
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressHint.setVisibility(View.GONE);
            tvName.setText(settleReceiptAddressModel.getConsignee());
            tvNumber.setText(settleReceiptAddressModel.getMobile());
            switch (settleReceiptAddressModel.getProvince_name()){
                case "北京":
                case "天津":
                case "上海":
                case "重庆":
                    tvAddress.setText(settleReceiptAddressModel.getCity_name() + "市" + settleReceiptAddressModel.getDistrict_name() + settleReceiptAddressModel.getAddress());
                    break;
                default:
                    tvAddress.setText(settleReceiptAddressModel.getProvince_name() + "省" + settleReceiptAddressModel.getCity_name() + "市" + settleReceiptAddressModel.getDistrict_name() + settleReceiptAddressModel.getAddress());
                    break;
            }
        } else {
            rlAddress.setVisibility(View.GONE);
            tvAddressHint.setVisibility(View.VISIBLE);
            view.showErrorMessage("地址信息获取异常！");
        }
    }

    @Override
    public void getUpdatePrice(List<String> cartId, String shippingId, String userAddressId, String couponId, String usePromotionId, String receipt, int payType) {
        // payType is an int, unlike the other string arguments, and is passed through unchanged.
        Subscription subscription = submitOrderSingleApi.getUpdatePrice(cartId, shippingId, userAddressId, couponId, usePromotionId, receipt,payType)
                .subscribe(new BaseRequestResult<UpdataPriceBean>() {

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(UpdataPriceBean entity) {
                        view.showUpdatePriceModel(entity);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void settingUpdatePrice(TextView mProductPrice, TextView mFreightPrice, TextView mUseDeposit, TextView mSubtractDeposit, TextView mPromotionPrice, TextView mPayPrice, TextView tv_first_order_money, TextView tv_coupon_money, RelativeLayout rl_first_order, UpdataPriceBean data) {
        if (data != null) {
            mProductPrice.setText("¥ " + data.getOrder_products_rent());
            // An empty or null freight string is shown as "0.00".
            mFreightPrice.setText("¥ " + (TextUtils.isEmpty(data.getOrder_freight()) ? "0.00" : data.getOrder_freight()));
            mUseDeposit.setText("¥ " + data.getOrder_total_deposit());
            if (!TextUtils.isEmpty(data.getOrder_subtract_deposit())) {
                // The shown value is total deposit minus the subtracted amount, with two decimals,
                // for example "500" and "200" give "¥ 300.00"; both strings must parse as doubles
                // or a NumberFormatException is thrown, and the formatting follows the device's
                // default locale.
                mSubtractDeposit.setText("¥ " + String.format("%.2f",Double.parseDouble(data.getOrder_total_deposit()) - Double.parseDouble(data.getOrder_subtract_deposit())));
            } else {
                mSubtractDeposit.setText("¥ 0.00");
            }

            // The same non-empty check as above decides whether the subtracted amount itself is
            // shown as a negative figure or the zero placeholder is used.
            if (!TextUtils.isEmpty(data.getOrder_subtract_deposit())){
                mPromotionPrice.setText("-¥ " + data.getOrder_subtract_deposit());
            }else {
                mPromotionPrice.setText("¥ -0.00");
            }
            // The first-order row is shown only when the response flags a first order, though its
            // amount text is set either way.
            rl_first_order.setVisibility(data.isFirst_order() ? View.VISIBLE : View.GONE);
            tv_first_order_money.setText("-￥ " + data.getFirst_order_subtract_money());
            // The payable total is shown without a currency prefix; concatenating with "" turns
            // whatever type the getter returns into text.
            mPayPrice.setText(data.getOrder_total_payment() + "");
            // A missing coupon_info shows the no-coupon text; otherwise its coupon amount is shown
            // as a negative figure.
            tv_coupon_money.setText(data.getCoupon_info() == null ? "无可用优惠券" : "-￥ " + data.getCoupon_info().getCoupon_amount());
        }
    }

    @Override
    public void updateCartNumber(String oldCartId, String cartId) {
        // The response body is ignored; any successful emission just tells the view the cart count
        // changed.
        Subscription subscription = submitOrderSingleApi.updateCartNumber(oldCartId, cartId)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object object) {
                        view.showUpdateCartNumber();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void updateConfig(List<String> cartId, String remarks, String shippingName) {
        submitOrderSingleApi.updateConfig(cartId, remarks, shippingName)
                .subscribe(new BaseRequestResult<List<String>>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(List<String> strings) {
                        view.showStringList(strings);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }


    @Override
    public void settingSupplierGoodsList(List<GetBalanceGoodsBean.GoodsDataEntity> list, ShopCarGoodsAdapter shopCarGoodsAdapter, String supplier_name, AppCompatCheckedTextView appCompatCheckedTextView) {
        appCompatCheckedTextView.setText(supplier_name);
        shopCarGoodsAdapter.setNewData(list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void settLeaseDate(TextView tvLeaseDate, TextView tvYouhuiNumber, TextView tvPickType, GetBalanceGoodsBean getBalanceGoodsBean, String couponAmount) {
        // Shipping ids "1" to "4" each map to a fixed label; any other id, including an unexpected
        // string, falls back to the generic label.
        switch (getBalanceGoodsBean.getShipping_id()){
            case "1":
                tvPickType.setText("押金自提");
                break;
            case "2":
                tvPickType.setText("闪送");
                break;
            case "3":
                tvPickType.setText("顺丰");
                break;
            case "4":
                tvPickType.setText("身份证自提");
                break;
                default:
                    tvPickType.setText("取货方式");
                    break;
        }

        // Only start_time is checked for emptiness, but end_time is parsed too, so both must be
        // numeric strings when start_time is set; they are seconds and are multiplied by 1000 to
        // get the milliseconds Date expects.
        if (!TextUtils.isEmpty(getBalanceGoodsBean.getStart_time())) {
            SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dat1 = new Date(Long.valueOf(getBalanceGoodsBean.getStart_time()) * 1000L);
            Date dat2 = new Date(Long.valueOf(getBalanceGoodsBean.getEnd_time()) * 1000L);
            tvLeaseDate.setText(datef.format(dat1) + "-" + datef.format(dat2));
            // The coupon text is set only in this branch, so it stays unchanged when no start time
            // is present.
            tvYouhuiNumber.setText(couponAmount);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void dialogGoodsPickDate(GetBalanceGoodsBean getBalanceGoodsBean, SubmitOrderActivity sendOrderActivity, TextView tvLeaseDate, TextView tvYouhuiNumber, TextView tvPickType) {
        // The listener is attached after show(); it runs once the user confirms a range, and its
        // startTime and endTime are milliseconds.
        GoodsPickDateDialog2 datePickerDialog = new GoodsPickDateDialog2(sendOrderActivity);
        datePickerDialog.setShopTypeBean(getBalanceGoodsBean.getShipping_type());
        datePickerDialog.show(sendOrderActivity.getSupportFragmentManager(), "dateDialog");
        datePickerDialog.setListener((startTime, endTime) -> {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            //第一次选择起始时间
            String start = sdf.format(new Date(startTime));
            // Milliseconds are divided by 1000 with integer division, so 7200500 becomes "7200"
            // and sub-second parts are dropped.
            timeStart = String.valueOf(startTime / 1000);

            //点击确定选择结束时间
            String end = sdf.format(new Date(endTime));
            timeEnd = String.valueOf(endTime / 1000);

            TimeUtils.timeStrToSecond(start, end);
            long timeForm = Long.parseLong(TimeUtils.date2TimeStamp(start, "yyyy-MM-dd HH:mm"));
            long timeTo = Long.parseLong(TimeUtils.date2TimeStamp(end, "yyyy-MM-dd HH:mm"));
            TimeUtils.getSpace(timeTo - timeForm);

            // The id and name are read from the dialog at callback time, so they reflect the
            // shipping type chosen in that session.
            int shopId = datePickerDialog.getShippingTypeId();//得到配送id
            // The label is the name of the shipping type chosen in the dialog.
            String name = datePickerDialog.getShippingTypeName();
            LogUtils.d("配送名称："+name);
            LogUtils.d("配送id："+shopId);

            //手动选择闪送配送方式
            if (2 == shopId) {
                // With id 2 and no address on the settlement data, the labels are not updated and
                // the view is not told. timeStart and timeEnd have already been overwritten above,
                // but shippingType keeps its previous value.
                if (getBalanceGoodsBean.getAddress_data() == null) {
                    view.showErrorMessage("请选择收货地址");
                } else {
                    shippingType = String.valueOf(shopId);
                    tvPickType.setText(name);
                    tvLeaseDate.setText(start + " - " + end);
                    // The view receives the shipping type and the second-based time strings, which
                    // are what submitAccount later expects as arguments.
                    view.showDialogGoddsPickDate(shippingType, timeStart, timeEnd);
                }
            } else {
                shippingType = String.valueOf(shopId);
                tvPickType.setText(name);
                tvLeaseDate.setText(start + " - " + end);
                view.showDialogGoddsPickDate(shippingType, timeStart, timeEnd);
            }
        });
    }

    @Override
    public void submitAccount(SubmitOrderActivity sendOrderActivity, String shippingType, String timeStart, String timeEnd, String addressId, List<String> cartId, String couponId, int radioCheckedIndex) {
        // The request is blocked only when both times are empty; if just one is set, the order is
        // still submitted with the other empty.
        if (TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeEnd)) {
            view.showErrorMessage("请选择租赁时间！");
            return;
        }
        // The parameters passed in are used here rather than the presenter's own timeStart,
        // timeEnd and shippingType fields, so the caller must pass the values it got from
        // showDialogGoddsPickDate.
        submitOrderSingleApi.submitOrder(shippingType, timeStart, timeEnd, addressId, couponId, cartId, radioCheckedIndex)
                .subscribe(new BaseRequestResult<ToSubmitOrderBean>(getContext()) {

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(ToSubmitOrderBean toSubmitOrderBean) {
                        view.showSubmitOrderModel(toSubmitOrderBean);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }


    @Override
    public void dialogPay(SubmitOrderActivity orderActivity, ToSubmitOrderBean toSubmitOrderBean) {
    }
}
