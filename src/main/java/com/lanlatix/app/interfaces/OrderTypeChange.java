/*
 * Callback through which a component reports a new order type as an int.
 */
package com.lanlatix.app.interfaces;

public interface OrderTypeChange {
    void typeChange(int type);
}
