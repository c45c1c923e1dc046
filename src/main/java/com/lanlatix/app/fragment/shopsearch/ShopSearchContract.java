/*
 * Pairs the shop search screen with its presenter. The presenter loads hot search terms and the
 * user's history, deletes that history, and answers through the view's show methods. Those methods
 * hand each list back to the presenter to fill a tag layout.
 */
package com.lanlatix.app.fragment.shopsearch;

import android.support.v4.app.FragmentActivity;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HotSearchBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

interface ShopSearchContract {
    interface View extends BaseView<Presenter>{
        void showHotSearchList(List<HotSearchBean> list);
        void showHistorySearchList(List<HistorySearchBean> list);
        void showDelSearchRecord();
    }

    interface Presenter extends BasePresenter{
        void getHotGoodsSearch();
        void getHisGoodsSearch();
        void delSearchRecord();
        void settingHotSearchList(List<HotSearchBean> list, TagFlowLayout hotFlowShop, FragmentActivity activity);
        /**
         * The layout parameter is named hotFlowShop here, but the fragment passes its history
         * layout.
         */
        void settingHistorySearchList(List<HistorySearchBean> list, TagFlowLayout hotFlowShop, FragmentActivity activity);
    }
}
