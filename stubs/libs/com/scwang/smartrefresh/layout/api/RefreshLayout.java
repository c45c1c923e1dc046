// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh container as handed to the refresh/load-more listeners. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    boolean autoRefresh();
}
