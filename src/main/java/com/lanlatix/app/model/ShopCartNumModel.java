/*
 * Holds a single int cartSum, read as 0 until set, with a plain getter and setter.
 */
package com.lanlatix.app.model;

public class ShopCartNumModel {

    /**
     * cartSum : 99
     */

    private int cartSum;

    public int getCartSum() {
        return cartSum;
    }

    public void setCartSum(int cartSum) {
        this.cartSum = cartSum;
    }
}
