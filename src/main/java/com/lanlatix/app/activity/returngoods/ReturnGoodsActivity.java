/*
 * Screen for giving back an order's goods, either by delivery (company and tracking number) or in
 * person (name and mobile). A type field, kept in step with the two checked tabs and the two input
 * panels by setType, decides which pair of inputs the submit button sends. The presenter receives
 * that pair with the type and the order id from the launching intent. The tracking number is
 * filled in from the presenter's dialog, and a successful submit posts order refresh events and
 * closes the screen.
 */
package com.lanlatix.app.activity.returngoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * 归还商品：物流寄回（物流公司、物流单号）或自行归还（姓名、电话）
 */
public class ReturnGoodsActivity extends BaseActivity<ReturnGoodsPresenter> implements ReturnGoodsConstract.View {

    @BindView(R.id.activity_return_goods_tv_delivery)
    AppCompatCheckedTextView activityReturnGoodsTvDelivery;
    @BindView(R.id.activity_return_goods_tv_self)
    AppCompatCheckedTextView activityReturnGoodsTvSelf;
    @BindView(R.id.activity_return_goods_layout_delivery)
    LinearLayout activityReturnGoodsLayoutDelivery;
    @BindView(R.id.activity_return_goods_edt_company)
    EditText activityReturnGoodsEdtCompany;
    @BindView(R.id.activity_return_goods_tv_number)
    TextView activityReturnGoodsTvNumber;
    @BindView(R.id.activity_return_goods_layout_self)
    LinearLayout activityReturnGoodsLayoutSelf;
    @BindView(R.id.activity_return_goods_edt_name)
    EditText activityReturnGoodsEdtName;
    @BindView(R.id.activity_return_goods_edt_mobile)
    EditText activityReturnGoodsEdtMobile;
    @BindView(R.id.activity_return_goods_tv_submit)
    TextView activityReturnGoodsTvSubmit;

    /**
     * Read once from the intent in initData; 0 when the extra is absent.
     */
    private int orderId;
    /**
     * 1 物流归还，2 自行归还
     */
    private int type = 1;

    /**
     * Puts the order id under the key initData reads it back from.
     */
    public static void startActivity(Context context, Class<ReturnGoodsActivity> cls, int orderId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(Constant.ReturnGoods.ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_return_goods;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("归还商品")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected ReturnGoodsPresenter createPresenter() throws RuntimeException {
        return (ReturnGoodsPresenter) new ReturnGoodsPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        orderId = getIntent().getIntExtra(Constant.ReturnGoods.ORDER_ID, 0);
        // Starting with setType(1) checks the delivery tab and shows its panel, matching the
        // field's default.
        setType(1);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityReturnGoodsTvDelivery.setOnClickListener(this::onClickDoubleListener);
        activityReturnGoodsTvSelf.setOnClickListener(this::onClickDoubleListener);
        // The tracking number is not typed; tapping its text opens the dialog, and
        // showDeliveryNumber writes the result back.
        activityReturnGoodsTvNumber.setOnClickListener(this::onClickDoubleListener);
        activityReturnGoodsTvSubmit.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_return_goods_tv_delivery:
                setType(1);
                break;
            case R.id.activity_return_goods_tv_self:
                setType(2);
                break;
            case R.id.activity_return_goods_tv_number:
                //填写物流单号
                mPresenter.deliveryDialog(this);
                break;
            case R.id.activity_return_goods_tv_submit:
                // type picks the pair sent: company and tracking number for 1, name and mobile for
                // any other value. Empty fields are checked by the presenter, not here.
                if (1 == type) {
                    mPresenter.returnGoods(activityReturnGoodsEdtCompany.getText().toString().trim(),
                            activityReturnGoodsTvNumber.getText().toString().trim(), type, orderId);
                } else {
                    mPresenter.returnGoods(activityReturnGoodsEdtName.getText().toString().trim(),
                            activityReturnGoodsEdtMobile.getText().toString().trim(), type, orderId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps type, the two tabs and the two panels consistent, with one tab checked and one panel
     * visible. For example, setType(2) unchecks delivery, checks self, hides the delivery panel
     * and shows the self panel.
     */
    private void setType(int type) {
        this.type = type;
        activityReturnGoodsTvDelivery.setChecked(1 == type);
        activityReturnGoodsTvSelf.setChecked(1 != type);
        activityReturnGoodsLayoutDelivery.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        activityReturnGoodsLayoutSelf.setVisibility(1 == type ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ReturnGoodsConstract.Presenter presenter) {
        mPresenter = (ReturnGoodsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showDeliveryNumber(String deliveryNumber) {
        // Receives only the number chosen in the dialog; the company is typed into its own field.
        activityReturnGoodsTvNumber.setText(deliveryNumber);
    }

    @Override
    public void showReturnGoods() {
        ToastUtils.showShort("提交成功");
        // Two refresh events go out on the order key, with values -1 and 3, before the screen
        // closes.
        RxBus.get().post(Constant.Order.REFRESH, new Event(-1));
        RxBus.get().post(Constant.Order.REFRESH, new Event(3));
        finish();
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
