/*
 * Shows the wallet balance and a three-column grid of recharge offers, and starts a top-up once
 * the user has picked an offer and accepted the agreement. Setup asks the presenter for the
 * balance and the offer list, and the presenter answers through showMyWalletModel and
 * showRechargeList. The chosen offer is held in payType, amount and giveAmount. These come first
 * from the list's first entry and then from each tap. The confirm button passes them, with the
 * typed sum, to the presenter for one of two payment routes picked in a dialog.
 */
package com.lanlatix.app.activity.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.useragreement.UserAgreementActivity;
import com.lanlatix.app.activity.walletbill.WalletBillActivity;
import com.lanlatix.app.adapter.WalletAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.ui.mine.adapter.TopUpTypeDialog;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletConstract.View,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_wallet_img_brack)
    ImageView activityWalletImgBrack;
    @BindView(R.id.activity_wallet_tv_detail)
    TextView activityWalletTvDetail;
    @BindView(R.id.activity_wallet_tv_name)
    TextView activityWalletTvName;
    @BindView(R.id.activity_wallet_tv_money)
    TextView activityWalletTvMoney;
    @BindView(R.id.activity_wallet_rx)
    RecyclerView activityWalletRx;
    @BindView(R.id.et_my_wallet_money_number)
    EditText etMyWalletMoneyNumber;
    @BindView(R.id.activity_wallet_check_agreement)
    ImageView activityWalletCheckAgreement;
    @BindView(R.id.activity_wallet_agreement_tv_content)
    TextView activityWalletAgreementTvContent;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Id of the chosen offer. -1 means none has been chosen yet, which lasts until a non-empty
     * offer list arrives, and it blocks confirm.
     */
    private int payType = -1;
    /**
     * Agreement toggle: 0 (the start value) means not accepted and 1 means accepted. Only 1 lets
     * confirm open the payment dialog.
     */
    private int isCheckAgreement;
    private WalletAdapter walletAdapter;
    /**
     * Amount and bonus amount of the chosen offer, kept as the server's strings and sent unchanged
     * with the payment request.
     */
    private String amount;
    private String giveAmount;


    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected WalletPresenter createPresenter() throws RuntimeException {
        // The cast requires bulider to return a WalletPresenter.
        return (WalletPresenter) new WalletPresenter(this).bulider(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // No title bar builder is used. Leaving the screen goes through the layout's own back
        // image, which calls finish().
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Registers the payment-result listener before any request goes out, then asks for the
        // balance and the offers.
        mPresenter.onSubscibe();
        mPresenter.getMyWallet();
        mPresenter.getRechargeList();
        // The adapter starts empty. showRechargeList fills it when the offer list arrives.
        activityWalletRx.setLayoutManager(new GridLayoutManager(this, 3));
        walletAdapter = new WalletAdapter(R.layout.item_my_walle_topup);
        activityWalletRx.setAdapter(walletAdapter);
    }

    @Override
    protected void addListener() throws RuntimeException {
        // walletAdapter is created in initData, so initData must run before this.
        walletAdapter.setOnItemClickListener(this);
        activityWalletCheckAgreement.setOnClickListener(this::onClickDoubleListener);
        activityWalletTvDetail.setOnClickListener(this::onClickDoubleListener);
        activityWalletAgreementTvContent.setOnClickListener(this::onClickDoubleListener);
        btnConfirm.setOnClickListener(this::onClickDoubleListener);
        activityWalletImgBrack.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()) {
            case R.id.activity_wallet_agreement_tv_content:
                UserAgreementActivity.startActivity(this, UserAgreementActivity.class, "pay");
                break;
            case R.id.activity_wallet_check_agreement:
                // Each tap flips the state and swaps the icon. From 0 it shows moren and sets 1,
                // and from 1 it shows sheweimoren and sets 0.
                if (isCheckAgreement == 0) {
                    activityWalletCheckAgreement.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.moren));
                    isCheckAgreement = 1;
                } else if (isCheckAgreement == 1) {
                    isCheckAgreement = 0;
                    activityWalletCheckAgreement.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.sheweimoren));
                }
                break;
            case R.id.activity_wallet_img_brack:
                finish();
                break;
            case R.id.activity_wallet_tv_detail:
                WalletBillActivity.startActivity(this,WalletBillActivity.class);
                break;
            case R.id.btn_confirm:
                // This check runs before the agreement check, so with no offer loaded the user
                // gets the choose-offer message even when the box is ticked.
                if (-1 == payType) {
                    ToastUtils.showShort("请选择充值活动！");
                    return;
                }
                if (isCheckAgreement == 1) {
                    // The typed sum is read once here and captured by the dialog callbacks, so
                    // edits made after the dialog opens are not sent.
                    final String payMoney = etMyWalletMoneyNumber.getText().toString().trim();
                    TopUpTypeDialog dialog = new TopUpTypeDialog(this);
                    dialog.setOnItemClickListener(new TopUpTypeDialog.OnClickListener() {
                        // Both choices send the same four values and then close the dialog. They
                        // differ only in which presenter call they make.
                        @Override
                        public void weixin() {
                            mPresenter.getRechargePay(payMoney, payType, amount, giveAmount);
                            dialog.dismiss();
                        }

                        @Override
                        public void zhifubao() {
                            mPresenter.getRechargeAlipayPay(payMoney, payType, amount, giveAmount);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(this, "请先同意充值协议", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen comes back to the foreground, for example
        // after paying or after the bill screen.
        mPresenter.getMyWallet();
    }

    @Override
    public void setPresenter(WalletConstract.Presenter presenter) {
        mPresenter = (WalletPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMyWalletModel(MyWalletBean myWalletModel) {
        // A null model shows ￥0.00 rather than leaving the old text in place.
        if (myWalletModel != null)
            activityWalletTvMoney.setText("￥" + myWalletModel.getAmount());
        else
            activityWalletTvMoney.setText("￥" + "0.00");
    }

    @Override
    public void showRechargeList(List<RechargeActivityBean> rechargeActivityBeans) {
        // An empty list changes nothing, so payType keeps its previous value, -1 on first load,
        // and confirm stays blocked.
        if (!ArrayUtils.isEmpty(rechargeActivityBeans)) {
            walletAdapter.setNewData(rechargeActivityBeans);
            // Preselects the first offer. For example, offers with ids 5 and 7 give payType 5
            // until the user taps the second one.
            payType = rechargeActivityBeans.get(0).getId();
            amount = rechargeActivityBeans.get(0).getAmount();
            giveAmount = rechargeActivityBeans.get(0).getGive_amount();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeActivityBean rechargeActivityBean = walletAdapter.getItem(position);
        // Tells the adapter which position is selected, then redraws every row.
        walletAdapter.setIsCheckAgreement(position);
        walletAdapter.notifyDataSetChanged();
        // All three offer values are overwritten together, so they always describe the same offer.
        payType = rechargeActivityBean.getId();
        amount = rechargeActivityBean.getAmount();
        giveAmount = rechargeActivityBean.getGive_amount();
    }
}
