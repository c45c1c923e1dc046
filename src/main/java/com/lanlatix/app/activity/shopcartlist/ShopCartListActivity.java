/*
 * Shows a shopping-cart screen made of one ViewPager holding a single ShopCartFragment. The
 * overrides supply the layout id, a new ShopCartListPresenter and a null title builder. In
 * initData the presenter's subscribe hook runs first, then the fragment list is built and handed
 * to BasePageAdapter together with the support fragment manager. The listener, click, destroy,
 * setPresenter and error hooks are left empty.
 */
package com.lanlatix.app.activity.shopcartlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.fragment.shopcart.ShopCartFragment;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartListActivity extends BaseActivity<ShopCartListPresenter> implements ShopCartListConstract.View {

    /**
     * Assigned by ShopCartListActivity_ViewBinding from this id, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.activity_shop_cart_list_vp)
    ViewPager activityShopCartListVp;

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_shop_cart_list;
    }

    @Override
    protected ShopCartListPresenter createPresenter() throws RuntimeException {
        return new ShopCartListPresenter(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return null;
    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Runs before the pager is set up. ShopCartListPresenter's onSubscibe has an empty body,
        // so nothing is loaded here.
        mPresenter.onSubscibe();
        List<Fragment> mFragmentList = new ArrayList<>();
        // Only one fragment is added, so the pager shows a single page.
        mFragmentList.add(new ShopCartFragment());
        activityShopCartListVp.setAdapter(new BasePageAdapter(getSupportFragmentManager(), mFragmentList, this));
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(ShopCartListConstract.Presenter presenter) {

    }

    @Override
    public void showErrorMessage(String message) {

    }
}
