package com.lanlatix.app.ui.mine.bean;

/**
 * A server answer read by the screens.
 */
public class WalletBillBean {
}
