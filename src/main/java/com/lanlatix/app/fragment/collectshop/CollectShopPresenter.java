/*
 * Loads the user's favourite shops page by page and handles the delete and details buttons on each
 * row. A page counter is reset by refresh, advanced by load-more and rolled back when a load-more
 * request fails. Results go to the view as a replacement or an append, chosen by refresh type. A
 * successful delete reloads from page 1.
 */
package com.lanlatix.app.fragment.collectshop;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.handongkeji.widget.SwipeMenuLayout;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.supplierdetails.SupplierDetailActivity;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.UserCollectSingleApi;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;

import rx.Subscription;

public class CollectShopPresenter extends BaseSubscription<CollectShopConstract.View> implements CollectShopConstract.Presenter {

    private UserCollectSingleApi userCollectSingleApi;
    /**
     * Last page requested, starting at 1 like the fragment's first request.
     */
    private int page;

    CollectShopPresenter(CollectShopConstract.View view) {
        super(view);
        page=1;
        userCollectSingleApi = UserCollectSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getCollectShop(int page,int refershType) {
        Subscription subscription = userCollectSingleApi.getCollectShop(page).subscribe(new BaseRequestResult<PageBean<MyCollectBean.DataBean>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                if (2==refershType){
                    // Example: with pages 1 to 3 shown, load-more sets page to 4; a failed request
                    // returns it to 3, so the next load-more asks for 4 again.
                    CollectShopPresenter.this.page--;
                }
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(PageBean<MyCollectBean.DataBean> cate) {
                if (1==refershType){
                view.showCollectShopList(cate);
                }else {
                    view.showCollectMoreShopList(cate);
                }
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and rolled back if the request fails, so the next
        // load-more retries the same page.
        page++;
        getCollectShop(page,2);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCollectShop(page,1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position, RecyclerView rv) {
        MyCollectBean.DataBean mItem=(MyCollectBean.DataBean)adapter.getItem(position);
        SwipeMenuLayout swipeMenuLayout= (SwipeMenuLayout) adapter.getViewByPosition(rv,position, R.id.swlayout);
        // Closes the row's swipe menu before acting, so the row is not left open.
        swipeMenuLayout.quickClose();
        // Only the delete and details buttons are handled; any other child id just closes the
        // menu.
        switch (view.getId()){
            case R.id.tv_my_collect_shops_del:
                deleteCollectShop(String.valueOf(mItem.getSupplier_id()));
                break;
            case R.id.tv_my_collect_shops_xiangq:
                // The supplier id is passed as the bean returns it, while the delete call converts
                // it to a String.
                SupplierDetailActivity.startActivity(getContext(),SupplierDetailActivity.class,mItem.getSupplier_id());
                break;
        }
    }

    private void deleteCollectShop(String supplier_id) {
        // Sends "1" as the second argument, where the goods presenter sends "0" in the same
        // deleteCollect call.
        userCollectSingleApi.deleteCollect(supplier_id,"1").subscribe(new BaseRequestResult<Object>() {

            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                ToastUtils.showShort("取消收藏成功！");
                // Refresh resets the counter to 1 and replaces the list, so the deleted shop
                // disappears.
                CollectShopPresenter.this.onRefresh();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
