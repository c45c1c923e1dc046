/*
 * Drives the goods search screen: hot and history keyword lists, goods results, cart adds and a
 * city list, each fetched through MainService and posted to its own LiveData. Search filters
 * (keyword, price, volume, popularity) are held in fields set by the UI and read when a search is
 * built, so the setters must run before getGoodsSearch or onRequest. getGoodsSearch loads page 1
 * and onRequest serves pages for the paging loader; both post into goodsSearchlistData, where each
 * page arrives as its own list and any merging is up to the observer.
 */
package com.lanlatix.app.ui.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableInt;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HotSearchBean;
import com.lanlatix.app.ui.account.bean.ShopCitySelectBean;
import com.lanlatix.app.ui.main.model.MainService;
import com.lanlatix.app.utils.PreferenceManager;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.HashMap;
import java.util.List;

public class SearchViewModel extends BaseViewModel implements IRequest {
    public final ObservableInt selectedIndex = new ObservableInt();
    public final MutableLiveData<List<HotSearchBean>> hotSearchGoodsData = new MutableLiveData<>();
    public final MutableLiveData<List<HotSearchBean>> hotSearchShopsData = new MutableLiveData<>();
    public final MutableLiveData<List<HistorySearchBean>> hisGoodsSearchData = new MutableLiveData<>();
    public final MutableLiveData<List<HistorySearchBean>> hisShopSearchData = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsBean>> goodsSearchlistData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> delSearch = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<String>> addShoopData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<List<ShopCitySelectBean>>> citiesLive = new MutableLiveData<>();
    private MainService mainService;
    /**
     * Filter state shared by getGoodsSearch and onRequest; changing any of these has no effect on
     * results until one of those methods runs again.
     */
    private String keyword;
    private String goosdId;
    private String popularity;
    private String volume;
    private String price;
    private String cityname;
    /**
     * Overwritten from the stored "city_id" preference each time getGoodsSearch runs, so a value
     * given through setCityId lasts only until the next first-page search; onRequest reads the
     * preference into a local and leaves this field alone.
     */
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getGoosdId() {
        return goosdId;
    }

    public void setGoosdId(String goosdId) {
        this.goosdId = goosdId;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public SearchViewModel() {
        mainService = Api.getApiService(MainService.class);
    }

    /**
     * Type "1" feeds the goods list and "2" the shop list, as shown by where each result is
     * posted; only data.getData() is posted, not the response wrapper.
     */
    public void getHotGoodsSearch() {
        mainService.getHotSearch("1").subscribe(new SimpleObserver<ResponseBean<List<HotSearchBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<HotSearchBean>> data) {
                hotSearchGoodsData.postValue(data.getData());
            }
        });
    }

    public void getHotShopsSearch() {
        mainService.getHotSearch("2").subscribe(new SimpleObserver<ResponseBean<List<HotSearchBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<HotSearchBean>> data) {
                hotSearchShopsData.postValue(data.getData());
            }
        });
    }

    /**
     * History uses the same "1"/"2" split as hot search but also sends credentials, in the order
     * token then user id, which differs from delSearchRecord's user id then token.
     */
    public void getHisGoodsSearch() {
        mainService.getHistorySearch("1", AccountHelper.getToken(), AccountHelper.getUserId()).subscribe(new SimpleObserver<ResponseBean<List<HistorySearchBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<HistorySearchBean>> data) {
                hisGoodsSearchData.postValue(data.getData());
            }
        });
    }

    public void getHisshopSearch() {
        mainService.getHistorySearch("2", AccountHelper.getToken(), AccountHelper.getUserId()).subscribe(new SimpleObserver<ResponseBean<List<HistorySearchBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<HistorySearchBean>> data) {
                hisShopSearchData.postValue(data.getData());
            }
        });
    }


    /**
     * type is passed through unchanged, so the caller picks which history to clear with the same
     * codes used by getHisGoodsSearch and getHisshopSearch; the response is posted whole so the UI
     * can check it before refreshing the history lists.
     */
    public void delSearchRecord(String type) {
        mainService.delHistorySearch(type, AccountHelper.getUserId(), AccountHelper.getToken()).subscribe(new SimpleObserver<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                delSearch.postValue(data);
            }
        });
    }

    /**
     * First-page search: builds the full filter set with page fixed at "1" and search_type "1",
     * then unwraps the paged response twice (response, then page) to post just the goods list.
     */
    public void getGoodsSearch() {
        cityId = PreferenceManager.getPreference("city_id");
        HashMap<String, String> params = Params.newParams()
                .put("city_id", cityId)
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("keyword", keyword)
                .put("price_sort", price)
                .put("sales_sort", volume)
                .put("popular_sort", popularity)
                .put("page", "1")
                .put("search_type", "1")
                .params();
        mainService.getGoodsSearch(params).subscribe(new SimpleObserver<ResponseBean<PageBean<GoodsBean>>>() {
            @Override
            public void onSuccess(ResponseBean<PageBean<GoodsBean>> data) {
                goodsSearchlistData.postValue(data.getData().getData());
            }
        });

    }

    /**
     * Same form as GoodListViewModel.addShoppingCart, except the id arrives already as text and
     * the result goes to addShoopData.
     */
    public void addShoppingCart(String goodsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("mobile_token", AccountHelper.getToken());
        params.put("goods_id", goodsId);
        mainService.addshoppingCart(params).subscribe(new SimpleObserver<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> data) {
                addShoopData.postValue(data);
            }
        });
    }

    /**
     * Paging callback with the same parameters as getGoodsSearch but page taken from pageNum, e.g.
     * pageNum 3 sends page "3"; the city comes from the preference on every call, so a city change
     * shows up on the next page request.
     */
    @Override
    public void onRequest(int pageNum, int pageSize) {
        String cityId = PreferenceManager.getPreference("city_id");
        HashMap<String, String> params = Params.newParams()
                .put("city_id", cityId)
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("keyword", keyword)
                .put("price_sort", price)
                .put("sales_sort", volume)
                .put("popular_sort", popularity)
                .put("page", pageNum + "")
                .put("search_type", "1")
                .params();
        mainService.getGoodsSearch(params).subscribe(new SimpleObserver<ResponseBean<PageBean<GoodsBean>>>() {
            @Override
            public void onSuccess(ResponseBean<PageBean<GoodsBean>> data) {
                goodsSearchlistData.postValue(data.getData().getData());
            }
        });
    }

    /**
     * Posts the whole response, not just its list, unlike the hot and history lookups above.
     */
    public void getCityList() {
        mainService.cityList("")
                .subscribe(new SimpleObserver<ResponseBean<List<ShopCitySelectBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ShopCitySelectBean>> data) {
                        citiesLive.postValue(data);
                    }
                });
    }


}
