/*
 * Binds rental orders eligible for invoicing as checkable rows, listing each goods name as a
 * SpecView inside the row. Selection is kept both on each model's is_seletor flag and in
 * integerMap keyed by order id, and setChecked and setAllChecked change both together. Each of
 * them ends with notifyDataSetChanged so convert redraws the checkboxes from the flags.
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
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.widget.SpecView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RentServiceAdapter extends BaseQuickAdapter<UserInvoiceModel,BaseViewHolder> {

    /**
     * Holds the selected orders by id; getIntegerMap hands out this same live map rather than a
     * copy.
     */
    private Map<Integer,UserInvoiceModel> integerMap = new HashMap<>();
    private Context context ;

    public RentServiceAdapter(int layoutResId,Context context) {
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

        // The container is emptied on both branches because a recycled holder still holds the
        // previous order's labels. For an order with two goods, exactly two SpecViews end up in
        // the row.
        if (!ArrayUtils.isEmpty(item.getGoods_info())){
            mItemRentServiceLayoutGoods.removeAllViews();
            for (int i=0 ; i<item.getGoods_info().size() ; i++){
                SpecView goodsView = new SpecView(context);
                goodsView.setSpec(item.getGoods_info().get(i).getGoods_name());
                mItemRentServiceLayoutGoods.addView(goodsView);
            }
        }else{
            mItemRentServiceLayoutGoods.removeAllViews();
        }

        if (item.isIs_seletor()){
            appCompatCheckedTextView.setChecked(true);
        }else{
            appCompatCheckedTextView.setChecked(false);
        }
    }

    /**
     * Flips the item's flag and mirrors the change in the map. A null item throws
     * NullPointerException before anything changes.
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

    public Map<Integer,UserInvoiceModel> getIntegerMap() {
        return integerMap;
    }

    /**
     * Starts from an empty map, so selecting all leaves exactly the current data's ids, and
     * deselecting all leaves the map empty.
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
        // Logs the map contents and size, then redraws every row.
        LogUtils.d("Map集合数据："+integerMap.toString()+"Map大小："+integerMap.size());
        notifyDataSetChanged();
    }
}
