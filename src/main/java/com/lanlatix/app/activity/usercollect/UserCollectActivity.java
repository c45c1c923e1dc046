/*
 * Shows the user's saved goods and saved shops as two pages of a ViewPager, each with a tab label
 * and an indicator image. Taps on a label and swipes between pages both end in seletorIndex. That
 * method keeps the current page, the label selection and the indicator visibility in step.
 * initData must set the adapter before its first seletorIndex call, because that call moves the
 * pager.
 */
package com.lanlatix.app.activity.usercollect;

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
import com.lanlatix.app.fragment.collectgoods.CollectGoodsFragment;
import com.lanlatix.app.fragment.collectshop.CollectShopFragment;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserCollectActivity extends BaseActivity<UserCollectPresenter> implements UserCollectConstract.View, ViewPager.OnPageChangeListener {
    @Override
    protected void addListener() throws RuntimeException {
        // The method reference sends plain clicks to onClickDoubleListener, which maps each label
        // to its page.
        activityUserCollectTvGoods.setOnClickListener(this::onClickDoubleListener);
        activityUserCollectTvShop.setOnClickListener(this::onClickDoubleListener);
        activityUserCollectVp.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_user_collect;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("我的收藏")
                .setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // Views with any other id fall through, and nothing changes.
        switch (v.getId()) {
            case R.id.activity_user_collect_tv_goods:
                seletorIndex(0);
                break;
            case R.id.activity_user_collect_tv_shop:
                seletorIndex(1);
                break;
        }
    }

    @Override
    public void setPresenter(UserCollectConstract.Presenter presenter) {
        mPresenter = (UserCollectPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // After a swipe the pager is already on this position, so setCurrentItem inside
        // seletorIndex does not select it a second time.
        seletorIndex(position);
    }

    /**
     * Position 0 selects the goods label and shows only the goods indicator. Position 1 selects
     * the shop label and shows only the shop indicator. The shop label is selected for any nonzero
     * position, but its indicator shows only for exactly 1.
     */
    private void seletorIndex(int position) {
        activityUserCollectVp.setCurrentItem(position);
        activityUserCollectTvGoods.setSelected(position == 0);
        activityUserCollectTvShop.setSelected(position != 0);
        activityUserCollectViewGoods.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        activityUserCollectViewShop.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // The list order sets the page indices: goods is 0 and shop is 1, matching the ids handled
        // in onClickDoubleListener.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectGoodsFragment());
        fragments.add(new CollectShopFragment());
        activityUserCollectVp.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, this));
        // This sets the starting labels and indicators directly, since no page-change callback has
        // fired yet.
        seletorIndex(0);
    }

    @Override
    protected UserCollectPresenter createPresenter() throws RuntimeException {
        return (UserCollectPresenter) new UserCollectPresenter(this).bulider(this);
    }

    @BindView(R.id.activity_user_collect_tv_goods)
    TextView activityUserCollectTvGoods;
    @BindView(R.id.activity_user_collect_view_goods)
    ImageView activityUserCollectViewGoods;
    @BindView(R.id.activity_user_collect_tv_shop)
    TextView activityUserCollectTvShop;
    @BindView(R.id.activity_user_collect_view_shop)
    ImageView activityUserCollectViewShop;
    @BindView(R.id.activity_user_collect_vp)
    ViewPager activityUserCollectVp;
}
