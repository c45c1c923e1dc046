/*
 * Lists the user's shipping addresses and lets them pick, add, edit, delete, or mark an address as
 * default. initData sets up the RecyclerView with its adapter and an empty-state layout, then
 * loads the list. onResume loads it again, so edits made in AddUserAddressActivity appear on
 * return. Row buttons either call the presenter (default, delete) or open the editor with "1" and
 * the row's model. The bottom button opens the editor with "0" and no model. Tapping a row gives
 * the address to the presenter, which broadcasts it and closes this screen.
 */
package com.lanlatix.app.activity.shippingaddress;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.adduseraddress.AddUserAddressActivity;
import com.lanlatix.app.adapter.ShippingAddressAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressPresenter>
        implements ShippingAddressConstract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.activity_new_shipping_address_rx)
    RecyclerView activityNewShippingAddressRx;
    @BindView(R.id.activity_new_shipping_address_btn)
    TextView activityNewShippingAddressBtn;
    /**
     * Holds the rows shown on screen; its data is replaced in full on every successful fetch.
     */
    private ShippingAddressAdapter shippingAddressAdapter;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("选择收货地址")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected ShippingAddressPresenter createPresenter() throws RuntimeException {
        return (ShippingAddressPresenter) new ShippingAddressPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        shippingAddressAdapter=new ShippingAddressAdapter(R.layout.item_list_shipping_address_layout,this);
        activityNewShippingAddressRx.setLayoutManager(new LinearLayoutManager(this));
        activityNewShippingAddressRx.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        activityNewShippingAddressRx.setAdapter(shippingAddressAdapter);
        // When the adapter holds no rows, empty_layout is shown inside the RecyclerView instead of
        // a blank list.
        shippingAddressAdapter.setEmptyView(R.layout.empty_layout,activityNewShippingAddressRx);
        mPresenter.onSubscibe();
        mPresenter.getDeliveryAddress();
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityNewShippingAddressBtn.setOnClickListener(this::onClickDoubleListener);
        shippingAddressAdapter.setOnItemChildClickListener(this);
        shippingAddressAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch(v.getId()){
            case R.id.activity_new_shipping_address_btn:
                // The new-address path passes "0" and no model, while the edit path at the row's
                // edit button passes "1" and that row's model.
                AddUserAddressActivity.startActivity(this, AddUserAddressActivity.class,"0");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh fetch each time the screen returns to the front keeps the list in step with
        // changes made in the editor.
        mPresenter.getDeliveryAddress();
    }

    @Override
    public void setPresenter(ShippingAddressConstract.Presenter presenter) {
        mPresenter=(ShippingAddressPresenter)checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showShippingAddressList(List<UserAddressModel> data) {
        // Replaces all rows, so after a refresh the list matches exactly what the server returned.
        shippingAddressAdapter.setNewData(data);
    }

    @Override
    public void showRefresh() {
        // Default and delete results do not edit rows locally; the list is fetched again so the
        // server stays the only source.
        mPresenter.getDeliveryAddress();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's model is read once and used by all three buttons below.
        UserAddressModel userAddressModel=(UserAddressModel)adapter.getItem(position);
        switch(view.getId()){
            case R.id.btn_set_default:
                // The row's ID is sent as a string, along with the row's own mobile number as the
                // second argument.
                mPresenter.setDefaultAddress(String.valueOf(userAddressModel.getId()),userAddressModel.getMobile());
                break;
            case R.id.btn_compile:
                AddUserAddressActivity.startActivity(this,AddUserAddressActivity.class,"1",userAddressModel);
                break;
            case R.id.btn_delete://删除
                // On success the presenter refreshes this list and also posts
                // "delete_user_address" on RxBus.
                mPresenter.deleteAddress(String.valueOf(userAddressModel.getId()));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The presenter finishes this activity after posting the chosen address, so a row tap
        // always closes the screen.
        mPresenter.onItemClick(adapter,position,this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_shipping_address;
    }
}
