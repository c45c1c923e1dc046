/*
 * Binds goods of a balance list: picture, daily price, total price with ¥, an optional
 * struck-through original price, a quantity stepper, and a tag row of the goods' configurations.
 * Quantity changes and configuration switches go through OnShopCarGoodsAdapterListenter as
 * Strings, so it must be set before the user taps. The item's own id is treated as its current
 * configuration id: the tag with that id is preselected, and tapping a different tag requests a
 * change from that id to the tapped one.
 */
package com.lanlatix.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.shopcar.bean.GetBalanceGoodsBean;
import com.lanlatix.app.utils.FormatUtil;
import com.lanlatix.app.widget.NumberActionView;
import com.nevermore.oceans.uits.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ShopCarGoodsAdapter extends BaseQuickAdapter<GetBalanceGoodsBean.GoodsDataEntity, BaseViewHolder> {

    private Context context;

    private OnShopCarGoodsAdapterListenter onShopCarGoodsAdapterListenter;

    public ShopCarGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Shared across all rows and kept between binds; both are -1 until a tag click sets them.
     * config_id_new also decides which tag is reselected when the user clears the selection.
     */
    private int config_id_old = -1;
    private int config_id_new = -1;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, final GetBalanceGoodsBean.GoodsDataEntity item) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        ImageLoader.loadImage(iv_pic, item.getCover_image());
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, FormatUtil.format2Decimal(item.getPrice()) + "/天")
                .setText(R.id.tv_goods_all_price, "¥" + item.getPrice_total());
        NumberActionView tv_num = holder.getView(R.id.tv_num);
        TextView item_submit_order_tv_origin_price = holder.getView(R.id.item_submit_order_tv_origin_price);
        // The original price shows only when non-empty. setFlags replaces all paint flags with
        // strike-through, so anti-aliasing is turned back on afterwards.
        if(!TextUtils.isEmpty(item.getOrigin_goods_price())){
            item_submit_order_tv_origin_price.setVisibility(View.VISIBLE);
            item_submit_order_tv_origin_price.setText(FormatUtil.format2Decimal(item.getOrigin_goods_price())+"/天");
            item_submit_order_tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            item_submit_order_tv_origin_price.getPaint().setAntiAlias(true);
        }else {
            item_submit_order_tv_origin_price.setVisibility(View.GONE);
        }
        tv_num.setText(item.getNum()+"");
        tv_num.setBtnDecrease(goodsNum -> {
            // Same stepping rule as the cart: at 1 a toast refuses, otherwise e.g. 4 is sent as
            // "3" together with this item's id.
            if (goodsNum == 1) {
                ToastUtils.showShort("数量不能再减少了!");
            } else {
                goodsNum = Math.max(1, goodsNum - 1);
                onShopCarGoodsAdapterListenter.updateCartNum(item.getId() + "", String.valueOf(goodsNum));
            }
        });
        tv_num.setBtnIncrease(goodsNum -> {
            goodsNum++;

            onShopCarGoodsAdapterListenter.updateCartNum(item.getId() + "", String.valueOf(goodsNum));
        });
        TagFlowLayout flowLayout = holder.getView(R.id.tag_flow_label);
        final List<GetBalanceGoodsBean.GoodsDataEntity.ConfigArrBean> config_arr = item.getConfig_arr();
        flowLayout.setAdapter(new TagAdapter<GetBalanceGoodsBean.GoodsDataEntity.ConfigArrBean>(config_arr) {
            @Override
            public View getView(FlowLayout parent, int position, GetBalanceGoodsBean.GoodsDataEntity.ConfigArrBean t) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_goods_detils_tag, flowLayout, false);
                tv.setText(t.getConfig_name());

                return tv;
            }

            @Override
            public boolean setSelected(int i, GetBalanceGoodsBean.GoodsDataEntity.ConfigArrBean spec) {
                // A tag starts selected when its config id equals the item's id.
                if (item.getId() == spec.getId()) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            // Example: item id 7 and configs 5, 7, 9. Tapping index 2 sets old to 7 and new to 9
            // and calls changeConfig("7", "9"). Tapping index 1 leaves both at 7 and sends
            // nothing. If no config matches the item id, old keeps whatever an earlier click left,
            // or -1 at first.
            for (int i = 0; i < config_arr.size(); i++) {
                if (item.getId() == config_arr.get(i).getId()) {
                    config_id_old = item.getId();
                    config_id_new = item.getId();
                }
            }

            config_id_new = config_arr.get(position).getId();
            if (config_id_old != config_id_new) {
                onShopCarGoodsAdapterListenter.changeConfig(config_id_old + "", config_id_new + "");
            }

            return true;
        });
        // 取消选中时保持当前规格选中
        flowLayout.setOnSelectListener(selectPosSet -> {
            // An empty set means the current tag was deselected; the tag whose id equals
            // config_id_new is selected again, and nothing happens if none matches.
            if (selectPosSet.size() == 0) {
                for (int i = 0; i < config_arr.size(); i++) {
                    if (config_id_new == config_arr.get(i).getId()) {

                        flowLayout.getAdapter().setSelectedList(i);
                        break;
                    }
                }
            }

        });

    }

    public void setOnShopCarGoodsAdapterListenter(OnShopCarGoodsAdapterListenter onShopCarGoodsAdapterListenter) {
        this.onShopCarGoodsAdapterListenter = onShopCarGoodsAdapterListenter;
    }

    public interface OnShopCarGoodsAdapterListenter {
        /**
         * 商铺Cart的数量的修改
         *
         * @param goodId 商品Id
         * @param count  数量
         */
        void updateCartNum(String goodId, String count);

        // 修改商品规格
        void changeConfig(String cont_id_old, String cont_id_new);

    }


}
