/*
 * Binds a supplier's goods: cover image, daily price text with a smaller first character, name and
 * sales count. The add-to-cart button and the row body are reported to the host as item-child
 * clicks.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodsBean;
import com.nevermore.oceans.uits.ImageLoader;

public class SupplierGoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context context;

    public SupplierGoodsListAdapter(Context context) {

        super(R.layout.item_list_shop_detail_goods_layout);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageView imageView = helper.getView(R.id.image);

        ImageLoader.loadImage(imageView, item.getCover_image());

        // The displayed price is the price_per_day string resource formatted with the item's
        // price.
        String string = context.getString(R.string.price_per_day, item.getPrice());

        // The arguments 12 and true mean 12 density-independent pixels. Only character 0 gets this
        // size, so the formatted text must be non-empty.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);

        SpannableString spannableString = new SpannableString(string);

        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The sales count is shown after the 销量 label.
        helper.setText(R.id.tv_price_per_day, spannableString).setText(R.id.item_supplier_details_goods_tv_name, item.getGoods_name())
                .setText(R.id.item_supplier_details_goods_tv_seles, "销量" + item.getSales_volume());

        helper.addOnClickListener(R.id.btn_add_shopcar).addOnClickListener(R.id.item_layout_content);

    }
}
