package com.lanlatix.app.base;

/**
 * What every presenter offers its screen. The paged list loads are declared here with empty
 * bodies, so a presenter overrides only the form its screen pages with.
 */
public interface BasePresenter {

    void onSubscibe();

    default void getNetworkListData(int page, boolean refrshType, Object... args) {
    }

    /**
     * This is the form with a page size. A presenter that overrides only the other form ignores
     * calls to this one.
     */
    default void getNetworkListData(int page, int pageSize, boolean refrshType, Object... args) {
    }
}
