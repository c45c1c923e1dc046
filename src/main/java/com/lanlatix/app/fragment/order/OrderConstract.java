/*
 * Defines the MVP pair used by the order list fragments and OrderPresenter. The presenter side
 * adds handling for buttons inside a list row. The view side adds callbacks for a replaced list,
 * an appended page and a bus-driven reload.
 */
package com.lanlatix.app.fragment.order;

import android.support.v4.app.FragmentActivity;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.adapter.OrderAdapter;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;

interface OrderConstract {
    interface Presenter extends BasePresenter {
        void getItemChildClick(OrderAdapter adapter, android.view.View view, int position, FragmentActivity activity);
    }

    interface View extends BaseView<OrderConstract.Presenter> {
        void showOrderList(PageBean<ConOrderListBean> orderListData);

        void showOrderListLoad(PageBean<ConOrderListBean> orderListData);

        /**
         * The state is the string form of the bus event code, for example "-1" or "7". Each view
         * decides whether the code applies to it.
         */
        void showRefresh(String state);
    }
}
