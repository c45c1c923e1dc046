/*
 * Shows one organization. The screen is opened with an organization id in its intent and asks its
 * presenter for the details. It fills the avatar, name, property, introduction and picture list
 * when the presenter calls showOrganizationDetails back. Errors from the request appear as a short
 * toast. Beyond the bound views and the presenter from its base, the activity keeps no state of
 * its own.
 */
package com.lanlatix.app.activity.organizationdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.ImageAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 机构详情: an organization's avatar, name, property, introduction and pictures.
 */
public class OrganizationDetailsActivity extends BaseActivity<OrganizationDetailsPresenter> implements OrganizationDetailsConstract.View {

    @BindView(R.id.activity_organization_details_img_portrait)
    ImageView activityOrganizationDetailsImgPortrait;
    @BindView(R.id.activity_organization_details_tv_name)
    TextView activityOrganizationDetailsTvName;
    @BindView(R.id.activity_organization_details_tv_property)
    TextView activityOrganizationDetailsTvProperty;
    @BindView(R.id.activity_organization_details_tv_content)
    TextView activityOrganizationDetailsTvContent;
    @BindView(R.id.activity_organization_details_rv)
    RecyclerView activityOrganizationDetailsRv;

    /**
     * Stores the id under Constant.OrganizationDetails.ORGANIZATION_ID. initData reads the same
     * key back, so both must use this constant. cls is the class that is launched.
     */
    public static void startActivity(Context context, Class<OrganizationDetailsActivity> cls, int organizationId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(Constant.OrganizationDetails.ORGANIZATION_ID, organizationId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_organization_details;
    }

    /**
     * Passes the presenter through bulider(this) and casts the result back. If bulider returns any
     * other type, this throws ClassCastException.
     */
    @Override
    protected OrganizationDetailsPresenter createPresenter() throws RuntimeException {
        return (OrganizationDetailsPresenter) new OrganizationDetailsPresenter(this).bulider(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("机构详情")
                .setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    /**
     * The layout manager is set before the request, so the list already has one when
     * showOrganizationDetails attaches its adapter; a RecyclerView lays out nothing without it. A
     * missing id extra falls back to 0, and that id is still requested.
     */
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        activityOrganizationDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getOrganizationDetails(getIntent().getIntExtra(Constant.OrganizationDetails.ORGANIZATION_ID, 0));
    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    /**
     * Casts to the concrete presenter, so only an OrganizationDetailsPresenter can be set here.
     */
    @Override
    public void setPresenter(OrganizationDetailsConstract.Presenter presenter) {
        mPresenter = (OrganizationDetailsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Each call replaces the picture adapter with a new one. The size handed to ImageAdapter comes
     * from getDimension, which returns pixels for the current screen.
     */
    @Override
    public void showOrganizationDetails(OrganizationModel organizationModel) {
        ImageLoader.loadImage(activityOrganizationDetailsImgPortrait, organizationModel.getAvatar(), R.drawable.img_default);
        activityOrganizationDetailsTvName.setText(organizationModel.getName());
        activityOrganizationDetailsTvProperty.setText(organizationModel.getProperty());
        activityOrganizationDetailsTvContent.setText(organizationModel.getContent());
        activityOrganizationDetailsRv.setAdapter(new ImageAdapter(organizationModel.getImages_arr(),
                getResources().getDimension(R.dimen.plaza_dimens_two)));
    }
}
