/*
 * Shows the user's invoice list with a check box per row and a select-all box, and hands the
 * picked entries to the invoice-creation screen. initData creates the list adapter and asks
 * RentServicePresenter for the list, which answers through showUserInvoiceModel or
 * showErrorMessage. The adapter's integer map is read as the picked set. The next button's
 * selected flag follows that set after row clicks and is forced by select-all, and a click on the
 * button only proceeds when the flag is set.
 */
package com.lanlatix.app.fragment.rentservice;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.createinvoice.CreateInvoiceActivity;
import com.lanlatix.app.adapter.RentServiceAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.UserInvoiceModel;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

public class RentServiceFragment extends BaseFragment<RentServicePresenter> implements RentserviceConstract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.fragment_rent_service_rx)
    RecyclerView fragmentRentServiceRx;
    @BindView(R.id.fragment_rent_service_checked)
    AppCompatCheckedTextView fragmentRentServiceChecked;
    @BindView(R.id.fragment_rent_service_btn_next)
    Button fragmentRentServiceBtnNext;
    private RentServiceAdapter rentServiceAdapter;

    @Override
    protected RentServicePresenter createPresenter() {
        // The presenter receives this fragment as its view, and the result of bulider is cast back
        // to RentServicePresenter for mPresenter.
        return (RentServicePresenter) new RentServicePresenter(this).bulider(getActivity());
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_rent_service;
    }

    @Override
    protected TitleBuilder initBuilerTitle(View rootView) throws RuntimeException {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The refresh subscription is registered first, and the adapter is attached before the
        // list request so that the answer to getUserInvoiceList finds an adapter to fill.
        mPresenter.onSubscibe();
        rentServiceAdapter = new RentServiceAdapter(R.layout.item_rent_service, getActivity());
        fragmentRentServiceRx.setAdapter(rentServiceAdapter);
        fragmentRentServiceRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.getUserInvoiceList();
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.fragment_rent_service_checked:
                // Select-all flips from the box's current state. It passes the new state to
                // setAllChecked and mirrors it on the box and on the next button's selected flag,
                // setting the button without looking at the integer map.
                boolean checkedSelect = fragmentRentServiceChecked.isChecked();
                if (checkedSelect) {
                    rentServiceAdapter.setAllChecked(false);
                    fragmentRentServiceChecked.setChecked(false);
                    fragmentRentServiceBtnNext.setSelected(false);
                } else {
                    rentServiceAdapter.setAllChecked(true);
                    fragmentRentServiceChecked.setChecked(true);
                    fragmentRentServiceBtnNext.setSelected(true);
                }
                break;
            case R.id.fragment_rent_service_btn_next:
                // The selected flag is the first gate, but select-all can set it while the integer
                // map is empty, so the map size is checked again before leaving the screen and an
                // empty map ends in a toast.
                if (fragmentRentServiceBtnNext.isSelected()) {
                    /**
                     * 判断是否有数据
                     */
                    if (rentServiceAdapter.getIntegerMap().size() == 0) {
                        ToastUtils.showShort("没有可用发票！");
                        return;
                    }
                    CreateInvoiceActivity.startActivity(getActivity(), CreateInvoiceActivity.class, rentServiceAdapter.getIntegerMap(), 1);
                }
                break;
        }
    }

    @Override
    protected void setListener() throws RuntimeException {
        // This needs the adapter created in initData, so it has to run after initData. Both the
        // select-all box and the next button go to the same click handler.
        rentServiceAdapter.setOnItemChildClickListener(this);
        fragmentRentServiceChecked.setOnClickListener(this::onClickDoubleListener);
        fragmentRentServiceBtnNext.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    public void setPresenter(RentserviceConstract.Presenter presenter) {
        mPresenter = (RentServicePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showUserInvoiceModel(List<UserInvoiceModel> invoiceModelList) {
        // A fresh list replaces the rows, and the picked set is cleared together with the next
        // button's flag, so a click on next does nothing until a row of the new list is picked.
        rentServiceAdapter.setNewData(invoiceModelList);
        if (rentServiceAdapter.getIntegerMap() != null) {
            rentServiceAdapter.getIntegerMap().clear();
            fragmentRentServiceBtnNext.setSelected(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's check box is handled. After setChecked, the next button follows the
        // integer map: it is selected when the map holds at least one entry and cleared when the
        // map is empty.
        UserInvoiceModel invoiceModel = (UserInvoiceModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_rent_service_checked:
                rentServiceAdapter.setChecked(invoiceModel);
                if (rentServiceAdapter.getIntegerMap().size() == 0) {
                    fragmentRentServiceBtnNext.setSelected(false);
                } else {
                    fragmentRentServiceBtnNext.setSelected(true);
                }
                LogUtils.d("Map集合数据：" + rentServiceAdapter.getIntegerMap().toString() + "Map大小：" + rentServiceAdapter.getIntegerMap().size());
                break;
        }
    }
}
