/*
 * Binds one card per order in the consumer's order list, filling store, status, pickup and return
 * times, rent period, freight and total from the bean. Each card embeds its own vertical list of
 * goods, driven by a fresh MyOrderDetailsAdapter. The order status selects which action buttons
 * inside ll_all are shown. Every button id is registered as a child click so the hosting screen
 * can act on it through the adapter's item-child click listener.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;
import com.lanlatix.app.utils.OrderStatusHelp;

/**
 * 消费-我的订单
 */

public class OrderAdapter extends BaseQuickAdapter<ConOrderListBean,BaseViewHolder> {

    /**
     * Used only to build the LinearLayoutManager for each card's nested goods list.
     */
    private Context context ;

    public OrderAdapter(Context context) {
        super(R.layout.item_list_consumer_order_layout);
        this.context = context;
    }

    /**
     * Runs on every bind, including recycled holders, so every value the card shows is written
     * again for each item.
     */
    @Override
    protected void convert(BaseViewHolder helper, ConOrderListBean item) {
        //门店
        helper.setText(R.id.tv_store_name,item.getSupplier_name())
                //订单状态
                .setText(R.id.tv_order_status,OrderStatusHelp.getOrderStatus(item.getOrder_status(),item.getComment_status(),
                        item.getRefund_status(),"0",item.getPid(),item.getBack_status()))
                //门店地址
                .setText(R.id.tv_store_address,item.getSupplier_address())
                //取货时间
                .setText(R.id.tv_start_time,"取货："+item.getStart_time())
                //归还时间
                .setText(R.id.tv_end_time,"归还："+item.getEnd_time())
                //租期
                .setText(R.id.tv_time,"租期："+item.getRent_day())
                //运费
                .setText(R.id.tv_freight,"运费："+ OrderStatusHelp.getOrderShippingType(item.getShipping_type(),item.getFreight()))
                //总计
                .setText(R.id.tv_total,"总计："+item.getAmount() );

        // The nested goods list and the action bar are looked up once and reused by the steps
        // below.
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView) ;
        LinearLayout ll_all = helper.getView(R.id.ll_all);

        // A new layout manager and inner adapter are created on each bind, so inner state such as
        // the first-order flag never carries over from the order this holder showed before.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyOrderDetailsAdapter mOrderDetailsAdapter = new MyOrderDetailsAdapter();
        mRecyclerView.setAdapter(mOrderDetailsAdapter);
        mOrderDetailsAdapter.setFirstOrder(item.getFirst_order());
        mOrderDetailsAdapter.setNewData(item.getGoods_info());

        // The status is turned into a String first, so the cases match whatever type the getter
        // returns. For example, status 3 with back_status "0" shows tv_xuzu and tv_return_goods,
        // while status 3 with back_status "1" keeps ll_all visible with all six listed buttons
        // hidden.
        switch (String.valueOf(item.getOrder_status())){
            case "0":
                ll_all.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_go_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_xuzu).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_goods).setVisibility(View.GONE);
                helper.getView(R.id.tv_return_goods).setVisibility(View.GONE);
                helper.getView(R.id.tv_evaluate_goods).setVisibility(View.GONE);
                break;
            case "1":
                ll_all.setVisibility(View.GONE);
                break;
            case "2":
                ll_all.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_go_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_xuzu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_confirm_goods).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_return_goods).setVisibility(View.GONE);
                helper.getView(R.id.tv_evaluate_goods).setVisibility(View.GONE);
                break;
            case "3":
                ll_all.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_go_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_xuzu).setVisibility("0".equals(item.getBack_status()) ?View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_confirm_goods).setVisibility(View.GONE);
                helper.getView(R.id.tv_return_goods).setVisibility("0".equals(item.getBack_status()) ?View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_evaluate_goods).setVisibility(View.GONE);
                break;
            case "4":
                // For a status 4 order the whole bar depends on comment_status: "0" shows the bar
                // with only tv_evaluate_goods, and any other value hides the bar.
                ll_all.setVisibility("0".equals(item.getComment_status()) ?View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_go_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_xuzu).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm_goods).setVisibility(View.GONE);
                helper.getView(R.id.tv_return_goods).setVisibility(View.GONE);
                helper.getView(R.id.tv_evaluate_goods).setVisibility("0".equals(item.getComment_status()) ?View.VISIBLE : View.GONE);
                break;
            case "5":
                ll_all.setVisibility( View.GONE);
                break;
            case "6":
                ll_all.setVisibility(View.GONE);
                break;
        }

        // The refund ids are registered here too, even though the switch never changes their
        // visibility.
        helper.addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_apply_refund)
                .addOnClickListener(R.id.tv_cancel_refund)
                .addOnClickListener(R.id.tv_go_pay)
                .addOnClickListener(R.id.tv_xuzu)
                .addOnClickListener(R.id.tv_confirm_goods)
                .addOnClickListener(R.id.tv_return_goods)
                .addOnClickListener(R.id.tv_evaluate_goods);
    }
}
