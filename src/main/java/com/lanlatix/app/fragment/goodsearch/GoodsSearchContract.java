/*
 * Declares the contract between the goods search screen and its presenter. The presenter fetches
 * hot searches and the user's search history and can delete that history. The view receives each
 * result and hands the lists back to the presenter's setting methods. Those methods fill a
 * TagFlowLayout and use the activity for inflation and navigation.
 */
package com.lanlatix.app.fragment.goodsearch;

import android.support.v4.app.FragmentActivity;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HotSearchBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * @Description: 商品搜索的View与Presenter约定
 */

interface GoodsSearchContract {
    interface View extends BaseView<GoodsSearchContract.Presenter> {
        //显示热门搜索数据
        void showHotSearchList(List<HotSearchBean> HotSearchBean);

        //显示历史搜索数据
        void showHistorySearchList(List<HistorySearchBean> historySearchBean);

        //显示删除搜索记录数据
        void  showDelSearchRevord();


    }

    interface Presenter extends BasePresenter {
        //获取热门搜索
        void  getHotGoodsSearchList();

        //获取历史记录搜索
        void getUserSearchHistoryList();
        //删除历史搜索
        void delSearchRecord();
        //设置热门搜索数据
        void settingHotSearchList(List<HotSearchBean> search_history, TagFlowLayout flowLayout, FragmentActivity activity);

        //设置历史搜索数据
        void  settingHistorySearchList(List<HistorySearchBean> search_history, TagFlowLayout flowLayout, FragmentActivity activity);

    }
}
