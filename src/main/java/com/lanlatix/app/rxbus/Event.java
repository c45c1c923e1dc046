package com.lanlatix.app.rxbus;

/**
 * What a post on RxBus carries.
 */
public class Event {
    public int what;
    public int arg1;
    public int arg2;
    public Object obj;

    /**
     * what is left at 0, so an Event posted through post(tag) carries what 0.
     */
    public Event() {
    }

    public Event(int what) {
        this.what = what;
    }
}
