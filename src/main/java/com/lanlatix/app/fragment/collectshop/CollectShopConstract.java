/*
 * Defines the contract between the collected-shops list screen and its presenter: refresh,
 * load-more and row taps go to the presenter, which replies with a first page that replaces the
 * list or a later page that is appended.
 */
package com.lanlatix.app.fragment.collectshop;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;

interface CollectShopConstract {

    interface Presenter extends BasePresenter {

        void getCollectShop(int page, int refershType);

        void onRefresh();

        void onLoadMore();

        void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position, RecyclerView rv);
    }

    interface View extends BaseView<Presenter>{

         void showCollectShopList(PageBean<MyCollectBean.DataBean> cate);

        void showCollectMoreShopList(PageBean<MyCollectBean.DataBean> cate);
    }
}
