package com.callezo.framework.base;

import java.util.List;

/**
 * One page of a list; only its items are read.
 */
public class PageBean<T> {

    private List<T> data;

    public List<T> getData() {
        // Never set here; stays null unless filled by deserialization.
        return data;
    }
}
