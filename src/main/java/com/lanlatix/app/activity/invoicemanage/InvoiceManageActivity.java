/*
 * Hosts three invoice fragments in a ViewPager behind three text tabs, each tab paired with an
 * ImageView indicator that shows only under the selected tab. Selection can start from a tab click
 * or a swipe, and both paths end in seletorIndex. That method moves the pager and repaints all six
 * tab views, so the highlighted tab always matches the page. The bound view fields are used by
 * both addListener and initData, so they must be set before either runs. initData calls the
 * presenter's onSubscibe, then builds the fragment list and adapter.
 */
package com.lanlatix.app.activity.invoicemanage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.fragment.invoicerecord.InvoiceRecordFragment;
import com.lanlatix.app.fragment.rechargeservice.RechargeServiceFragment;
import com.lanlatix.app.fragment.rentservice.RentServiceFragment;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManageActivity extends BaseActivity<InvoiceManagePresenter> implements InvoiceManageConstract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.activity_invoice_manage_tv_rent_service)
    TextView activityInvoiceManageTvRentService;
    @BindView(R.id.activity_invoice_manage_view_rent_service)
    ImageView activityInvoiceManageViewRentService;
    @BindView(R.id.activity_invoice_manage_tv_recharge_service)
    TextView activityInvoiceManageTvRechargeService;
    @BindView(R.id.activity_invoice_manage_view_recharge_service)
    ImageView activityInvoiceManageViewRechargeService;
    @BindView(R.id.activity_invoice_manage_tv_invoice_record)
    TextView activityInvoiceManageTvInvoiceRecord;
    @BindView(R.id.activity_invoice_manage_view_invoice_record)
    ImageView activityInvoiceManageViewInvoiceRecord;
    @BindView(R.id.activity_invoice_manage_vp)
    ViewPager activityInvoiceManageVp;

    @Override
    protected void addListener() throws RuntimeException {
        // Registering as page listener keeps the tabs in step when the user swipes instead of
        // tapping.
        activityInvoiceManageVp.addOnPageChangeListener(this);
        activityInvoiceManageTvRentService.setOnClickListener(this::onClickDoubleListener);
        activityInvoiceManageTvRechargeService.setOnClickListener(this::onClickDoubleListener);
        activityInvoiceManageTvInvoiceRecord.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected InvoiceManagePresenter createPresenter() throws RuntimeException {
        return (InvoiceManagePresenter) new InvoiceManagePresenter(this).bulider(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("发票管理")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RentServiceFragment());
        fragments.add(new RechargeServiceFragment());
        fragments.add(new InvoiceRecordFragment());
        // Fragment order here fixes the tab positions: 0 is rent service, 1 is recharge service
        // and 2 is invoice record.
        activityInvoiceManageVp.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, this));
        // A limit of size minus one, here 2, keeps all three fragments alive off screen, so
        // switching tabs does not recreate them. Adding a fragment to the list raises the limit
        // with it.
        activityInvoiceManageVp.setOffscreenPageLimit(fragments.size() - 1);
        // The pager already sits on page 0, so no onPageSelected fires here. This explicit call is
        // what paints the first tab highlight.
        seletorIndex(0);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        // The indexes here must match the fragment order in initData. A click on any other view
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.activity_invoice_manage_tv_rent_service:
                seletorIndex(0);
                break;
            case R.id.activity_invoice_manage_tv_recharge_service:
                seletorIndex(1);
                break;
            case R.id.activity_invoice_manage_tv_invoice_record:
                seletorIndex(2);
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_invoice_manage;
    }


    @Override
    public void setPresenter(InvoiceManageConstract.Presenter presenter) {
        mPresenter = (InvoiceManagePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This calls back into seletorIndex. Its setCurrentItem targets the page that is already
        // current, which fires no further onPageSelected, so the loop stops after one round.
        seletorIndex(position);
    }


    /**
     * Index 0, 1 or 2 selects one tab and hides the other indicators. For example, index 1 marks
     * only the recharge tab selected and shows only its indicator, setting the other two to GONE.
     * Any other index deselects all three tabs and hides all indicators, while still passing the
     * index to the pager.
     */
    private void seletorIndex(int index) {
        activityInvoiceManageVp.setCurrentItem(index);
        activityInvoiceManageTvRentService.setSelected(index == 0);
        activityInvoiceManageTvRechargeService.setSelected(index == 1);
        activityInvoiceManageTvInvoiceRecord.setSelected(index == 2);
        activityInvoiceManageViewRentService.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        activityInvoiceManageViewRechargeService.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        activityInvoiceManageViewInvoiceRecord.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
