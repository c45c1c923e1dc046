/*
 * Lists recharge offers as 充X元 with a 赠送Y元 bonus, trimming needless decimals, and highlights the
 * row at the chosen position with a selected background and white text.
 */
package com.lanlatix.app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;

/**
 * 钱包
 */
public class WalletAdapter extends BaseQuickAdapter<RechargeActivityBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first offer is highlighted until another position is stored.
     */
    private int choosePostion;

    public WalletAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeActivityBean item) {

        holder.setText(R.id.tv_Card_money,  "充"+subZeroAndDot(item.getAmount())+"元");
        holder.setText(R.id.tv_Card_money2, "赠送"+subZeroAndDot(item.getGive_amount())+"元");

        if (choosePostion == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.ll_pay_type, R.drawable.chongzhi_select);
            holder.setTextColor(R.id.tv_Card_money, Color.parseColor("#FFFFFF"));
            holder.setTextColor(R.id.tv_Card_money2, Color.parseColor("#FFFFFF"));

        } else {
            holder.setBackgroundRes(R.id.ll_pay_type, R.drawable.chongzhi_no_select);
            holder.setTextColor(R.id.tv_Card_money, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_Card_money2, Color.parseColor("#EB2525"));

        }
    }


    /**
     * Only strings with a dot after the first character are trimmed: trailing zeros go first, then
     * a trailing dot. So "100.00" becomes "100" and "50.50" becomes "50.5", while "100" keeps its
     * zeros.
     */
    private static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Only stores the position; the row colours change the next time rows are bound, e.g. after
     * notifyDataSetChanged.
     */
    public void setIsCheckAgreement(int position) {
        choosePostion = position;

    }
}
