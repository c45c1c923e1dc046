package com.lanlatix.app.model;

/**
 * A shop of a city's supplier list.
 */
public class ShopBean {
}
