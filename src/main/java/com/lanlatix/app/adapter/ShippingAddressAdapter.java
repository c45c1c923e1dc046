/*
 * Binds each saved shipping address into a list row: consignee name, mobile number, a one-line
 * address, a checked default-address toggle, and click targets for the set-default, edit and
 * delete buttons. Those clicks reach whatever item-child click listener the host registers on this
 * adapter, and that code must act on them.
 */
package com.lanlatix.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.UserAddressModel;

public class ShippingAddressAdapter extends BaseQuickAdapter<UserAddressModel, BaseViewHolder> {

    private Context context;

    public ShippingAddressAdapter(int layoutResId, Context context) {

        super(layoutResId);

        this.context = context;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, UserAddressModel item) {


        holder.setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_mobile_number, item.getMobile());
        TextView tv_address = holder.getView(R.id.tv_address);

        // 直辖市不显示省份
        switch (item.getProvince_name()) {
            // The four municipalities (Beijing, Tianjin, Chongqing and Shanghai) print only city
            // plus 市, district and street. A switch on a null String throws NullPointerException,
            // so the province name must be non-null.
            case "北京":

                tv_address.setText(item.getCity_name() + "市" + item.getDistrict_name() + item.getAddress());
                break;

            case "天津":

                tv_address.setText(item.getCity_name() + "市" + item.getDistrict_name() + item.getAddress());
                break;

            case "重庆":

                tv_address.setText(item.getCity_name() + "市" + item.getDistrict_name() + item.getAddress());
                break;
            case "上海":

                tv_address.setText(item.getCity_name() + "市" + item.getDistrict_name() + item.getAddress());
                break;
            default:
                // Every other province gets 省 before the city, e.g. province 广东, city 深圳, district
                // 南山区 and address A become 广东省深圳市南山区A.
                tv_address.setText(item.getProvince_name() + "省" + item.getCity_name() + "市" + item.getDistrict_name() + item.getAddress());

        }

        AppCompatCheckedTextView btn_set_default = holder.getView(R.id.btn_set_default);
        // 默认地址
        if (1 == item.getStatus()) {
            btn_set_default.setChecked(true);
        } else {
            btn_set_default.setChecked(false);

        }
        holder.addOnClickListener(R.id.btn_set_default)
                .addOnClickListener(R.id.btn_compile)
                .addOnClickListener(R.id.btn_delete);
    }
}
