package com.lanlatix.app.ui.deposit.bean;

/**
 * A server answer read by the screens.
 */
public class CertInitBean {
}
