/*
 * Builds the home page's category sections, each showing a category title above a horizontal
 * nested list of that category's goods. Tapping the title opens GoodsTypeActivity with the
 * category id and name. Tapping a goods card opens GoodsDetailsActivity with the goods id. Both
 * activities are started from the Context given to the constructor.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.activity.goodstype.GoodsTypeActivity;
import com.lanlatix.app.model.HomeModel;
import com.nevermore.oceans.uits.ImageLoader;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeModel.HomeCategoryGoodsListBean, BaseViewHolder> {

    /**
     * Used for the nested layout manager and for starting activities from click handlers,
     * including the handlers of the inner adapter.
     */
    private Context context;
    public HomeCategoryAdapter(int layoutResId, @Nullable List<HomeModel.HomeCategoryGoodsListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeCategoryGoodsListBean item) {
        helper.setText(R.id.item_home_category_tv_title, item.getName());
        RecyclerView rv = helper.getView(R.id.item_home_category_rv);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // always shows the current category's goods instead of the previous one's.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        HomeCategoryGoodsAdapter adapter = new HomeCategoryGoodsAdapter(R.layout.item_other_shopping_layout, item.getGoods_arr());
        rv.setAdapter(adapter);
        helper.getView(R.id.item_home_category_tv_title).setOnClickListener(v->{
            GoodsTypeActivity.startActivity(context,item.getId(),item.getName());
        });
    }

    /**
     * An inner, non-static class, so its click handler can reach the outer context field.
     */
    private class HomeCategoryGoodsAdapter extends BaseQuickAdapter<HomeModel.HomeCategoryGoodsListBean.GoodsArrBean, BaseViewHolder> {
        HomeCategoryGoodsAdapter(int layoutResId, @Nullable List<HomeModel.HomeCategoryGoodsListBean.GoodsArrBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeModel.HomeCategoryGoodsListBean.GoodsArrBean item) {
            helper.setText(R.id.tv_discounted_name, item.getName());
            helper.setText(R.id.tv_discounted_price, "¥"+item.getPrice()+"/天");
            ImageView img = helper.getView(R.id.iv_discounted_price);
            ImageLoader.loadImage(img,item.getCover_image());
            helper.getView(R.id.item_other_shopping_layout).
                    setOnClickListener(view -> GoodsDetailsActivity.startActivity(context, GoodsDetailsActivity.class, String.valueOf(item.getId())));
        }
    }
}
