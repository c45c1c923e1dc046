/*
 * Fetches hot search terms and the user's search history from SearchSingleApi, deletes that
 * history, and turns the lists into clickable tags. Each request subscribes with a
 * BaseRequestResult. Its error branch shows the API message through the view, and its success
 * branch calls the matching show method. The view then calls settingHotSearchList or
 * settingHistorySearchList with the bound layout. Tag clicks start GoodsSearchActivity or
 * SupplierSearchActivity with the tapped text.
 */
package com.lanlatix.app.fragment.shopsearch;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodssearch.GoodsSearchActivity;
import com.lanlatix.app.activity.suppliersearch.SupplierSearchActivity;
import com.lanlatix.app.api.SearchSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HotSearchBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class ShopSearchPresenter extends BaseSubscription<ShopSearchContract.View> implements ShopSearchContract.Presenter {
    /**
     * Single instance from SearchSingleApi.getInstance(), shared by all three requests.
     */
    private SearchSingleApi searchSingleApi;

    ShopSearchPresenter(ShopSearchContract.View view) {
        super(view);
        searchSingleApi = SearchSingleApi.getInstance();
    }

    @Override
    public void getHotGoodsSearch() {
        // The success list goes to view.showHotSearchList, which sends it back to
        // settingHotSearchList with the hot layout.
        searchSingleApi.getHotGoodsSearch("2")
                .subscribe(new BaseRequestResult<List<HotSearchBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(List<HotSearchBean> list) {
                        view.showHotSearchList(list);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void getHisGoodsSearch() {
        searchSingleApi.getUserSearchHistoryList("2").subscribe(new BaseRequestResult<List<HistorySearchBean>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(List<HistorySearchBean> list) {
                view.showHistorySearchList(list);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void delSearchRecord() {
        // The emitted value is ignored; any success triggers showDelSearchRecord, which reloads
        // history.
        searchSingleApi.delSearchRecord("2").subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                view.showDelSearchRecord();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void settingHotSearchList(List<HotSearchBean> list, TagFlowLayout hotFlowShop, FragmentActivity activity) {
        // A null layout means the fragment's fields were cleared, as the ViewBinding does on
        // unbind, so a response arriving then is dropped instead of dereferencing null.
        if (hotFlowShop == null) return;
        hotFlowShop.setAdapter(new TagAdapter<HotSearchBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearchBean s) {
                // Each tag inflates item_search_text without a parent and shows the term's name in
                // tv_fg_seacher_4.
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
                        .from(activity).inflate(R.layout.item_search_text, null, false);
                ((TextView) relativeLayout.findViewById(R.id.tv_fg_seacher_4)).setText(s.getName());
                return relativeLayout;
            }
        });

        // The listener reads the same list the adapter got, so position maps straight to the
        // tapped bean.
        hotFlowShop.setOnTagClickListener((view, position, parent) -> {
            // search_type picks the target: 1 opens GoodsSearchActivity, 2 opens
            // SupplierSearchActivity, and any other value does nothing. For example, tapping
            // position 0 whose bean has type 2 opens SupplierSearchActivity with that bean's name.
            switch (list.get(position).getSearch_type()) {
                case 1:
                    GoodsSearchActivity.startActivity(activity, GoodsSearchActivity.class,
                            list.get(position).getName());
                    break;
                case 2:
                    SupplierSearchActivity.startActivity(activity, SupplierSearchActivity.class,
                            list.get(position).getName());
                    break;
                default:
                    break;
            }
            // Returns true for every tag, including ignored types.
            return true;
        });
    }

    @Override
    public void settingHistorySearchList(List<HistorySearchBean> list, TagFlowLayout hotFlowShop, FragmentActivity activity) {
        // The parameter holds the fragment's history layout despite its name, and null is skipped
        // as in the hot list.
        if (hotFlowShop == null) return;
        hotFlowShop.setAdapter(new TagAdapter<HistorySearchBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySearchBean historySearchBean) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
                        .from(activity).inflate(R.layout.item_search_text, null, false);
                ((TextView) relativeLayout.findViewById(R.id.tv_fg_seacher_4)).setText(historySearchBean.getSearch_content());
                return relativeLayout;
            }
        });


        // History tags carry no type, so every tap opens SupplierSearchActivity with the saved
        // search_content.
        hotFlowShop.setOnTagClickListener((view, position, parent) -> {
            SupplierSearchActivity.startActivity(activity, SupplierSearchActivity.class,
                    list.get(position).getSearch_content());
            return true;
        });
    }

    @Override
    public void onSubscibe() {

    }
}
