/*
 * Loads the user's collected goods page by page and handles the buttons on each row. A page
 * counter tracks the last page requested: refresh resets it to 1, load-more advances it, and
 * getCollectGoods rolls it back when a load-more request fails. Each result goes back to the view
 * as a replace or an append according to the refresh type, and deleting a favourite triggers a
 * full refresh.
 */
package com.lanlatix.app.fragment.collectgoods;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.handongkeji.widget.SwipeMenuLayout;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.UserCollectSingleApi;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;

import rx.Subscription;

class CollectGoodsPresenter extends BaseSubscription<CollectGoodsConstract.View> implements CollectGoodsConstract.Presenter {


    private UserCollectSingleApi userCollectSingleApi;
    /**
     * Last page requested; starts at 1 to match the first page the fragment asks for.
     */
    private int page;

    CollectGoodsPresenter(CollectGoodsConstract.View view) {
        super(view);
        page=1;
        userCollectSingleApi = UserCollectSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getCollectGoods(int page,int refrshType) {
        Subscription subscription = userCollectSingleApi.getCollectGoods(page).subscribe(new BaseRequestResult<PageBean<MyCollectBean.DataBean>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                if (2==refrshType){
                    // Example: after pages 1 and 2 are loaded, onLoadMore sets page to 3; if that
                    // request fails it drops back to 2, and the next load-more asks for 3 again.
                    CollectGoodsPresenter.this.page--;
                }
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(PageBean<MyCollectBean.DataBean> cate) {
                if (1==refrshType){
                    view.showCollectList(cate);
                }else {
                    view.showCollectMoreList(cate);
                }
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void onRefresh() {
        page = 1;
       getCollectGoods(page,1);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request and is rolled back on error, so a failed
        // load-more asks for that page again next time.
        page++;
        getCollectGoods(page,2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position, RecyclerView rv) {
        MyCollectBean.DataBean mItem=(MyCollectBean.DataBean)adapter.getItem(position);
        // The tapped row's swipe menu is closed before acting, so the row does not stay open after
        // a delete or add-to-cart.
        SwipeMenuLayout swipeMenuLayout= (SwipeMenuLayout) adapter.getViewByPosition(rv,position, R.id.swlayout);
        swipeMenuLayout.quickClose();
        // Dispatches by the id of the tapped child view; any other id does nothing beyond closing
        // the menu.
        switch (view.getId()){
            case R.id.tv_my_collect_goods_del:
                deleteCollectGoods(String.valueOf(mItem.getGoods_id()));
                break;
            case R.id.tv_my_collect_goods_buy:
                addshoppingCartl(String.valueOf(mItem.getGoods_id()));
                break;
            case R.id.iv_my_colletc_pic:
                GoodsDetailsActivity.startActivity(getContext(), GoodsDetailsActivity.class, String.valueOf(mItem.getGoods_id()));
                break;

        }
    }

    private void deleteCollectGoods(String goods_id) {
        userCollectSingleApi.deleteCollect(goods_id,"0").subscribe(new BaseRequestResult<Object>() {

            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                ToastUtils.showShort("取消收藏成功！");
                // Reloads from page 1, so the removed item leaves the list and paging starts over.
                CollectGoodsPresenter.this.onRefresh();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    private void addshoppingCartl(String goods_id) {
        // On success only a toast is shown through the view; the favourites list is left as it is.
        userCollectSingleApi.addshoppingCartl(goods_id,"1","","").subscribe(new BaseRequestResult<String>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(String str) {
                view.showAddShoppingCart();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
