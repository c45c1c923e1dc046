/*
 * Shows the order confirmation screen for a set of cart items and lets the user adjust and submit
 * it. The cart ids, shipping type and start and end times arrive as intent extras, and initData
 * asks the presenter for the balance goods with them. showBalanceGoodsModel then fills the goods
 * list, address and lease dates and requests a price update, which arrives in
 * showUpdatePriceModel. Changing a cart quantity, the cart list, the dates, the coupon or deleting
 * an address updates these fields and reloads the goods, so the load and price cycle runs again.
 * Submitting needs the agreement box ticked and both times; on success it posts "submit_order" on
 * RxBus, opens the payment screen and finishes.
 */
package com.lanlatix.app.activity.submitorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.applyfreedeposit.ApplyFreeDepositActivity;
import com.lanlatix.app.activity.orderpay.OrderPayActivity;
import com.lanlatix.app.activity.rentdocument.RentDocumentActivity;
import com.lanlatix.app.activity.selectcoupon.SelectCouponActivity;
import com.lanlatix.app.activity.shippingaddress.ShippingAddressActivity;
import com.lanlatix.app.activity.supplierdetails.SupplierDetailActivity;
import com.lanlatix.app.adapter.ShopCarGoodsAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.shopcar.bean.GetBalanceGoodsBean;
import com.lanlatix.app.ui.shopcar.bean.ToSubmitOrderBean;
import com.lanlatix.app.ui.shopcar.bean.UpdataPriceBean;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  提交订单页面
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter> implements SubmitOrderConstract.View
        , ShopCarGoodsAdapter.OnShopCarGoodsAdapterListenter {

    /**
     * Each BindView field is filled by Butter Knife from the view with the matching id; the code
     * below reads them only from initData onward.
     */
    @BindView(R.id.activity_submit_btn_select_address)
    FrameLayout activitySubmitBtnSelectAddress;
    @BindView(R.id.activity_new_submit_order_edt_message)
    EditText activityNewSubmitOrderEdtMessage;//留言
    @BindView(R.id.activity_new_submit_order_tv_supplier_name)
    AppCompatCheckedTextView activityNewSubmitOrderTvSupplierName;//供应商
    @BindView(R.id.activity_new_submit_order_recyclerView)
    RecyclerView activityNewSubmitOrderRecyclerView;//商品列表
    @BindView(R.id.activity_new_submit_order_layout_goods_details_time_select)
    LinearLayout activityNewSubmitOrderLayoutGoodsDetailsTimeSelect;//租赁日期布局
    @BindView(R.id.activity_new_submit_order_tv_goods_detail_select_time)
    TextView activityNewSubmitOrderTvGoodsDetailSelectTime; //租赁时间
    @BindView(R.id.tv_goods_detail_time)
    TextView tvGoodsDetailTime;//租赁天数
    @BindView(R.id.activity_new_submit_order_tv_shipping_type)
    TextView activityNewSubmitOrderTvShippingType;//商品配送方式
    @BindView(R.id.activity_new_submit_order_tv_consignee_hint)
    TextView activityNewSubmitOrderTvConsigneeHint;//收货人
    @BindView(R.id.activity_new_submit_order_tv_consignee)
    TextView activityNewSubmitOrderTvConsignee;
    @BindView(R.id.activity_new_submit_order_tv_phone)
    TextView activityNewSubmitOrderTvPhone;
    @BindView(R.id.activity_new_submit_order_tv_phone_num)
    TextView activityNewSubmitOrderTvPhoneNum;
    @BindView(R.id.activity_new_submit_order_tv_delivery_address_hint)
    TextView activityNewSubmitOrderTvDeliveryAddressHint;//配送地址
    @BindView(R.id.activity_new_submit_order_tv_delivery_address)

    TextView activityNewSubmitOrderTvDeliveryAddress;
    @BindView(R.id.activity_new_submit_order_tv_choose)
    TextView activityNewSubmitOrderTvChoose;
    @BindView(R.id.activity_new_submit_order_constr)
    RelativeLayout activityNewSubmitOrderConstr;
    @BindView(R.id.activity_new_submit_order_rel_coupon)
    RelativeLayout activityNewSubmitOrderRelCoupon;//优惠信息
    @BindView(R.id.activity_new_submit_tv_coupon)
    TextView activityNewSubmitTvCoupon;//优惠信息详情
    @BindView(R.id.activity_new_submit_order_tv_promote)
    TextView activityNewSubmitOrderTvPromote;//申请免押金
    @BindView(R.id.activity_new_submit_order_tv_freight)
    TextView activityNewSubmitOrderTvFreight;//运费
    @BindView(R.id.activity_new_submit_order_tv_total_rental)
    TextView activityNewSubmitOrderTvTotalRental;//租金
    @BindView(R.id.activity_new_submit_order_tv_cash)
    TextView activityNewSubmitOrderTvCash;//现金
    @BindView(R.id.activity_new_submit_order_tv_credit_line)
    TextView activityNewSubmitOrderTvCreditLine;//应付押金
    @BindView(R.id.activity_new_submit_order_tv_minus)
    TextView activityNewSubmitOrderTvMinus;//免押额度
    @BindView(R.id.activity_new_submit_order_tv_total_money)
    TextView activityNewSubmitOrderTvTotalMoney;//合计
    @BindView(R.id.activity_new_submit_order_checked)
    AppCompatCheckedTextView activityNewSubmitOrderChecked;//签订协议checkbox
    @BindView(R.id.activity_new_submit_order_layout_document)
    LinearLayout activityNewSubmitOrderLayoutDocument; //签订租赁协议
    @BindView(R.id.activity_new_submit_order_btn_submit_account)
    TextView activityNewSubmitOrderBtnSubmitAccount;//提交订单
    @BindView(R.id.activity_new_submit_order_rel_first)
    RelativeLayout activityNewSubmitOrderRelFirst;//首月租金
    @BindView(R.id.activity_new_submit_order_tv_first)
    TextView activityNewSubmitOrderTvFirst;//首月租金值
    @BindView(R.id.activity_new_submit_order_layout_store)
    LinearLayout activityNewSubmitOrderLayoutStore;//店铺详情
    /**
     * Last result of getBalanceGoods, replaced on every reload; it is null until the first result
     * arrives, which is why the store, date and submit clicks check it first.
     */
    private GetBalanceGoodsBean getBalanceGoodsBean;//主同步加载
    private ShopCarGoodsAdapter shopCarGoodsAdapter;
    /**
     * Coupon sent with each price update and with submit; 0 when none is chosen, reset to 0 on
     * cart or date changes and overwritten by the server's coupon in showUpdatePriceModel.
     */
    private int couponId; //优惠券ID
    /**
     * Shipping type and the two times start from the intent extras and are then replaced by the
     * server's values in showBalanceGoodsModel, so every later reload and submit uses those.
     */
    private String shippingType;//配送ID
    private String timeEnd;//结束时间
    private String timeStart;//开始时间


    /**
     * The empty list is replaced in initData by the intent extra, and again in showStringList.
     */
    private List<String> cartInfoId = new ArrayList<>();//购物车ID
    /**
     * Null until the first price update; until then a tap on the coupon row does nothing.
     */
    private UpdataPriceBean updatePriceModel; //动态加载
    /**
     * Set once an order is created; while it is non-null the submit button opens the pay dialog
     * instead of submitting again.
     */
    private ToSubmitOrderBean toSubmitOrderBean;//提交订单

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // Title bar with the page title and a back icon; the left area's listener is this
        // activity.
        return new TitleBuilder(this).setMiddleTitleBgRes("提交订单")
                .setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected SubmitOrderPresenter createPresenter() throws RuntimeException {
        // The value returned by bulider(this) is cast back to SubmitOrderPresenter so the concrete
        // presenter methods used below can be called.
        return (SubmitOrderPresenter) new SubmitOrderPresenter(this).bulider(this);
    }

    /**
     * description: 初始化Data
     */
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The presenter is subscribed before the first request below is sent.
        mPresenter.onSubscibe();
        // These keys must match the ones written in startActivity; a missing extra leaves the
        // field null.
        cartInfoId = getIntent().getStringArrayListExtra("cart_info_id");
        shippingType = getIntent().getStringExtra("shopingType");//配送方式
        timeStart = getIntent().getStringExtra("start_time");//开始时间
        timeEnd = getIntent().getStringExtra("end_time");//结束时间
        // addListener registers this activity on shopCarGoodsAdapter, so it relies on initData
        // having created the adapter first.
        shopCarGoodsAdapter = new ShopCarGoodsAdapter(R.layout.item_submit_order_layout, this);
        activityNewSubmitOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityNewSubmitOrderRecyclerView.setAdapter(shopCarGoodsAdapter);
        // First load; its result drives showBalanceGoodsModel and from there the price update.
        mPresenter.getBalanceGoods(cartInfoId, timeStart, timeEnd, shippingType);//主同步加载
        // The agreement box starts ticked, so submit passes its check unless the user unticks it.
        activityNewSubmitOrderChecked.setChecked(true);//默认为选中
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Every click below goes to onClickDoubleListener, which picks the action by view id.
        activitySubmitBtnSelectAddress.setOnClickListener(this::onClickDoubleListener);
        shopCarGoodsAdapter.setOnShopCarGoodsAdapterListenter(this);
        activityNewSubmitOrderLayoutGoodsDetailsTimeSelect.setOnClickListener(this::onClickDoubleListener);
        activityNewSubmitOrderTvPromote.setOnClickListener(this::onClickDoubleListener);
        activityNewSubmitOrderLayoutStore.setOnClickListener(this::onClickDoubleListener);
        activityNewSubmitOrderBtnSubmitAccount.setOnClickListener(this::onClickDoubleListener);
        activityNewSubmitOrderRelCoupon.setOnClickListener(this::onClickDoubleListener);
        activityNewSubmitOrderLayoutDocument.setOnClickListener(this::onClickDoubleListener);
        activityNewSubmitOrderChecked.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        int id = view.getId();
        switch (id) {
            case R.id.activity_submit_btn_select_address:
                ShippingAddressActivity.startActivity(this, ShippingAddressActivity.class);
                break;
            case R.id.activity_new_submit_order_rel_coupon:
                // Passes the coupon currently applied by the server, or 0 if there is none, along
                // with the order's total rent to the coupon picker.
                int selectedCouponId = 0;
                if (updatePriceModel != null) {
                    if (updatePriceModel.getCoupon_info() != null) {
                        selectedCouponId = updatePriceModel.getCoupon_info().getId();
                    }
                    SelectCouponActivity.startActivity(this,
                            SelectCouponActivity.class, selectedCouponId, updatePriceModel.getOrder_total_rent());
                }
                break;
            case R.id.activity_new_submit_order_tv_promote:
                //申请免押金
                ApplyFreeDepositActivity.startActivity(this, ApplyFreeDepositActivity.class);
                break;
            case R.id.activity_new_submit_order_layout_store:
                //店铺详情
                if (getBalanceGoodsBean != null) {
                    // The store link uses the supplier of the first goods item, so goods_data must
                    // be non-empty.
                    SupplierDetailActivity.startActivity(this, SupplierDetailActivity.class,
                            String.valueOf(getBalanceGoodsBean.getGoods_data().get(0).getSupplier_id()));
                }
                break;
            case R.id.activity_new_submit_order_layout_goods_details_time_select:
                if (getBalanceGoodsBean != null) {
                    // The presenter shows the date dialog and writes into these three views; the
                    // chosen type and dates come back through showDialogGoddsPickDate.
                    mPresenter.dialogGoodsPickDate(getBalanceGoodsBean, this
                            , activityNewSubmitOrderTvGoodsDetailSelectTime
                            , tvGoodsDetailTime, activityNewSubmitOrderTvShippingType);
                }
                break;
            case R.id.activity_new_submit_order_layout_document:
                RentDocumentActivity.startActivity(this, RentDocumentActivity.class);
                break;
            case R.id.activity_new_submit_order_checked:
                // The tick is toggled by hand because a checked text view does not toggle itself
                // on click.
                if (activityNewSubmitOrderChecked.isChecked()) {
                    activityNewSubmitOrderChecked.setChecked(false);
                } else {
                    activityNewSubmitOrderChecked.setChecked(true);
                }
                break;
            case R.id.activity_new_submit_order_btn_submit_account:
                // The agreement check runs first, so an unticked box stops both the pay dialog and
                // a new submit.
                if (!activityNewSubmitOrderChecked.isChecked()) {
                    ToastUtils.showShort("请阅读并勾选租赁协议");
                    return;
                }

                // If an order already exists it is paid rather than created a second time.
                if (toSubmitOrderBean != null) {
                    mPresenter.dialogPay(this, toSubmitOrderBean);
                } else {
                    // After the first load these hold the server's times, so this check mainly
                    // covers an empty or missing value.
                    if (TextUtils.isEmpty(timeStart)) {
                        ToastUtils.showShort("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(timeEnd)) {
                        ToastUtils.showShort("请选择结束时间");
                        return;
                    }
                    if (getBalanceGoodsBean != null) {
                        // With no address the id is sent as an empty string; the message is
                        // trimmed, and the current couponId is sent.
                        mPresenter.submitAccount(this, getBalanceGoodsBean.getAddress_data() != null
                                        ? String.valueOf(getBalanceGoodsBean.getAddress_data().getId()) : ""
                                , timeStart, timeEnd, shippingType, cartInfoId, activityNewSubmitOrderEdtMessage.getText().toString().trim()
                                , couponId);
                    }
                }
                break;
        }
    }


    /**
     * Opens this screen with the extras that initData reads back under the same keys.
     */
    public static void startActivity(Context context, ArrayList<String> shopCarId, String shippingType, String timeStart, String timeEnd) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putStringArrayListExtra("cart_info_id", shopCarId);
        intent.putExtra("shopingType", shippingType);
        intent.putExtra("start_time", timeStart);
        intent.putExtra("end_time", timeEnd);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(SubmitOrderConstract.Presenter presenter) {
        mPresenter = (SubmitOrderPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    /**
     * Central load callback: it stores the bean and adopts the server's times and shipping id
     * before the chained calls below use them. get(0) requires at least one goods item.
     */
    @Override
    public void showBalanceGoodsModel(GetBalanceGoodsBean getBalanceGoodsBean) {
        this.getBalanceGoodsBean = getBalanceGoodsBean;
        timeStart = String.valueOf(getBalanceGoodsBean.getStart_time());
        timeEnd = String.valueOf(getBalanceGoodsBean.getEnd_time());
        shippingType = String.valueOf(getBalanceGoodsBean.getShipping_id());
        //店铺列表动态加载
        mPresenter.settingSupplierGoodsList(getBalanceGoodsBean.getGoods_data()
                , shopCarGoodsAdapter
                , getBalanceGoodsBean.getGoods_data().get(0).getSupplier_name()
                , activityNewSubmitOrderTvSupplierName);
        mPresenter.settingUserAddress(activityNewSubmitOrderTvConsignee
                , activityNewSubmitOrderTvPhoneNum
                , activityNewSubmitOrderTvDeliveryAddress
                , activityNewSubmitOrderTvChoose
                , activityNewSubmitOrderConstr
                , getBalanceGoodsBean.getAddress_data());
        // Uses the current couponId; for example, after showSelectCoupon(5) triggers a reload, 5
        // is sent here and the new totals arrive in showUpdatePriceModel.
        mPresenter.getUpdatePrice(cartInfoId,
                getBalanceGoodsBean.getAddress_data() != null
                        ? String.valueOf(getBalanceGoodsBean.getAddress_data().getId()) : ""
                , shippingType
                , timeStart, timeEnd
                , String.valueOf(getBalanceGoodsBean.getGoods_data().get(0).getSupplier_id())
                , couponId);//动态加载
        // Fills the lease date, day count and shipping type views from the loaded bean and its day
        // count.
        mPresenter.settLeaseDate(activityNewSubmitOrderTvGoodsDetailSelectTime
                , tvGoodsDetailTime, activityNewSubmitOrderTvShippingType
                , getBalanceGoodsBean
                , getBalanceGoodsBean.getDay_num());
    }

    @Override
    public void showSeletorAddress(GetBalanceGoodsBean.AddressDataEntity addressDataEntity) {
        // Writes the new address into the cached bean so a later submit sends its id; only the
        // price is refreshed here, not the goods list, and the bean must already be loaded.
        getBalanceGoodsBean.setAddress_data(addressDataEntity);
        mPresenter.seletorUserAddress(activityNewSubmitOrderTvConsignee, activityNewSubmitOrderTvPhoneNum, activityNewSubmitOrderTvDeliveryAddress
                , activityNewSubmitOrderTvChoose, activityNewSubmitOrderConstr, addressDataEntity);
        mPresenter.getUpdatePrice(cartInfoId,
                getBalanceGoodsBean.getAddress_data() != null
                        ? String.valueOf(getBalanceGoodsBean.getAddress_data().getId()) : ""
                , shippingType
                , timeStart, timeEnd
                , String.valueOf(getBalanceGoodsBean.getGoods_data().get(0).getSupplier_id())
                , couponId);//动态加载
    }

    @Override
    public void showUpdatePriceModel(UpdataPriceBean updatePriceModel) {
        this.updatePriceModel = updatePriceModel;
        // The server's coupon replaces couponId; if coupon_info is null, couponId keeps its value.
        // For example, a reload sent with 0 that returns coupon 12 makes 12 the coupon sent on
        // submit.
        if (updatePriceModel.getCoupon_info() != null) {
            couponId = updatePriceModel.getCoupon_info().getId();
        }
        // The presenter writes rent, freight, cash, deposit, free-deposit amount, total,
        // first-month rent and coupon text from the model.
        mPresenter.settingUpdatePrice(activityNewSubmitOrderTvTotalRental, activityNewSubmitOrderTvFreight
                , activityNewSubmitOrderTvCash, activityNewSubmitOrderTvCreditLine
                , activityNewSubmitOrderTvMinus
                , activityNewSubmitOrderTvTotalMoney
                , activityNewSubmitOrderTvFirst, activityNewSubmitTvCoupon, activityNewSubmitOrderRelFirst, updatePriceModel);
    }

    @Override
    public void showUpdateCartNumber() {
        // Clears the coupon before reloading so the next price update is sent without it; the
        // server may then set one again in showUpdatePriceModel.
        couponId = 0;
        mPresenter.getBalanceGoods(cartInfoId, timeStart, timeEnd, shippingType);
    }

    @Override
    public void showStringList(List<String> cartInfoId) {
        // Replaces the cart id list used by every later reload, price update, submit and config
        // change.
        this.cartInfoId = cartInfoId;
        couponId = 0;
        mPresenter.getBalanceGoods(this.cartInfoId, timeStart, timeEnd, shippingType);
    }

    @Override
    public void showDialogGoddsPickDate(String type, String startDate, String endDate) {
        // The dialog's type and dates replace the current ones and the coupon is cleared before
        // the reload.
        this.shippingType = type;
        this.timeStart = startDate;
        this.timeEnd = endDate;
        couponId = 0;
        mPresenter.getBalanceGoods(cartInfoId, timeStart, timeEnd, shippingType);
    }

    @Override
    public void showSubmitOrderModel(ToSubmitOrderBean toSubmitOrderBean) {
        this.toSubmitOrderBean = toSubmitOrderBean;
        // Other subscribers are told an order was submitted, then the payment screen opens with
        // the order's amount and id and this screen closes.
        RxBus.get().post("submit_order");
        OrderPayActivity.startActivity(this, OrderPayActivity.class,
                toSubmitOrderBean.getAmount(), toSubmitOrderBean.getId());
        finish();
    }

    @Override
    public void showPayNotification() {
        finish();
    }

    @Override
    public void showDeleteAddress() {
        // Reloads with the current couponId kept, so the address shown and the price come from the
        // server again.
        mPresenter.getBalanceGoods(cartInfoId, timeStart, timeEnd, shippingType);
    }

    @Override
    public void showSelectCoupon(int newCouponId) {
        // The chosen coupon is kept and sent with the price update that follows the reload.
        couponId = newCouponId;
        mPresenter.getBalanceGoods(cartInfoId, timeStart, timeEnd, shippingType);
    }

    @Override
    public void updateCartNum(String cartInfoId, String num) {
        // Forwards one item's new quantity from the goods adapter to the presenter.
        mPresenter.updateCartNumber(cartInfoId, num);
    }

    @Override
    public void changeConfig(String key, String config) {
        // A config change for one item is sent together with the whole cart id list.
        mPresenter.updateConfig(cartInfoId, key, config);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        // Layout that holds every view bound above.
        return R.layout.activity_new_submit_order;
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

}
