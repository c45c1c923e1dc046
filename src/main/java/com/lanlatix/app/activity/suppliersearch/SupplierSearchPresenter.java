/*
 * Runs the supplier search request for one page and passes the result to the view's replace or
 * append callback, chosen by the refresh flag; errors go to showErrorMessage.
 */
package com.lanlatix.app.activity.suppliersearch;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.api.SearchSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.GoodsBean;

class SupplierSearchPresenter extends BaseSubscription<SupplierSearchConstract.View> implements SupplierSearchConstract.Presenter {

    private SearchSingleApi searchSingleApi;
    SupplierSearchPresenter(SupplierSearchConstract.View view) {
        super(view);
        searchSingleApi = SearchSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getNetworkListData(int page,final boolean refrshType, Object... args) {
        super.getNetworkListData(page, refrshType, args);
        // args must hold at least two Strings, or the indexing or casts throw before any request
        // is made. The three other filters are sent as empty strings.
        searchSingleApi.getUserSearchGoods(( String ) args[ 0 ], ( String ) args[ 1 ], "","","",page)
                .subscribe(new BaseRequestResult<PageBean<GoodsBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException handerException) {
                        view.showErrorMessage(handerException.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<GoodsBean> o) {
                        // The flag is final, so the callback uses the value given to this call:
                        // true replaces the list and false appends to it.
                        if (refrshType){
                            view.showSupplierSearchList(o);
                        }else {
                            view.showSupplierSearchLoadMore(o);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }
}
