// Stand-in for the maker's com.nevermore.oceans paging IRequest (not published anywhere).
package com.nevermore.oceans.pagingload;

/** Asked by a paging list to load one page. */
public interface IRequest {
    void onRequest(int page, int pageSize);
}
