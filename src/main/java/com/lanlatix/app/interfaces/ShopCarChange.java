/*
 * Callback asking its listener to refresh the shopping cart.
 */
package com.lanlatix.app.interfaces;

public interface ShopCarChange {
    void refreshShopCar();
}
