package com.lanlatix.app.activity.walletbill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;

/**
 * One entry of the wallet's bill per row: what it was, the amount and when.
 */
class WalletBillAdapter extends BaseQuickAdapter<WalletBillBean.DataBean, BaseViewHolder> {

    /**
     * layoutResId must contain the record, amount and time views set in convert.
     */
    WalletBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBillBean.DataBean item) {
        // The amount is set as given, with no formatting here.
        helper.setText(R.id.item_wallet_bill_tv_record, item.getRecord())
                .setText(R.id.item_wallet_bill_tv_amount, item.getAmount())
                .setText(R.id.item_wallet_bill_tv_time, item.getCreate_time());
    }
}
