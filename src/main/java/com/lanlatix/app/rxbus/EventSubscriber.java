/*
 * Callback RxBus.register attaches; RxBus calls onEvent on the main thread for each event posted
 * under its tag.
 */
package com.lanlatix.app.rxbus;

public interface EventSubscriber<T> {
    void onEvent(T event);
}
