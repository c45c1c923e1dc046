package com.lanlatix.app.ui.consumer.bean;

/**
 * A server answer read by the screens.
 */
public class ConOrderListBean {
}
