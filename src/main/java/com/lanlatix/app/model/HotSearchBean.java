package com.lanlatix.app.model;

/**
 * A hot search word; search_type 1 is a goods word, 2 a shop word.
 */
public class HotSearchBean {

    private String name;
    /**
     * Defaults to 0 when the answer omits it, which is neither kind above.
     */
    private int search_type;

    public String getName() {
        return name;
    }

    public int getSearch_type() {
        return search_type;
    }
}
