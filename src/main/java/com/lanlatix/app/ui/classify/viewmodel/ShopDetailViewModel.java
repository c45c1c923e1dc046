/*
 * Backs a single shop's page: it loads the shop's categories together with the shop's city, the
 * shop info, the shop's goods for the current category and sorting, and a paged keyword search
 * within the shop, and it adds or removes the shop as a favorite and puts goods in the cart. Shop
 * id, category, sort values and city sit in private fields, set through setters and read by each
 * request when it runs. getShopGoodsCategory fills cityId, which getSupplierGoods and the search
 * request send, so it should finish first. Results reach views only through the MutableLiveData
 * fields.
 */
package com.lanlatix.app.ui.classify.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Pair;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCategoryBean;
import com.lanlatix.app.model.ShopInfoBean;
import com.lanlatix.app.ui.classify.model.ShopService;
import com.lanlatix.app.ui.common.model.CommonService;
import com.lanlatix.app.ui.main.model.MainService;
import com.nevermore.oceans.pagingload.IRequest;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;

public class ShopDetailViewModel extends BaseViewModel {

    public final ObservableInt selectedPos = new ObservableInt();
    public final ObservableInt favoriteStatus = new ObservableInt();
    public final ObservableField<String> keyword = new ObservableField<>();

    public final MutableLiveData<List<GoodsCategoryBean>> goodsCategoryLive = new MutableLiveData<>();
    public final MutableLiveData<ShopInfoBean> shopInfoLive = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsBean>> goodsLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addFavoriteLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> removeFavoriteLive = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsBean>> searchLive = new MutableLiveData<>();
    public final MutableLiveData<String> addshoppingCartLive = new MutableLiveData<>();
    /**
     * Request state read at call time; shopId must be set before use, since every request here
     * except addShopCar sends it.
     */
    private String shopId;
    private String categoryId;
    private String priceSort;
    private String salesSort;
    /**
     * Also set from the shop info's city_id inside getShopGoodsCategory, not only by callers
     * through setCityId.
     */
    private String cityId;
    /**
     * Paging callback for the in-shop keyword search; it reads keyword.get() on each page, so a
     * new keyword takes effect on the next page that is requested.
     */
    public final IRequest request = new IRequest() {
        @Override
        public void onRequest(int index, int pageSize) {
            Params.newParams()
                    .put("city_id", cityId)
                    .put("user_id", AccountHelper.getUserId())
                    .put("mobile_token", AccountHelper.getToken())
                    .put("keyword", keyword.get())
                    .put("page", String.valueOf(index))
                    .put("search_type", "1")
                    .params();
            // Sends the shop id, the current keyword, the page index and the page size: index 1
            // with pageSize 10 becomes page "1" and per_page "10". The page's item list goes to
            // searchLive.
            shopService.searchShopGoods(shopId, keyword.get(), String.valueOf(index), String.valueOf(pageSize))
                    .subscribe(new SimpleObserver<ResponseBean<PageBean<GoodsBean>>>() {
                        @Override
                        public void onSuccess(ResponseBean<PageBean<GoodsBean>> pageBeanResponseBean) {
                            searchLive.postValue(pageBeanResponseBean.getData().getData());
                        }
                    });
        }
    };
    /**
     * Declared after request, yet the anonymous class reads shopService only when onRequest runs,
     * and by then construction has set it.
     */
    private final ShopService shopService = Api.getApiService(ShopService.class);
    private final CommonService commonService = Api.getApiService(CommonService.class);
    private final MainService mainService = Api.getApiService(MainService.class);

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(String priceSort) {
        this.priceSort = priceSort;
    }

    public String getSalesSort() {
        return salesSort;
    }

