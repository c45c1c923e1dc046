/*
 * Shows the shopping cart grouped by store: each outer row holds a store's name, address and store
 * check box, and hosts a nested list of that store's goods with picture, daily price,
 * configuration, quantity stepper and item check. Store taps become item-child clicks of the outer
 * adapter. Goods checks and quantity changes go through OnShopCartAdapterCallBrackListener, which
 * must be set before any goods row is used. After a goods check click, the store check is
 * recomputed so it is set only when every item is chosen.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.model.ShopCartModel;
import com.lanlatix.app.utils.FormatUtil;
import com.lanlatix.app.widget.NumberActionView;
import com.nevermore.oceans.uits.ImageLoader;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCartModel.DataBean, BaseViewHolder> {

    /**
     * Shared by all rows: each bind overwrites it with the bound store's flag, and each child
     * click recomputes it for the clicked store before copying it into that store's model.
     */
    boolean isStoreChoose = false;

    private OnShopCartAdapterCallBrackListener onShopCartAdapterCallBrackListener;
    private NumberActionView numberActionView;
    private Context context;

    public ShopCarAdapter(Context context) {
        super(R.layout.item_list_shop_car_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCartModel.DataBean item) {

        holder.setText(R.id.tv_supplier_name, item.getName())
                .setText(R.id.tv_address, item.getAddress_details());
        holder.addOnClickListener(R.id.item_list_shop_cart_layout);
        holder.addOnClickListener(R.id.tv_store_isChoose);
        AppCompatCheckedTextView isChooseStore = holder.getView(R.id.tv_store_isChoose);
        isStoreChoose = item.isStore_isChoose();
        isChooseStore.setChecked(isStoreChoose);

        final List<ShopCartModel.DataBean.GoodsInfoBean> goods_info = item.getGoods_info();
        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new nested adapter and layout manager are built on every bind, so the nested list
        // always shows exactly the goods of the store being bound.
        ShopCarGoodsAdapter shopCarGoodsAdapter = new ShopCarGoodsAdapter();
        mRecyclerView.setAdapter(shopCarGoodsAdapter);
        shopCarGoodsAdapter.setNewData(goods_info);
        // Tapping a goods row opens GoodsDetailsActivity with that item's goods id converted to a
        // String.
        shopCarGoodsAdapter.setOnItemClickListener((adapter1, view, position) -> GoodsDetailsActivity.startActivity(context, GoodsDetailsActivity.class, goods_info.get(position).getGoods_id() + ""));
        shopCarGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The listener runs before the store flag is recomputed, so it receives the store
            // check state from before this click.
            onShopCartAdapterCallBrackListener.onClickChildTwoAdapter(goods_info, position, item.isStore_isChoose());
            // 所有商品都选中时店铺才算选中
            for (int i = 0; i < goods_info.size(); i++) {
                // The scan stops at the first unchosen item, e.g. goods [chosen, not chosen,
                // chosen] stops at index 1 and leaves the store unchecked.
                if (goods_info.get(i).isChoose()) {

                    isStoreChoose = true;
                } else {
                    isStoreChoose = false;
                    break;
                }
            }
            // Writing the flag into the store model as well keeps later binds of this row showing
            // the same state.
            isChooseStore.setChecked(isStoreChoose);
            item.setStore_isChoose(isStoreChoose);
            shopCarGoodsAdapter.notifyDataSetChanged();

        });


    }

    public interface OnShopCartAdapterCallBrackListener {
        /**
         * 子条目的点击回调
         *
         * @param poi 子条目的位置
         */
        void onClickChildTwoAdapter(List<ShopCartModel.DataBean.GoodsInfoBean> goods_info, int poi, boolean isStoreChoose);

        void updateCartNum(ShopCartModel.DataBean.GoodsInfoBean goodsInfoBean, String num);


    }

    public void setOnShopCartAdapterCallBrackListener(OnShopCartAdapterCallBrackListener onShopCartAdapterCallBrackListener) {
        this.onShopCartAdapterCallBrackListener = onShopCartAdapterCallBrackListener;
    }

    private class ShopCarGoodsAdapter extends BaseQuickAdapter<ShopCartModel.DataBean.GoodsInfoBean, BaseViewHolder> {

        ShopCarGoodsAdapter() {

            super(R.layout.item_shop_car_goods_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShopCartModel.DataBean.GoodsInfoBean item) {

            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageLoader.loadImage(iv_pic, item.getCover_image());

            holder.setText(R.id.tv_name, item.getGoods_name())
                    .setText(R.id.tv_price, FormatUtil.format2Decimal(item.getGoods_price()) + "/天")
                    .setText(R.id.tv_config, item.getConfig_name());
            numberActionView = holder.getView(R.id.tv_num);
            // 设置值
            numberActionView.setText(String.valueOf(item.getGoods_num()));

            // 数量减
            numberActionView.setBtnDecrease(count -> {
                // At 1 a toast refuses the decrease; otherwise, e.g. 3 is sent as "2", with
                // Math.max keeping the result at least 1. The shown number changes only when the
                // row is rebound from new data.
                if (count == 1) {
                    ToastUtils.showShort("数量不能再减少了!");
                } else {
                    count = Math.max(1, count - 1);
                    String goodsNumber = String.valueOf(count);
                    onShopCartAdapterCallBrackListener.updateCartNum(item, goodsNumber);
                }
            });
            // 数量加
            numberActionView.setBtnIncrease(count -> {
                // There is no upper bound here: 5 is sent as "6".
                count++;
                String goodsNumber = String.valueOf(count);
                onShopCartAdapterCallBrackListener.updateCartNum(item, goodsNumber);

            });
            // The item check is an item-child click of the nested adapter, handled by the child
            // click listener set in the outer bind.
            holder.addOnClickListener(R.id.iv_choose);
            AppCompatCheckedTextView main_img_is_collect = holder.getView(R.id.iv_choose); // 购物车选中
            main_img_is_collect.setChecked(item.isChoose());

        }
    }


}
