/*
 * Fetches hot searches and the user's search history, and deletes that history, through
 * SearchSingleApi. Each result or error message goes to the view, and each Subscription is added
 * to the inherited subscriptions. The view returns the lists to the two setting methods, which
 * install a TagFlowLayout adapter and a tap handler. Every call replaces both, so reloading the
 * history rebuilds the tags rather than appending to them. Hot tags open a goods or supplier
 * search depending on search_type, while history tags always open a goods search with the saved
 * text.
 */
package com.lanlatix.app.fragment.goodsearch;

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

import rx.Subscription;

/**
 * @Description: 商品搜索Presenter
 */

class GoodsSearchPresenter extends BaseSubscription<GoodsSearchContract.View> implements GoodsSearchContract.Presenter {
    private SearchSingleApi searchSingleApi;

    GoodsSearchPresenter(GoodsSearchContract.View view) {
        super(view);
        this.searchSingleApi = SearchSingleApi.getInstance();
    }

    /**
     * Does nothing, though the fragment still calls it in initData.
     */
    @Override
    public void onSubscibe() {
    }

    /**
     * @Description: 获取热门搜索列表
     */
    @Override
    public void getHotGoodsSearchList() {
        Subscription subscribe = searchSingleApi.getHotGoodsSearch("0")
                .subscribe(new BaseRequestResult<List<HotSearchBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(List<HotSearchBean> historySearchBeen) {
                        // Despite its name, historySearchBeen here holds the hot search list.
                        view.showHotSearchList(historySearchBeen);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * @Description: 获取历史搜索列表
     */
    @Override
    public void getUserSearchHistoryList() {
        Subscription subscribe = searchSingleApi.getUserSearchHistoryList("1")
                .subscribe(new BaseRequestResult<List<HistorySearchBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(List<HistorySearchBean> historySearchBeen) {
                        view.showHistorySearchList(historySearchBeen);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * @Description: 删除搜索信息
     */
    @Override
    public void delSearchRecord() {
        Subscription subscribe = searchSingleApi.delSearchRecord("1")
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showDelSearchRevord();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * @Description: 设置热门筛选数据
     */
    @Override
    public void settingHotSearchList(List<HotSearchBean> Hot_Search, TagFlowLayout hot_flow, FragmentActivity activity) {
        // A null layout, such as one left after the fragment's bindings are cleared, makes the
        // call return before anything is set.
        if (hot_flow == null) return;
        hot_flow.setAdapter(new TagAdapter<HotSearchBean>(Hot_Search) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearchBean hot) {
                // Inflating with a null parent leaves the item root's layout parameters unapplied.
                // The cast requires item_search_text to have a RelativeLayout as its root.
                RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_search_text, null, false);
                TextView tv = inflate.findViewById(R.id.tv_fg_seacher_4);
                tv.setText(hot.getName());
                return inflate;
            }
        });
        // position indexes the same list that was given to the adapter, so it names the tapped
        // tag.
        hot_flow.setOnTagClickListener((view, position, parent) -> {
            // A search_type of 1 opens the goods search and 2 opens the supplier search, each with
            // the tag's name; any other value does nothing.
            switch (Hot_Search.get(position).getSearch_type()){
                //商品
                case 1:
                    GoodsSearchActivity.startActivity(activity, GoodsSearchActivity.class,Hot_Search.get(position).getName());
                    break;
                //店铺
                case 2:
                    SupplierSearchActivity.startActivity(activity,SupplierSearchActivity.class,Hot_Search.get(position).getName());
                    break;
                default:
                    break;

            }
            return true;
        });
    }

    /**
     * @Description: 设置历史筛选数据
     */
    @Override
    public void settingHistorySearchList(List<HistorySearchBean> User_Search, TagFlowLayout flowLayout, FragmentActivity activity) {
        // Uses the same early return and inflation as the hot list, but the tag text is the saved
        // search content.
        if (flowLayout == null) return;
        flowLayout.setAdapter(new TagAdapter<HistorySearchBean>(User_Search) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySearchBean historySearch) {
                RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_search_text, null, false);
                TextView tv = inflate.findViewById(R.id.tv_fg_seacher_4);
                tv.setText(historySearch.getSearch_content());
                return inflate;
            }
        });
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            // History tags ignore search type and always start a goods search with the stored
            // search text.
            GoodsSearchActivity.startActivity(activity, GoodsSearchActivity.class, User_Search.get(position).getSearch_content());
            return true;
        });
    }
}
