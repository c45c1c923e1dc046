/*
 * Searches shops by keyword: getShoopSearch fetches page 1 and onRequest fetches the page the
 * paging loader asks for, both sending search_type "2" with the stored city and the account
 * credentials. keyword must be set before either call because it is read when the params are
 * built. Each result replaces the value of shoopSearchlistData, so merging pages is up to the
 * observer.
 */
package com.lanlatix.app.ui.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GetShooplistBean;
import com.lanlatix.app.ui.main.model.MainService;
import com.lanlatix.app.utils.PreferenceManager;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.HashMap;

public class ShopSearchViewModel extends BaseViewModel implements IRequest {
    /**
     * Holds the unwrapped shop list bean rather than the ResponseBean, so observers see only
     * data.getData() from each response.
     */
    public final MutableLiveData<GetShooplistBean> shoopSearchlistData = new MutableLiveData<>();
    private MainService mainService;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public ShopSearchViewModel() {
        mainService = Api.getApiService(MainService.class);
    }


    public void getShoopSearch() {
        String cityId = PreferenceManager.getPreference("city_id");
        HashMap<String, String> params = Params.newParams()
                .put("city_id", cityId)
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("keyword", keyword)
                .put("page", "1")
                .put("search_type", "2")
                .params();
        mainService.getShoopSearch(params).subscribe(new SimpleObserver<ResponseBean<GetShooplistBean>>() {
            @Override
            public void onSuccess(ResponseBean<GetShooplistBean> data) {
                shoopSearchlistData.postValue(data.getData());
            }
        });
    }


    @Override
    public void onRequest(int pageNum, int pageSize) {
        // The city is read from the "city_id" preference on each call, so a city changed
        // mid-scroll applies to the next page; pageNum 2 becomes page "2".
        String cityId = PreferenceManager.getPreference("city_id");
        HashMap<String, String> params = Params.newParams()
                .put("city_id", cityId)
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("keyword", keyword)
                .put("page", pageNum + "")
                .put("search_type", "2")
                .params();
        mainService.getShoopSearch(params).subscribe(new SimpleObserver<ResponseBean<GetShooplistBean>>() {
            @Override
            public void onSuccess(ResponseBean<GetShooplistBean> data) {
                shoopSearchlistData.postValue(data.getData());
            }
        });
    }
}
