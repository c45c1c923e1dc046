/*
 * Defines the contract between the collected-goods list screen and its presenter: the view
 * forwards refresh, load-more and row-button events to the presenter, and the presenter answers
 * through the view's show callbacks.
 */
package com.lanlatix.app.fragment.collectgoods;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;

interface CollectGoodsConstract {
     interface Presenter extends BasePresenter {

		//分页获取我收藏的商品
		void getCollectGoods(int page, int refrshType);

		void onRefresh();

		void onLoadMore();

		void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position, RecyclerView rv);
	}

    interface View extends BaseView<Presenter>{

		void showCollectList(PageBean<MyCollectBean.DataBean> cate);

		/**
		 * Receives a later page fetched for load-more, to be appended rather than replacing the
		 * list.
		 */
		void showCollectMoreList(PageBean<MyCollectBean.DataBean> cate);

		void showAddShoppingCart();
	}
}
