/*
 * Shows an order amount passed in by the launching screen, lets the user choose between wallet,
 * Alipay and WeChat payment, and passes that choice to OrderPayPresenter. Setup starts the
 * presenter's payment-event listeners and asks for the wallet balance; a reply can switch the
 * default from Alipay to the wallet. Tapping any of the three rows goes through selectedIndex,
 * which keeps payMethod, the checkmarks and the pay-button label in step. The presenter answers
 * through showPaySucceed or showPayCancel, and both close this page.
 */
package com.lanlatix.app.activity.orderpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.order.OrderActivity;
import com.lanlatix.app.activity.orderpaycomplete.OrderPayCompleteActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.utils.ActivityTaskManager;
import com.lanlatix.app.utils.HanlderUtils;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * 订单支付页面
 */

public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayConstract.View {

    /**
     * ButterKnife bindings filled by OrderPayActivity_ViewBinding from the layout; the content
     * layout is passed to the presenter as the anchor for the wallet password popup.
     */
    @BindView(R.id.activity_order_pay_layout_amount)
    LinearLayout activityOrderPayLayoutAmount;
    @BindView(R.id.activity_order_pay_img_payment_wallet)
    ImageView activityOrderPayImgPaymentWallet;
    @BindView(R.id.activity_order_pay_tv_wallet)
    TextView activityOrderPayTvWallet;
    @BindView(R.id.activity_order_pay_img_checkout_wallet)
    ImageView activityOrderPayImgCheckoutWallet;
    @BindView(R.id.activity_order_pay_rel_wallet)
    RelativeLayout activityOrderPayRelWallet;
    @BindView(R.id.activity_order_pay_img_payment_alipay)
    ImageView activityOrderPayImgPaymentAlipay;
    @BindView(R.id.activity_order_pay_img_checkout_alipay)
    ImageView activityOrderPayImgCheckoutAlipay;
    @BindView(R.id.activity_order_pay_rel_alipay)
    RelativeLayout activityOrderPayRelAlipay;
    @BindView(R.id.activity_order_pay_img_payment_wechat)
    ImageView activityOrderPayImgPaymentWechat;
    @BindView(R.id.activity_order_pay_img_checkout_wechat)
    ImageView activityOrderPayImgCheckoutWechat;
    @BindView(R.id.activity_order_pay_rel_wechat)
    RelativeLayout activityOrderPayRelWechat;
    @BindView(R.id.activity_order_pay_tv_pay)
    TextView activityOrderPayTvPay;
    @BindView(R.id.activity_order_pay_tv_amount)
    TextView activityOrderPayTvAmount;
    @BindView(R.id.activity_order_pay_rel_content)
    RelativeLayout activityOrderPayRelContent;

    /**
     * Order amount exactly as received in the intent; it is shown unchanged and also parsed with
     * Double.parseDouble in showUserWalletModel, so it must be numeric text.
     */
    private String amount;
    private String orderId;
    /**
     * Current method code. It starts at 2 to match the Alipay checkmark set in initData and is
     * changed only by selectedIndex and showUserWalletModel. It is read when paying and when
     * opening the completion page.
     */
    private int payMethod = 2;//1钱包支付 2支付宝支付 3微信支付

    /**
     * Launch helper; the extra keys "amount" and "order_id" must match the keys read back in
     * initData.
     */
    public static void startActivity(Context context, Class<OrderPayActivity> classz, String amount, String orderId) {
        Intent intent = new Intent(context, classz);
        intent.putExtra("amount", amount);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }
    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The title-bar back button simply finishes the page.
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("结算中心")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setleftRelativeLayoutListener(view -> finish());
    }

    @Override
    protected OrderPayPresenter createPresenter() throws RuntimeException {
        // The presenter is constructed with this activity as its view, so its callbacks arrive
        // here.
        return (OrderPayPresenter) new OrderPayPresenter(this).bulider(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        setSwipeBackEnable(false);
        // Registers the presenter's payment-result listeners before any payment can start, so a
        // posted result is not missed.
        mPresenter.onSubscibe();
        amount = getIntent().getStringExtra("amount");
        orderId = getIntent().getStringExtra("order_id");
        // Preselects the Alipay checkmark and label so the screen agrees with the initial
        // payMethod of 2.
        activityOrderPayImgCheckoutAlipay.setSelected(true);
        activityOrderPayTvAmount.setText(getIntent().getStringExtra("amount"));
        activityOrderPayTvPay.setText("支付宝支付 ￥" + getIntent().getStringExtra("amount"));
        // Asynchronous; the reply may later override the Alipay default in showUserWalletModel.
        mPresenter.getUserWalletAmount();
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityOrderPayRelWallet.setOnClickListener(this::onClickDoubleListener);
        activityOrderPayRelAlipay.setOnClickListener(this::onClickDoubleListener);
        activityOrderPayRelWechat.setOnClickListener(this::onClickDoubleListener);
        activityOrderPayTvPay.setOnClickListener(this::onClickDoubleListener);

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // Row ids map to method codes 1, 2 and 3. The pay button submits whatever payMethod is
        // current, together with this activity and the content layout, so the presenter can show a
        // popup or start a payment SDK.
        switch (v.getId()) {
            case R.id.activity_order_pay_rel_alipay://支付宝
                selectedIndex(2);
                break;
            case R.id.activity_order_pay_rel_wallet://钱包
                selectedIndex(1);
                break;
            case R.id.activity_order_pay_rel_wechat://微信
                selectedIndex(3);
                break;
            case R.id.activity_order_pay_tv_pay://确认支付
                mPresenter.submitOrderPay(orderId, amount, payMethod, this, activityOrderPayRelContent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_order_pay;
    }

    @Override
    public void setPresenter(OrderPayConstract.Presenter presenter) {
        mPresenter = (OrderPayPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 切换支付方式
     *
     * @param index 1钱包支付 2支付宝支付 3微信支付
     */
    @SuppressLint("SetTextI18n")
    private void selectedIndex(int index) {

        // Each case sets payMethod, selects exactly one checkmark and rebuilds the pay label from
        // the same amount, keeping all three consistent; any other index changes nothing.
        switch (index) {
            case 1:
                payMethod = 1;
                activityOrderPayImgCheckoutWallet.setSelected(true);
                activityOrderPayImgCheckoutAlipay.setSelected(false);
                activityOrderPayImgCheckoutWechat.setSelected(false);
                activityOrderPayTvPay.setText("钱包余额支付 ￥" + amount);
                break;
            case 2:
                payMethod = 2;
                activityOrderPayImgCheckoutWallet.setSelected(false);
                activityOrderPayImgCheckoutAlipay.setSelected(true);
                activityOrderPayImgCheckoutWechat.setSelected(false);
                activityOrderPayTvPay.setText("支付宝支付 ￥" + amount);
                break;
            case 3:
                payMethod = 3;
                activityOrderPayImgCheckoutWallet.setSelected(false);
                activityOrderPayImgCheckoutAlipay.setSelected(false);
                activityOrderPayImgCheckoutWechat.setSelected(true);
                activityOrderPayTvPay.setText("微信支付 ￥" + amount);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserWalletModel(MyWalletBean myWalletBean) {
        // A null or empty balance is displayed as 0.00.
        if (TextUtils.isEmpty(myWalletBean.getAmount())) {
            activityOrderPayTvWallet.setText("钱包余额 (￥0.00)");
        } else {
            activityOrderPayTvWallet.setText("钱包余额 (￥" + myWalletBean.getAmount() + ")");
        }
        //实时将余额与订单金额做比较，余额为空时按0处理
        double balance = TextUtils.isEmpty(myWalletBean.getAmount()) ? 0 : Double.parseDouble(myWalletBean.getAmount());
        // Switches to wallet only when the order amount is strictly below the balance. For
        // example, amount "50" with balance "80.5" selects the wallet and sets the label to "钱包支付
        // ￥50", while amount "80.5" with the same balance keeps the current choice. A late reply
        // also overrides a method the user already tapped.
        if (Double.parseDouble(amount) < balance) {//如果订单金额小于余额
            payMethod = 1;
            activityOrderPayImgCheckoutWallet.setSelected(true);
            activityOrderPayImgCheckoutAlipay.setSelected(false);
            activityOrderPayImgCheckoutWechat.setSelected(false);
            activityOrderPayTvAmount.setText(amount);
            activityOrderPayTvPay.setText("钱包支付 ￥" + amount);
        }
    }

    @Override
    public void showPayCancel() {
        // A cancelled payment closes this page and returns to the previous screen.
        finish();

    }

    @Override
    public void showPaySucceed() {
        // Waits 500 ms, then closes OrderActivity, opens the completion page with the order id,
        // method code and amount, and finishes this page, so Back does not return to either page.
        HanlderUtils.getInstance().delayExecute(() -> {
            //弹出支付完成页面
            ActivityTaskManager.getActivityManager().finishActivity(OrderActivity.class);
            OrderPayCompleteActivity.startActivity(OrderPayActivity.this, OrderPayCompleteActivity.class, orderId, payMethod, amount);
            finish();
        }, 500);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
