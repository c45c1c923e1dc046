/*
 * Shows the shopping cart as a refreshable list of store rows and forwards every user action to
 * ShopCartPresenter, which edits the adapter's data and answers through the View callbacks. The
 * field type holds the footer mode: 0 submits chosen goods and 1 deletes them, and the top bar's
 * right button switches between the two. The cart is reloaded on resume, on pull-to-refresh and
 * after each successful quantity change or deletion, and each load or error ends the refresh
 * animation.
 */
package com.lanlatix.app.fragment.shopcart;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.supplierdetails.SupplierDetailActivity;
import com.lanlatix.app.adapter.ShopCarAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.ShopCartModel;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ShopCartFragment extends BaseFragment<ShopCartPresenter> implements
        ShopCartConstract.View,
        ShopCarAdapter.OnShopCartAdapterCallBrackListener,
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.swipeRefreshView)
    RecyclerView swipeRefreshView;
    @BindView(R.id.fragment_shopcart_smart)
    SmartRefreshLayout fragmentShopcartSmart;
    @BindView(R.id.iv_choose_all)
    AppCompatCheckedTextView ivChooseAll;
    @BindView(R.id.ll_choose_all)
    LinearLayout llChooseAll;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ShopCarAdapter shopCarAdapter;
    /**
     * Footer mode read by submitGoods; only the top-bar toggle and showDeleteCart change it.
     */
    private int type = 0;

    @Override
    protected ShopCartPresenter createPresenter() {
        // The presenter gets this fragment as its view; the cast is there because bulider returns
        // a broader type.
        return (ShopCartPresenter) new ShopCartPresenter(this).bulider(getActivity());
    }


    @Override
    protected TitleBuilder initBuilerTitle(android.view.View mRootView) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Starts the presenter before the adapter exists; cart loads come from onResume, refresh
        // and the update and delete callbacks, not from here.
        mPresenter.onSubscibe();
        shopCarAdapter = new ShopCarAdapter(getActivity());
        swipeRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshView.setAdapter(shopCarAdapter);
    }

    @Override
    protected void onClickDoubleListener(android.view.View v) throws RuntimeException {
        // The choose-all row flips every selection through the presenter, and the submit button
        // passes the current mode, so the same button either submits or deletes.
        switch (v.getId()) {
            case R.id.ll_choose_all:
                mPresenter.checkAll(shopCarAdapter);
                break;
            case R.id.tv_submit:
                mPresenter.submitGoods(type, shopCarAdapter, getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() throws RuntimeException {
        // Dereferences shopCarAdapter, so this must run after initData has created it.
        fragmentShopcartSmart.setOnRefreshListener(this);
        shopCarAdapter.setOnShopCartAdapterCallBrackListener(this);
        shopCarAdapter.setOnItemChildClickListener(this);
        llChooseAll.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Toggling the mode swaps the labels between Edit/Submit and Done/Delete; the current
        // selections are left as they are.
        topBar.setOnRightClickListener(v -> {
            if (type == 0) {
                type = 1;
                topBar.setRightText("完成");
                tvSubmit.setText("删除");
            } else {
                type = 0;
                topBar.setRightText("编辑");
                tvSubmit.setText("提交");
            }
        });
    }


    @Override
    public void setPresenter(ShopCartConstract.Presenter presenter) {
        mPresenter = (ShopCartPresenter) checkNotNull(presenter);
    }


    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
        // The views are null once the bindings are cleared, so the refresh layout is checked
        // before the spinner is stopped.
        if (null != fragmentShopcartSmart)
            fragmentShopcartSmart.finishRefresh();
    }

    @Override
    public void showShopCartList(ShopCartModel model) {
        if (null != fragmentShopcartSmart)
            fragmentShopcartSmart.finishRefresh();
        // Replaces the adapter's whole list with the fetched store rows.
        shopCarAdapter.setNewData(model.getData());
    }

    @Override
    public void showUpdateCart() {
        // Posts the same bus event as a deletion, then reloads the cart.
        RxBus.get().post("delete_shop_cart");
        mPresenter.getShoppingCart();
    }

    @Override
    public void showChooseAll(boolean chooseAll) {
        ivChooseAll.setSelected(chooseAll);
    }

    @Override
    public void showDeleteCart() {
        RxBus.get().post("delete_shop_cart");
        ToastUtils.showShort("删除成功!");
        mPresenter.getShoppingCart();
        // After a deletion the screen returns to submit mode and its labels, matching the other
        // branch of the top-bar toggle.
        type = 0;
        topBar.setRightText("编辑");
        tvSubmit.setText("提交");
    }

    @Override
    public void showSupplierDetailsActivity(int supplier_id) {
        SupplierDetailActivity.startActivity(getActivity(), SupplierDetailActivity.class, String.valueOf(supplier_id));
    }

    @Override
    public void onClickChildTwoAdapter(List<ShopCartModel.DataBean.GoodsInfoBean> goods_info, int position, boolean isChoose) {
        mPresenter.onClickChildTwoAdapter(shopCarAdapter, goods_info, position, isChoose);
    }

    @Override
    public void updateCartNum(ShopCartModel.DataBean.GoodsInfoBean bean, String cartNum) {
        mPresenter.updateCartNum(bean, cartNum);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        // The position indexes the adapter's store rows, so the clicked row's data is passed on
        // rather than the position.
        final ShopCartModel.DataBean bean = shopCarAdapter.getData().get(position);
        mPresenter.onItemChildClick(shopCarAdapter, bean, view);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getShoppingCart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; the null check covers a resume that happens before the
        // presenter is created.
        if (null != mPresenter)
            mPresenter.getShoppingCart();
    }
}
