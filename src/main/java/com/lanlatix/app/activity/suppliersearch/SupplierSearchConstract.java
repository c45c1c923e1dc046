/*
 * Contract between the supplier search screen and its presenter: the view has one callback that
 * replaces the result list and one that appends a further page.
 */
package com.lanlatix.app.activity.suppliersearch;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.GoodsBean;

interface SupplierSearchConstract {
    interface Presenter extends BasePresenter {

    }
    interface View extends BaseView<SupplierSearchConstract.Presenter> {
        void showSupplierSearchList(PageBean<GoodsBean> serarchSupplierListBean);
        void showSupplierSearchLoadMore(PageBean<GoodsBean> serarchSupplierListBean);
    }
}
