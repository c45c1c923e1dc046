/*
 * Defines how the shopping-cart screen and its presenter talk to each other. The presenter loads
 * the cart, changes quantities, tracks store, item and select-all choices on the adapter's data,
 * and submits or deletes the chosen goods. The view renders the results and reacts when an update
 * or deletion finishes.
 */
package com.lanlatix.app.fragment.shopcart;

import android.support.v4.app.FragmentActivity;

import com.lanlatix.app.adapter.ShopCarAdapter;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.ShopCartModel;

import java.util.List;

interface ShopCartConstract {

    interface Presenter extends BasePresenter {

        void getShoppingCart();

        void updateCartNum(ShopCartModel.DataBean.GoodsInfoBean bean, String cartNum);

        void onItemChildClick(ShopCarAdapter shopCarAdapter, ShopCartModel.DataBean bean, android.view.View view);

        void onClickChildTwoAdapter(ShopCarAdapter shopCarAdapter, List<ShopCartModel.DataBean.GoodsInfoBean> goods_info, int position, boolean isChoose);

        void checkAll(ShopCarAdapter shopCarAdapter);

        /**
         * A type of 0 submits the chosen goods as an order, and any other value deletes them.
         */
        void submitGoods(int type, ShopCarAdapter shopCarAdapter, FragmentActivity activity);
    }

    interface View extends BaseView<ShopCartConstract.Presenter> {

        void showShopCartList(ShopCartModel result);

        void showUpdateCart();

        void showChooseAll(boolean chooseAll);

        void showDeleteCart();

        void showSupplierDetailsActivity(int supplier_id);
    }

}
