/*
 * Shows each goods item with a cover image, name, supplier and per-day price. The add-to-cart icon
 * is registered as a child click target, so the host handles that tap through the adapter's child
 * click listener.
 */
package com.lanlatix.app.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodsBean;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 商品列表
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.item_list_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean goodsBean) {
        ImageView imageView = baseViewHolder.getView(R.id.imageView);
        ImageLoader.loadImage(imageView, goodsBean.getCover_image());
        String format = baseViewHolder
                .itemView.getContext()
                .getString(R.string.price_per_day, goodsBean.getPrice());
        // Ten density-independent pixels, since the second argument is true. The span covers only
        // the first character of the formatted price string, and INCLUSIVE_EXCLUSIVE gives the
        // same size to text inserted before it.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10, true);
        SpannableString spannableString = new SpannableString(format);
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        baseViewHolder
                .setText(R.id.item_goods_tv_name, goodsBean.getGoods_name())
                .setText(R.id.item_goods_tv_supplier_name, goodsBean.getSupplier_name())
                .setText(R.id.tv_price_per_day, spannableString);
        baseViewHolder.addOnClickListener(R.id.iv_add_shoping_carl);
    }
}
