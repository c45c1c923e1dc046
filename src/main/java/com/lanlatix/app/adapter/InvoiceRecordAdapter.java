/*
 * Renders invoice records with the time, type, title, tax number, amount and a status text whose
 * color is read through the Context passed to the constructor.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.InvoiceRecordModel;

public class InvoiceRecordAdapter extends BaseQuickAdapter<InvoiceRecordModel,BaseViewHolder> {
    private Context context;
    public InvoiceRecordAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceRecordModel item) {
       helper.setText(R.id.item_invoice_record_tv_time,item.getCreate_time());
       // Type 1 gets the leasing-service label, and every other type value, 0 included, gets the
       // top-up service label.
       helper.setText(R.id.item_invoice_record_tv_type,"发票类型："+(item.getInvoice_type()==1?"租赁服务":"充值服务"));
       helper.setText(R.id.item_invoice_record_tv_title,"发票抬头："+item.getInvoice_title());
       helper.setText(R.id.item_invoice_record_tv_tax_number,"税号："+item.getTax_number());
       // The amount is set as it comes, without the label prefix the other fields get.
       helper.setText(R.id.item_invoice_recoird_tv_amount,item.getInvoice_amount());

        TextView tv=helper.getView(R.id.item_invoice_record_tv_status);
        // Statuses 1, 2 and 3 each set their own label and a color resource read through the
        // stored context's resources.
        switch (item.getInvoice_status()){
            case 1:
                tv.setText("出票中");
                tv.setTextColor(context.getResources().getColor(R.color.color_057dff));
                break;
            case 2:
                tv.setText("已开票");
                tv.setTextColor(context.getResources().getColor(R.color.color_00DD2C));
                break;
            case 3:
                tv.setText("拒绝开票");
                tv.setTextColor(context.getResources().getColor(R.color.color_eb2525));
                break;
        }
    }
}
