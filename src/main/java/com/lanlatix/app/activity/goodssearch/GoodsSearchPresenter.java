/*
 * Runs goods searches for the search screen and routes each result page back to it.
 * getNetworkListData forwards the five text parameters and the page number to the search API. On
 * success it hands the page to the view's replace or append method, chosen by the caller's flag,
 * and errors go to showErrorMessage. setTabLayoutTitle builds the three sort tabs, whose order the
 * activity's tab handlers depend on.
 */
package com.lanlatix.app.activity.goodssearch;

import android.support.design.widget.CustomTabLayout;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.api.SearchSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.GoodsBean;

class GoodsSearchPresenter extends BaseSubscription<GoodsSearchContract.View> implements GoodsSearchContract.Presenter {

    private SearchSingleApi searchSingleApi = SearchSingleApi.getInstance();

    GoodsSearchPresenter(GoodsSearchContract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getNetworkListData(int page, boolean refrshType, Object... params) {
        // The varargs are cast to String in the order given, so callers must pass at least five
        // String values, and only the first five are used. The page number goes last to the API.
        searchSingleApi.getUserSearchGoods((String) params[0],
                (String) params[1],
                (String) params[2],
                (String) params[3],
                (String) params[4],
                page)
                .subscribe(new BaseRequestResult<PageBean<GoodsBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<GoodsBean> goodsBeanPageBean) {
                        if (refrshType) {
                            view.showGoodsSearchList(goodsBeanPageBean);
                        } else {
                            view.showGoodsSearchLoadMore(goodsBeanPageBean);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void setTabLayoutTitle(CustomTabLayout tabLayout) {
        CustomTabLayout.Tab buMenTab = tabLayout.newTab();
        buMenTab.setText("人气");
        tabLayout.addTab(buMenTab);
        CustomTabLayout.Tab priceTab = tabLayout.newTab();
        // Only the price tab gets a custom item layout; the other two tabs use the default tab
        // view.
        priceTab.setCustomView(R.layout.shop_detail_tabitem_layout).setText("价格");
        tabLayout.addTab(priceTab);
        CustomTabLayout.Tab xiaoLiangTab = tabLayout.newTab();
        xiaoLiangTab.setText("销量");
        tabLayout.addTab(xiaoLiangTab);
    }
}
