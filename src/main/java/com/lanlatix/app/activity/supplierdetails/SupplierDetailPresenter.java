/*
 * Drives the supplier detail screen: it loads the supplier's profile, its goods categories and a
 * paged goods list, and passes each result or error message to the view. The category load stores
 * the city and supplier ids and then requests page 1 of the first category. After that, tab
 * selection, refresh and load-more reuse the stored category, city, supplier and sort keys. Tab
 * selection sets the price and sales sort keys that every later goods request sends. Add-to-cart
 * and favourite toggling use the same API object, and the subscription of every request is added
 * to the inherited subscriptions. A "submit_order" bus event, registered in onSubscibe, makes the
 * view show its submit-order state until onDestroy unregisters it.
 */
package com.lanlatix.app.activity.supplierdetails;

import android.annotation.SuppressLint;
import android.support.design.widget.CustomTabLayout;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.api.SupplierInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCategoryBean;
import com.lanlatix.app.model.SupplierModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.widget.HDCheckedTextView;
import com.nevermore.oceans.uits.ImageLoader;

import java.util.List;

import rx.Observable;
import rx.Subscription;

class SupplierDetailPresenter extends BaseSubscription<SupplierDetailConstract.View>
        implements SupplierDetailConstract.Presenter, CustomTabLayout.BaseOnTabSelectedListener {

    /**
     * Handle returned by RxBus.register; onDestroy must pass this same object back under the same
     * tag to remove the listener.
     */
    private Observable<Event> registerSubmitOrder;

    private SupplierInfoSingleApi supplierInfoSingleApi;
    /**
     * Sort keys sent with each goods request. They stay null until a tab is selected; after that
     * at most one of them is non-empty, and both are empty on the first tab.
     */
    private String priceSort;
    private String salesSort;
    /**
     * Paging state for onLoadMore and onRefresh; every goods request sets it to the page asked, so
     * the category load and tab switches, which ask page 1, start the paging again.
     */
    private int page = 1;
    /**
     * Used by onLoadMore and onRefresh; the category load and tab switches pass the literal 10
     * instead.
     */
    private int pageSize = 10;
    /**
     * Set by getSupplierGoodsTypeCategory and read back by tab selection and by every later goods
     * request, so the category load has to run first or these are sent as null.
     */
    private String cityId;
    private String supplierId;
    private String categoryId;
    /**
     * Price tab direction. If false, the next price selection sends "1" and flips it to true; if
     * true, it sends "0" and flips it back.
     */
    private boolean isSelect;


    SupplierDetailPresenter(SupplierDetailConstract.View view) {
        super(view);
        supplierInfoSingleApi = SupplierInfoSingleApi.getInstance();
    }


    @Override
    public void onSubscibe() {
        // The event carries nothing the code reads; each one only tells the view to show its
        // submit-order state.
        registerSubmitOrder = RxBus.get().register("submit_order", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                LogUtils.d("接收提交订单刷新！");
                view.showSubmitOrder();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("submit_order", registerSubmitOrder);
    }

    @Override
    public void setTabLayoutData(CustomTabLayout tabLayout) {
        // Tabs are added in the order all, sales, price, which gives positions 0, 1 and 2 for
        // onTabSelected to switch on; only the price tab uses the custom layout.
        CustomTabLayout.Tab tab = null;
        String[] arr = {"全部", "销量"};
        for (String txt : arr) {
            tab = tabLayout.newTab();
            tab.setText(txt);
            tabLayout.addTab(tab);
        }
        tab = tabLayout.newTab();
        tab.setCustomView(R.layout.shop_detail_tabitem_layout);
        tab.setText("价格");
        tabLayout.addTab(tab);

        // Registered only after all three tabs exist, so the positions match the switch in
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void getSupplierInfo(String supplierId) {

        Subscription subscription = supplierInfoSingleApi.getSupplierInfo(supplierId)
                .subscribe(new BaseRequestResult<SupplierModel>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException handerException) {
                        view.showErrorMessage(handerException.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(SupplierModel model) {
                        view.showSupplierInfoModel(model);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getSupplierGoodsTypeCategory(String supplierId, String cityId) {
        // Kept for later tab, refresh and load-more requests; none of these receive a city, and
        // tab selection receives no supplier either.
        this.cityId = cityId;
        this.supplierId = supplierId;
        Subscription subscription = supplierInfoSingleApi.getSupplierGoodsTypeCategory(supplierId)
                .subscribe(new BaseRequestResult<List<GoodsCategoryBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException handerException) {
                        view.showErrorMessage(handerException.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(List<GoodsCategoryBean> list) {
                        // An empty list shows a message and loads no goods. Otherwise the first
                        // category is marked selected before the view renders the list, and its
                        // goods load as page 1, size 10, refresh type 1, which replaces the list.
                        if (!ArrayUtils.isEmpty(list)) {
                            list.get(0).setSelector(true);
                            view.showSupplierGoodsTypeCategoryList(list);
                            getSupplierGoodsList(list.get(0).getId(), supplierId, 1, 10, 1);
                        } else {
                            view.showErrorMessage("该店铺没有商品！");
                        }


                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getSupplierGoodsList(String categoryId, String supplierId, int page, int pageSize, int refreshType) {
        // Both values are stored before the request, so a later load-more or refresh continues
        // with this category and page even if this request fails.
        this.categoryId = categoryId;
        this.page = page;

        Subscription subscription = supplierInfoSingleApi.getSupplierGoodsList(this.categoryId,
                cityId, supplierId, page, pageSize, priceSort, salesSort)
                .subscribe(new BaseRequestResult<PageBean<GoodsBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException handerException) {
                        // Only a failed load-more rolls the page back, and only if no other
                        // request has moved it since. Example: load-more of page 3 fails, so page
                        // goes back to 2. If a refresh has already reset page to 1, the field is
                        // 1, not 3, and stays 1.
                        if (2 == refreshType && SupplierDetailPresenter.this.page == page) {
                            SupplierDetailPresenter.this.page--;
                        }
                        view.showErrorMessage(handerException.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<GoodsBean> pageBean) {
                        // Type 1 gives the page to the view as a replacement list; any other
                        // value, such as 2 from onLoadMore, is appended.
                        if (1 == refreshType) {
                            view.showSupplierGoodsList(pageBean);
                        } else {
                            view.showSupplierMoreGoodsList(pageBean);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void settingSupplierInfo(SupplierModel customerInfo, RoundImageView iv_customer_icon, TextView tv_customer_nickname, TextView tv_open_time, TextView tv_address, HDCheckedTextView tv_collect, TextView tv_comments_count, TextView tv_comments_count_plus, TextView textView) {
        // A favour status of 1 checks the collect button and any other value unchecks it; the
        // introduction goes into the last TextView argument.
        ImageLoader.loadImage(iv_customer_icon, customerInfo.getIcon_image(), R.drawable.morentouxiang);
        tv_customer_nickname.setText(customerInfo.getSupplier_address_details().getName());
        tv_open_time.setText(customerInfo.getOpen_time());
        tv_address.setText("地址：" + customerInfo.getSupplier_address_details().getAddress_details());
        tv_collect.setChecked(customerInfo.getFavor_status() == 1);
        textView.setText(customerInfo.getIntroduction());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched before the switch, so both branches use the goods id of the tapped
        // row; a tap on any other child id does nothing.
        GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_layout_content:
                GoodsDetailsActivity.startActivity(getContext(), GoodsDetailsActivity.class, goodsBean.getId());
                break;

            case R.id.btn_add_shopcar://加入购物车
                // When shouldLogin returns true, the cart request is not sent.
                if (AccountHelper.shouldLogin(getContext()))return;
                addGoodsShopCart(goodsBean.getId());
                break;
        }
    }

    private void addGoodsShopCart(String productId) {

        Subscription subscription = supplierInfoSingleApi.addGoodsShopCart(productId)
                .subscribe(new BaseRequestResult<String>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException handerException) {
                        view.showErrorMessage(handerException.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(String s) {
                        view.showAddCart();

                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onLoadMore(String supplierId) {
        // Advanced before the request and rolled back if it fails, so a failed load-more asks for
        // that page again on the next try.
        page++;
        getSupplierGoodsList(categoryId, supplierId, page, pageSize, 2);
    }

    @Override
    public void onRefresh(String supplierId) {
        // Resets paging and replaces the list with page 1 of the stored category under the current
        // sort keys.
        page = 1;
        getSupplierGoodsList(categoryId, supplierId, page, pageSize, 1);
    }

    @Override
    public void addCollectSupplier(String supplierId,  int isFavor) {
        // isFavor is the current state: 1 means the supplier is already collected, so it is
        // removed and the view gets 0. Any other value adds it and the view gets 1. The view
        // changes only after the server call succeeds.
        if (1 == isFavor) {

            Subscription subscription = supplierInfoSingleApi.removeCollectSupplier(supplierId)
                    .subscribe(new BaseRequestResult<Object>() {
                        @Override
                        protected void onErrorListener(BaseExceptionManager.ApiException handerException) {
                            view.showErrorMessage(handerException.getErrorMessage());
                        }

                        @Override
                        protected void onNextListener(Object object) {
                            view.showCollectModel(0);
                        }

                        @Override
                        protected void onCompletedListener() {

                        }
                    });
            subscriptions.add(subscription);
        } else {

            Subscription subscription = supplierInfoSingleApi.addCollectSupplier(supplierId)
                    .subscribe(new BaseRequestResult<Object>() {
                        @Override
                        protected void onErrorListener(BaseExceptionManager.ApiException handerException) {
                            view.showErrorMessage(handerException.getErrorMessage());
                        }

                        @Override
                        protected void onNextListener(Object object) {
                            view.showCollectModel(1);
                        }

                        @Override
                        protected void onCompletedListener() {

                        }
                    });
            subscriptions.add(subscription);
        }


    }

    @Override
    public void onTabSelected(CustomTabLayout.Tab tab) {
        // Every branch sets both sort keys, so switching tabs never carries over the previous
        // tab's key.
        switch (tab.getPosition()) {
            case 0:
                priceSort = "";
                salesSort = "";
                break;
            case 1:
                priceSort = "";
                salesSort = "0";
                break;
            case 2:
                // the price tab toggles between the two sort directions
                if (isSelect) {
                    priceSort = "0";
                    salesSort = "";
                    isSelect = false;
                } else {
                    priceSort = "1";
                    salesSort = "";
                    isSelect = true;
                }
                break;
        }
        // Each selection reloads page 1 with size 10 as a replacement list, and that request also
        // resets the page field.
        getSupplierGoodsList(categoryId, supplierId, 1, 10, 1);
    }

    @Override
    public void onTabUnselected(CustomTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(CustomTabLayout.Tab tab) {

    }
}
