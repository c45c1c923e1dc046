package com.lanlatix.app.model;

/**
 * A server answer read by the screens.
 */
public class OrderReletModel {
}