    public void setSalesSort(String salesSort) {
        this.salesSort = salesSort;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Zips the category request with the shop info request, so onSuccess runs once, and only after
     * both responses arrive; if either call fails, zip ends with that error and neither value is
     * used.
     */
    public void getShopGoodsCategory() {
        HashMap<String, String> shopParams = Params.newParams()
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("supplier_id", shopId)
                .params();
        final Observable<ResponseBean<ShopInfoBean>> shopInfoObservable = shopService.supplierInfo(shopParams);
        Observable<Pair<List<GoodsCategoryBean>, String>> observable = Observable.zip(shopService.supplierCategry(shopId), shopInfoObservable,
                new BiFunction<ResponseBean<List<GoodsCategoryBean>>, ResponseBean<ShopInfoBean>, Pair<List<GoodsCategoryBean>, String>>() {
                    @Override
                    public Pair<List<GoodsCategoryBean>, String> apply(ResponseBean<List<GoodsCategoryBean>> listResponseBean, ResponseBean<ShopInfoBean> shopInfoBeanResponseBean) throws Exception {
                        // Only the city id is taken from the shop info; the info itself is not
                        // posted here, since getSupplierInfo does that.
                        return new Pair<>(listResponseBean.getData(), shopInfoBeanResponseBean.getData().getCity_id());
                    }
                });
        observable.subscribe(new SimpleObserver<Pair<List<GoodsCategoryBean>, String>>() {
            @Override
            public void onSuccess(Pair<List<GoodsCategoryBean>, String> listStringPair) {
                // cityId is stored before the categories are posted, so an observer that loads
                // goods as soon as the categories arrive already sends the shop's city.
                setCityId(listStringPair.second);
                goodsCategoryLive.postValue(listStringPair.first);
            }
        });
    }

    public void getSupplierInfo() {
        HashMap<String, String> params = Params.newParams()
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("supplier_id", shopId)
                .params();
        shopService.supplierInfo(params).subscribe(new SimpleObserver<ResponseBean<ShopInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<ShopInfoBean> shopInfoBeanResponseBean) {
                shopInfoLive.postValue(shopInfoBeanResponseBean.getData());
            }
        });
    }

    /**
     * Asks for page 1 with per_page set to Integer.MAX_VALUE, sent as "2147483647", so the goods
     * come back as one page. Category, sort values and city go out as last set.
     */
    public void getSupplierGoods() {
        HashMap<String, String> params = Params.newParams()
                .put("city_id", cityId)
                .put("supplier_id", shopId)
                .put("category_id", categoryId)
                .put("price_sort", priceSort)
                .put("sales_sort", salesSort)
                .put("page", "1")
                .put("per_page", String.valueOf(Integer.MAX_VALUE))
                .params();
        shopService.supplierGoods(params).subscribe(new SimpleObserver<ResponseBean<PageBean<GoodsBean>>>() {
            @Override
            public void onSuccess(ResponseBean<PageBean<GoodsBean>> pageBeanResponseBean) {
                goodsLive.postValue(pageBeanResponseBean.getData().getData());
            }
        });
    }

    /**
     * Sends "1" as the type argument along with shopId. On success addFavoriteLive gets true
     * whatever the response body holds, and favoriteStatus is not changed here.
     */
    public void addFavorite() {
        commonService.addFavorite(AccountHelper.getUserId(), AccountHelper.getToken(), "1", shopId)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        addFavoriteLive.postValue(true);
                    }
                });
    }

    /**
     * Takes the same arguments as addFavorite and posts true to removeFavoriteLive on success.
     */
    public void removeFavorite() {
        commonService.removeFavorite(AccountHelper.getUserId(), AccountHelper.getToken(), "1", shopId)
                .subscribe(new SimpleObserver<ResponseBean>() {

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        removeFavoriteLive.postValue(true);
                    }
                });
    }

    /**
     * Sends only user, token and goods id, without goods_num, config_id or type, and posts just
     * the response data string, unlike addshoppingCart in GoodsClassifyViewModel.
     */
    public void addShopCar(String goodsId) {
        HashMap<String, String> map = Params.newParams().put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("goods_id", goodsId)
                .params();
        mainService.addshoppingCart(map).subscribe(new SimpleObserver<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> stringResponseBean) {
                addshoppingCartLive.postValue(stringResponseBean.getData());
            }
        });
    }
}
