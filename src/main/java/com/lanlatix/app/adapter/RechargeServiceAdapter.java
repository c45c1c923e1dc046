/*
 * Binds invoice-eligible recharge records as checkable rows and tracks which records are selected.
 * Selection is kept twice, as the is_seletor flag on each model and as integerMap keyed by record
 * id, and setChecked and setAllChecked keep the two in step. Both then call notifyDataSetChanged
 * so convert redraws every checkbox from the flag.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.UserInvoiceModel;
import com.lanlatix.app.widget.SpecView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RechargeServiceAdapter extends BaseQuickAdapter<UserInvoiceModel,BaseViewHolder> {

    /**
     * Holds the selected records by id, so a second entry with the same id overwrites the first.
     */
    private Map<Integer,UserInvoiceModel> integerMap = new HashMap<>();
    private Context context ;

    public RechargeServiceAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInvoiceModel item) {

        helper.setText(R.id.item_rent_service_tv_time, item.getCreate_time())
                .setText(R.id.item_rent_service_tv_invoice_amount, item.getInvoice_amount())
                .addOnClickListener(R.id.item_rent_service_checked);

        LinearLayout mItemRentServiceLayoutGoods = helper.getView(R.id.item_rent_service_layout_goods);
        AppCompatCheckedTextView appCompatCheckedTextView = helper.getView(R.id.item_rent_service_checked);

        // Clearing first matters because recycled holders keep their old children, and without it
        // a spec label would be added again on each bind.
        mItemRentServiceLayoutGoods.removeAllViews();
        SpecView goodsView = new SpecView(context);
        // A pay_method of 1 is labelled Alipay; any other value is labelled WeChat.
        goodsView.setSpec(item.getRecord()+"（"+(1==item.getPay_method() ? "支付宝" : "微信")+"）");
        mItemRentServiceLayoutGoods.addView(goodsView);

        if (item.isIs_seletor()){
            appCompatCheckedTextView.setChecked(true);
        }else{
            appCompatCheckedTextView.setChecked(false);
        }
    }

    /**
     * Toggles one record, throwing NullPointerException for a null item, and adds it to the map or
     * removes it from the map by its id.
     */
    public void setChecked(UserInvoiceModel item){
        if (Objects.requireNonNull(item).isIs_seletor()){
            item.setIs_seletor(false);
            integerMap.remove(item.getId());
        }else {
            item.setIs_seletor(true);
            integerMap.put(item.getId() ,item);

        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so the caller's reads reflect later toggles and the caller's edits
     * change the adapter's selection.
     */
    public Map<Integer,UserInvoiceModel> getIntegerMap() {
        return integerMap;
    }

    /**
     * Clears the map and then sets every row to the given state; for true the map ends up with one
     * entry per distinct id in the data.
     */
    public void setAllChecked(boolean isAllChecked){
        integerMap.clear();
        for (int i=0 ; i<getData().size() ; i++){
            getData().get(i).setIs_seletor(isAllChecked);
            if (isAllChecked){
                integerMap.put(getData().get(i).getId(),getData().get(i));
            }else{
                integerMap.remove(getData().get(i).getId());
            }
        }
        LogUtils.d("Map集合数据："+integerMap.toString()+"Map大小："+integerMap.size());
        notifyDataSetChanged();
    }
}
