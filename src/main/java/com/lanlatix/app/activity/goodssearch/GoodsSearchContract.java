/*
 * Declares the contract between the goods search screen and its presenter. The view receives
 * either a first page that replaces the list or a further page to append, and the presenter fills
 * a tab layout with the sort tabs.
 */
package com.lanlatix.app.activity.goodssearch;

import android.support.design.widget.CustomTabLayout;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.GoodsBean;

interface GoodsSearchContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示获取的数据
         *
         * @param pageBean
         */
        void showGoodsSearchList(PageBean<GoodsBean> pageBean);

        /**
         * show 加载更多的数据
         *
         * @param pageBean
         */
        void showGoodsSearchLoadMore(PageBean<GoodsBean> pageBean);
    }


    interface Presenter extends BasePresenter {

        /**
         * set tabLayout title
         */
        void setTabLayoutTitle(CustomTabLayout tabLayout);
    }
}
