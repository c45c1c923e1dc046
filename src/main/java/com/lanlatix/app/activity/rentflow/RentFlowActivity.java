/*
 * Displays a screen with a fixed title, a back arrow and the activity_rent_flow layout. initData,
 * addListener and the click and contract callbacks have empty bodies, so the screen fetches
 * nothing and handles no input of its own.
 */
package com.lanlatix.app.activity.rentflow;

import android.os.Bundle;
import android.view.View;

import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;

public class RentFlowActivity extends BaseActivity<RentflowPresenter> implements RentflowConstract.View {
    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The title-bar setup matches the other screens: a fixed middle title, a back-arrow image,
        // and this activity as the left-area listener.
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("租赁流程")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected RentflowPresenter createPresenter() throws RuntimeException {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {

    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_rent_flow;
    }

    @Override
    public void setPresenter(RentflowConstract.Presenter presenter) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
