/*
 * Loads one category's goods page by page and applies the results to the category screen's
 * widgets. page holds the last page asked for: onRefresh resets it to 1, onLoadMore advances it
 * first, and a failed load-more steps it back. getGoodList's type argument picks the callback: 1
 * goes to showGoodsList and any other value to showGoodsListLoadMore. The activity then passes the
 * data back into settingGoodsList or settingGoodsListLoadMoer.
 */
package com.lanlatix.app.activity.goodstype;

import android.widget.ImageView;

import com.lanlatix.app.adapter.GoodsTypeAdapter;
import com.lanlatix.app.api.ClassifySingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.nevermore.oceans.uits.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.Subscription;

class GoodsTypePresenter extends BaseSubscription<GoodsTypeConstract.View> implements GoodsTypeConstract.Presenter {

    private int page = 1;
    private ClassifySingleApi classifySingleApi = ClassifySingleApi.getInstance();

    GoodsTypePresenter(GoodsTypeConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getGoodList(int goodsType, int pageNo, int type) {
        Subscription goodsSubscription = classifySingleApi.getGoodsTypeList(goodsType, pageNo)
                .subscribe(new BaseRequestResult<GoodListBean>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        // The counter steps back only for a load-more whose page is still the
                        // current one. For example, with page at 1, load-more sets it to 2, and if
                        // the request for page 2 fails, page returns to 1. If a refresh has reset
                        // page to 1 in the meantime, 1 differs from 2 and nothing changes.
                        if (2 == type && pageNo == page) {
                            page--;
                        }
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(GoodListBean goodListBean) {
                        if (1 == type) {
                            view.showGoodsList(goodListBean);
                        } else {
                            view.showGoodsListLoadMore(goodListBean);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        // Each request's subscription joins the base class's subscriptions collection.
        subscriptions.add(goodsSubscription);
    }

    @Override
    public void settingGoodsList(GoodListBean goodListBean, ImageView goodsPic, GoodsTypeAdapter goodsTypeAdapter, SmartRefreshLayout smartRefreshLayout) {
        // An empty first page leaves the current list and image in place. It reports "暂无商品数据"
        // through the view, which stops both spinners.
        if (!ArrayUtils.isEmpty(goodListBean.getData())) {
            smartRefreshLayout.finishRefresh();
            // Clears any no-more-data state left by an earlier load-more, so load-more works
            // again.
            smartRefreshLayout.resetNoMoreData();
            ImageLoader.loadImage(goodsPic, goodListBean.getData().get(0).getCategory_image());
            goodsTypeAdapter.setNewData(goodListBean.getData());
        } else {
            view.showErrorMessage("暂无商品数据");
        }
    }

    @Override
    public void onLoadMore(int goodsType) {
        // The page is advanced before the request. If the request fails, the counter steps
        // back.
        ++page;
        getGoodList(goodsType, page, 2);
    }

    @Override
    public void onRefresh(int goodsType) {
        page = 1;
        getGoodList(goodsType, page, 1);
    }

    @Override
    public void settingGoodsListLoadMoer(GoodListBean goodListBean, GoodsTypeAdapter goodsTypeAdapter, SmartRefreshLayout smartRefreshLayout) {
        // An empty page shows the no-more-data footer. page keeps its advanced value, because only
        // a failed request steps it back.
        if (!ArrayUtils.isEmpty(goodListBean.getData())) {
            smartRefreshLayout.finishLoadmore();
            goodsTypeAdapter.addData(goodListBean.getData());
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }
}
