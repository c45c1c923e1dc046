/*
 * Screen where the user writes one review for each goods of an order and submits them together.
 * initData builds commentList with one empty entry per goods, in list order, and fills the adapter
 * with the same goods. The adapter reports each edited text through setOrderGoodsEvaluate, which
 * overwrites the entry at that position. Submitting passes the whole list and the order id to the
 * presenter. On success, showSubmitComment shows a toast, posts two order refresh events and
 * closes the screen.
 */
package com.lanlatix.app.activity.evaluateorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.EvaluateOrderAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.EvaluateEditTextModel;
import com.lanlatix.app.model.GoodsInfoBean;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.TitleBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价：订单的每件商品一条评价
 */
public class EvaluateOrderActivity extends BaseActivity<EvaluateOrderPresenter> implements EvaluateOrderConstract.View,
        EvaluateOrderAdapter.OnEvaluateOrderAdapterEditTextCallBackListener {

    @BindView(R.id.activity_evaluate_order_rv)
    RecyclerView activityEvaluateOrderRv;
    @BindView(R.id.activity_evaluate_order_tv_submit)
    TextView activityEvaluateOrderTvSubmit;

    private EvaluateOrderAdapter evaluateOrderAdapter;
    private int orderId;
    /**
     * The text typed for each goods, at the goods' position in the list.
     */
    private List<EvaluateEditTextModel> commentList = new ArrayList<>();

    /**
     * The goods list travels as a Serializable extra, so it must be a Serializable implementation
     * such as ArrayList; any other List makes this cast throw ClassCastException.
     */
    public static void startActivity(Context context, Class<EvaluateOrderActivity> cls, int orderId, List<GoodsInfoBean> goodsInfoList) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(Constant.EvaluateOrder.ORDER_ID, orderId);
        intent.putExtra(Constant.EvaluateOrder.ORDER_INFO, (Serializable) goodsInfoList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_evaluate_order;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("商品评价")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected EvaluateOrderPresenter createPresenter() throws RuntimeException {
        return (EvaluateOrderPresenter) new EvaluateOrderPresenter(this).bulider(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // Falls back to 0 when the extra is absent, and that value is sent with the submission
        // unchanged.
        orderId = getIntent().getIntExtra(Constant.EvaluateOrder.ORDER_ID, 0);
        List<GoodsInfoBean> goodsInfoList = (List<GoodsInfoBean>) getIntent().getSerializableExtra(Constant.EvaluateOrder.ORDER_INFO);
        // One entry per goods keeps commentList the same size and order as the adapter's data. For
        // three goods the list holds three entries with empty content, so position 2 in the
        // adapter maps to index 2 here.
        for (GoodsInfoBean goodsInfoBean : goodsInfoList) {
            EvaluateEditTextModel model = new EvaluateEditTextModel();
            model.setGoods_id(goodsInfoBean.getGoods_id());
            // Content starts empty, so a goods the user never edits fails the presenter's
            // emptiness check and blocks the submit.
            model.setContent("");
            commentList.add(model);
        }
        evaluateOrderAdapter = new EvaluateOrderAdapter(R.layout.item_evaluate_order);
        evaluateOrderAdapter.setOnEvaluateOrderAdapterEditTextCallBackListener(this);
        activityEvaluateOrderRv.setLayoutManager(new LinearLayoutManager(this));
        activityEvaluateOrderRv.setAdapter(evaluateOrderAdapter);
        evaluateOrderAdapter.setNewData(goodsInfoList);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityEvaluateOrderTvSubmit.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        if (v.getId() == R.id.activity_evaluate_order_tv_submit) {
            mPresenter.submitOrderGoodsComment(commentList, orderId);
        }
    }

    @Override
    public void setOrderGoodsEvaluate(int posotion, EvaluateEditTextModel bean) {
        // Replaces rather than appends, so posotion must lie in 0..size-1 of the list built in
        // initData; any other value throws IndexOutOfBoundsException.
        commentList.set(posotion, bean);
    }

    @Override
    public void setPresenter(EvaluateOrderConstract.Presenter presenter) {
        mPresenter = (EvaluateOrderPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showSubmitComment() {
        ToastUtils.showShort("评价成功");
        // Two events go out on the same Constant.Order.REFRESH tag, one carrying -1 and one
        // carrying 4, before the screen closes.
        RxBus.get().post(Constant.Order.REFRESH, new Event(-1));
        RxBus.get().post(Constant.Order.REFRESH, new Event(4));
        finish();
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
