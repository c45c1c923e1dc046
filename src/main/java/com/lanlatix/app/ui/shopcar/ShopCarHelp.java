/*
 * Lets any code ask every ShopCarChange listener registered with SuperObservableManager to refresh
 * the shopping cart.
 */
package com.lanlatix.app.ui.shopcar;

import com.lanlatix.app.interfaces.ShopCarChange;
import com.nevermore.oceans.ob.SuperObservableManager;

/**
 * 处理购物车相关操作
 */
public class ShopCarHelp {
    /**
     * 刷新购物车
     */
    public static void refreshShopCar() {
        SuperObservableManager.notify(ShopCarChange.class, change -> {
            change.refreshShopCar();
        });

    }
}
