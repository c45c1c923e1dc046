/*
 * Defines the contract between MainActivity and MainPresenter: the view displays results and
 * exposes default key handling, while the presenter handles keys, version checks, the cart count
 * and the coupon dialog.
 */
package com.lanlatix.app.activity.main;

import android.view.KeyEvent;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.ShopCartNumModel;

interface MainConstract {

    interface View extends BaseView<Presenter> {
        /**
         * Returns the activity's default onKeyDown result for keys the presenter does not consume.
         */
        boolean showKeyDown(int keyCode, KeyEvent event);

        void showLoginOut();

        void showShopCartNumModel(ShopCartNumModel shopCartNumModel);

        void showDeleteCart();
        void startActivity();
    }

    interface Presenter extends BasePresenter {

        boolean onKeyDown(int keyCode, KeyEvent event, MainActivity mainActivity);

        void versionUpdate(MainActivity mainActivity);

        void getShoppingCartNum();
        void couponActivityDialog(MainActivity mainActivity);

    }

}
