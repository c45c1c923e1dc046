/*
 * Loads the category list and the goods of one chosen category page by page, and adds goods to the
 * shopping cart, passing each result or error message to the view. The view hands fetched
 * categories back to settingCategory. That method selects the first category, loads its first page
 * and wires the category list for taps. onRefresh and onLoadMore then reuse the stored categoryId
 * and page. A location event from RxBus asks the view to offer a city switch until onDestroy
 * unregisters it.
 */
package com.lanlatix.app.fragment.goodsclassify;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.adapter.GoodsClassifyAdapter;
import com.lanlatix.app.api.ClassifySingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.PreferenceManager;

import java.util.List;

import rx.Observable;

/**
 * @Description: 商品分类Presenter
 */

class GoodsClassifyPresenter extends BaseSubscription<GoodsClassifyConstract.View> implements GoodsClassifyConstract.Presenter {

    private ClassifySingleApi classifySingleApi;
    private GoodsClassifyAdapter goodsTypeAdapter;
    /**
     * Page last requested for the current category. It is set back to 1 on refresh or on a
     * category tap, and raised by onLoadMore.
     */
    private int page = 1;
    /**
     * Category whose goods are shown, and the one refresh and load-more query. It stays null until
     * settingCategory runs with a non-empty list.
     */
    private String categoryId;
    /**
     * Kept so onDestroy can unregister the same observable under the same tag it was registered
     * with.
     */
    private Observable<Event> register;

    GoodsClassifyPresenter(GoodsClassifyConstract.View view) {
        super(view);
        this.classifySingleApi = ClassifySingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {
        register = RxBus.get().register("onLocationResult", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event event) {
                view.showSwitchCity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("onLocationResult",register);
    }


    /**
     * @Description: 获取商品分类categories列表
     */
    @Override
    public void getCategories() {
        classifySingleApi.getCategories()
                .subscribe(new BaseRequestResult<List<CategoryBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(List<CategoryBean> categoryBeans) {
                        view.showCategory(categoryBeans);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }

                });

    }


    /**
     * @Description: 获取商品分类列表数据
     */
    @Override
    public void goodsList(String city_id, String category_id, int page, int limit, int type) {
        classifySingleApi.getGoodsList(city_id, category_id, page, limit)
                .subscribe(new BaseRequestResult<PageBean<GoodsBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        // The page parameter shadows the field, so this compares the failed
                        // request's page with the current one. The field steps back only for a
                        // failed load-more that is still the latest request. For example, if a
                        // request for page 3 fails after a refresh has reset page to 1, then 1 !=
                        // 3 and page stays at 1.
                        if (1 != type && GoodsClassifyPresenter.this.page == page) {
                            GoodsClassifyPresenter.this.page--;
                        }
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(PageBean<GoodsBean> goodsBeanPageBean) {
                        // A type of 1 replaces the shown list; any other value appends the page to
                        // it.
                        if (1 == type) {
                            view.showGoodsList(goodsBeanPageBean);
                        } else {
                            view.showGoodsListLoadMore(goodsBeanPageBean);
                        }
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * @Description: 填充商品分类数据
     */
    @Override
    public void settingCategory(List<CategoryBean> categoryBeen, RecyclerView rvTypeGoods, FragmentActivity activity) {
        // When the list is empty, nothing is selected, no goods are loaded and no adapter is
        // attached.
        if (!ArrayUtils.isEmpty(categoryBeen)) {
            categoryBeen.get(0).setSelector(true);
            categoryId = categoryBeen.get(0).getId();
            // The city id is read from preferences on every request, so a city change is used by
            // the next call.
            goodsList(PreferenceManager.getPreference("city_id"), categoryId, 1, 10, 1);
            goodsTypeAdapter = new GoodsClassifyAdapter();
            rvTypeGoods.setAdapter(goodsTypeAdapter);
            goodsTypeAdapter.addData(categoryBeen);
            // Inside this listener, view is the tapped item's view, not the presenter's view.
            goodsTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                CategoryBean item = goodsTypeAdapter.getItem(position);
                goodsTypeAdapter.setSelected(item.getId());
                // Resetting page makes a later load-more ask for page 2 of the new category.
                // Updating categoryId makes refresh and load-more follow the tapped category.
                page = 1;
                goodsList(PreferenceManager.getPreference("city_id"), item.getId(),
                        1, 10, 1);
                categoryId = item.getId();
            });

        }
    }

    /**
     * @Description: 加载更多商品
     */
    @Override
    public void onLoadMore() {
        // page is raised before the request; a failed load-more steps it back so the next call
        // asks for that page again.
        page++;
        goodsList(PreferenceManager.getPreference("city_id"), categoryId,
                page, 10, 2);
    }

    /**
     * @Description: 刷新商品
     */
    @Override
    public void onRefresh() {
        page = 1;
        goodsList(PreferenceManager.getPreference("city_id"), categoryId,
                page, 10, 1);

    }

    /**
     * @Description: 加入购物车
     */
    @Override
    public void addshoppingCart(String product_id, String product_spec_id, String num, String shop_id) {
        classifySingleApi.addShoppingCart(product_id, product_spec_id, num, shop_id)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showAddShoppingCart();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }
}
