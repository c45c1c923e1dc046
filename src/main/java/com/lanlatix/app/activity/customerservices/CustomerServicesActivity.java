/*
 * Shows the customer-service screen: a list of common questions under a header view, plus buttons
 * for live chat and for calling the service phone. On start it wires up the adapter, then asks the
 * presenter for both the question list and the phone record. The list goes into the adapter. The
 * phone record is only kept in a field until the phone button passes it back to the presenter.
 */
package com.lanlatix.app.activity.customerservices;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.CustomerServicesAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.AboutModel;
import com.lanlatix.app.model.CustomerServicesBean;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

/**
 * 客服
 */
public class CustomerServicesActivity extends BaseActivity<CustomeServicesPresenter> implements CustomeServicesConstract.View {

    private CustomerServicesAdapter customerServicesAdapter;
    /**
     * Null until the phone request returns. Until then the phone button does nothing, because the
     * presenter ignores a null model.
     */
    private AboutModel aboutModel;

    @BindView(R.id.activity_new_custormer_services_rv)
    RecyclerView activityNewCustormerServicesRv;
    @BindView(R.id.activity_new_custormer_services_btn_customer)
    Button activityNewCustormerServicesBtnCustomer;
    @BindView(R.id.activity_new_custormer_services_btn_phone)
    Button activityNewCustormerServicesBtnPhone;

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_custormer_services;
    }

    @Override
    protected CustomeServicesPresenter createPresenter() throws RuntimeException {
        return (CustomeServicesPresenter) new CustomeServicesPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Called before any request is made, although the presenter's version has an empty body.
        mPresenter.onSubscibe();
        customerServicesAdapter = new CustomerServicesAdapter(R.layout.item_customer_services, this);

        activityNewCustormerServicesRv.setLayoutManager(new LinearLayoutManager(this));
        activityNewCustormerServicesRv.setAdapter(customerServicesAdapter);
        // The header is inflated with no parent and added to the adapter, so it scrolls above the
        // question items instead of sitting outside the list.
        View inflate = View.inflate(this, R.layout.activity_new_custormer_services_head, null);
        customerServicesAdapter.addHeaderView(inflate);
        //服务器请求数据
        mPresenter.getCommonQuestion();
        // Both requests start after the adapter is attached, so each result can land in place
        // whichever one returns first.
        mPresenter.getCustomeServicesMobile();
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Both buttons share one click handler, which branches on the view ID.
        activityNewCustormerServicesBtnCustomer.setOnClickListener(this::onClickDoubleListener);
        activityNewCustormerServicesBtnPhone.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("客服")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_new_custormer_services_btn_customer:
                mPresenter.startCustormerServices(this);
                break;
            case R.id.activity_new_custormer_services_btn_phone:
                mPresenter.dialogCustormerServicesMobile(this,aboutModel);
                break;
        }
    }


    @Override
    public void setPresenter(CustomeServicesConstract.Presenter presenter) {
        mPresenter = checkNotNull((CustomeServicesPresenter) presenter);
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showCustomerServicesList(List<CustomerServicesBean> list) {
        // setNewData replaces any earlier list rather than appending to it.
        customerServicesAdapter.setNewData(list);
    }

    @Override
    public void showCustomerservicesModel(AboutModel aboutModel) {
        this.aboutModel=aboutModel;
    }
}
