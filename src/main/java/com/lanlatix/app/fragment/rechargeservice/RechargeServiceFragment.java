/*
 * Lists invoice records from the presenter, with a checkbox on each row, a select-all toggle and a
 * next button. The adapter keeps the checked entries in its integer map. The button's selected
 * state records whether anything can be invoiced: each row checkbox change recomputes it from the
 * map size, select-all sets it along with the toggle, and a new list clears it. Tapping next while
 * it is selected opens the invoice creation screen with that map and the value 2.
 */
package com.lanlatix.app.fragment.rechargeservice;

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
import com.lanlatix.app.adapter.RechargeServiceAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.UserInvoiceModel;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

public class RechargeServiceFragment extends BaseFragment<RechargeServicePresenter> implements RechargeServiceConstract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.fragment_recharge_service_rx)
    RecyclerView fragmentRechargeServiceRx;
    @BindView(R.id.fragment_recharge_service_checked)
    AppCompatCheckedTextView fragmentRechargeServiceChecked;
    @BindView(R.id.fragment_recharge_service_btn_next)
    Button fragmentRechargeServiceBtnNext;
    /**
     * Created in initData. setListener and every callback use it, so they need initData to have
     * run first.
     */
    private RechargeServiceAdapter rechargeServiceAdapter;

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_recharge_service;
    }

    @Override
    protected RechargeServicePresenter createPresenter() {
        return (RechargeServicePresenter) new RechargeServicePresenter(this).bulider(getActivity());
    }

    @Override
    protected TitleBuilder initBuilerTitle(View contextView) throws RuntimeException {
        return null;
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()) {
            //全选
            case R.id.fragment_recharge_service_checked:
                // The toggle flips from its current state, and the adapter, the toggle and the
                // button are all set to the same value in one step so they stay matched.
                if (fragmentRechargeServiceChecked.isChecked()) {
                    rechargeServiceAdapter.setAllChecked(false);
                    fragmentRechargeServiceChecked.setChecked(false);
                    fragmentRechargeServiceBtnNext.setSelected(false);
                } else {
                    rechargeServiceAdapter.setAllChecked(true);
                    fragmentRechargeServiceChecked.setChecked(true);
                    fragmentRechargeServiceBtnNext.setSelected(true);
                }
                break;
            //开票
            case R.id.fragment_recharge_service_btn_next:
                // An unselected button ignores the tap.
                if (fragmentRechargeServiceBtnNext.isSelected()) {
                    // Even when the button is selected, an empty map stops here with a toast
                    // instead of opening the next screen with nothing checked.
                    if (rechargeServiceAdapter.getIntegerMap().size() == 0) {
                        ToastUtils.showShort("没有可用发票！");
                        return;
                    }
                    CreateInvoiceActivity.startActivity(getActivity(), CreateInvoiceActivity.class, rechargeServiceAdapter.getIntegerMap(), 2);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        rechargeServiceAdapter = new RechargeServiceAdapter(R.layout.item_rent_service, getActivity());
        fragmentRechargeServiceRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentRechargeServiceRx.setAdapter(rechargeServiceAdapter);
        mPresenter.getUserInvoiceList();
    }

    @Override
    protected void setListener() throws RuntimeException {
        rechargeServiceAdapter.setOnItemChildClickListener(this);
        // Both views send their clicks to onClickDoubleListener, which tells them apart by view
        // id.
        fragmentRechargeServiceChecked.setOnClickListener(this::onClickDoubleListener);
        fragmentRechargeServiceBtnNext.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    public void setPresenter(RechargeServiceConstract.Presenter presenter) {
        mPresenter = (RechargeServicePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void showUserInvoiceModel(List<UserInvoiceModel> userInvoiceModels) {
        // New rows replace the old ones, so earlier checks are dropped from the map and the button
        // is deselected to match. The null check skips this when the adapter returns no map.
        rechargeServiceAdapter.setNewData(userInvoiceModels);
        if (rechargeServiceAdapter.getIntegerMap() != null) {
            rechargeServiceAdapter.getIntegerMap().clear();
            fragmentRechargeServiceBtnNext.setSelected(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item is read before the switch. Only the row checkbox id is handled.
        UserInvoiceModel userInvoiceModel = (UserInvoiceModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_rent_service_checked:
                rechargeServiceAdapter.setChecked(userInvoiceModel);
                // After setChecked, the button follows the map size: zero deselects it, and one or
                // more selects it.
                if (rechargeServiceAdapter.getIntegerMap().size() == 0) {
                    fragmentRechargeServiceBtnNext.setSelected(false);
                } else {
                    fragmentRechargeServiceBtnNext.setSelected(true);
                }
                LogUtils.d("Map集合数据：" + rechargeServiceAdapter.getIntegerMap().toString() + "Map大小：" + rechargeServiceAdapter.getIntegerMap().size());
                break;
            default:
                break;

        }
    }
}
