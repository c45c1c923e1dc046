/*
 * Hosts a two-page ViewPager, goods classification then shops, with two tab buttons and a location
 * button kept in step with it. Tab taps and page swipes both go through selectedIndex.
 * selectedIndex sets which tab is selected, moves the pager, and shows the location button only on
 * the first page. initData first subscribes the presenter to location results, then shows the
 * stored city_name. switchCity rereads that preference whenever the presenter receives an event.
 * Tapping the location label opens the city picker activity.
 */
package com.lanlatix.app.fragment.classify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.location.CityLocationActivity;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.fragment.goodsclassify.GoodsClassifyFragment;
import com.lanlatix.app.fragment.shop.ShopFragment;
import com.lanlatix.app.utils.PreferenceManager;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements ClassifyConstract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.btn_equipment)
    TextView btnEquipment;
    @BindView(R.id.btn_shop)
    TextView btnShop;
    @BindView(R.id.btn_location)
    TextView btnLocation;
    @BindView(R.id.fragment_frame)
    FrameLayout fragmentFrame;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Only 0 and 1 are handled, matching the two pages added in initData; any other index changes
     * nothing.
     */
    private void selectedIndex(int index) {
        switch (index) {
            case 0:
                btnEquipment.setSelected(true);
                btnShop.setSelected(false);
                viewPager.setCurrentItem(0);
                btnLocation.setVisibility(android.view.View.VISIBLE);
                break;
            case 1: {
                btnEquipment.setSelected(false);
                btnShop.setSelected(true);
                viewPager.setCurrentItem(1);
                btnLocation.setVisibility(android.view.View.GONE);
            }
            break;

        }
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Subscribes before the label is filled, so a location event from then on calls
        // switchCity.
        mPresenter.onSubscibe();
        // Sets the tab and location-button state before the pager has an adapter or pages.
        selectedIndex(0);
        GoodsClassifyFragment goodsClassifyFragment = new GoodsClassifyFragment();
        ShopFragment shopFragment = new ShopFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(goodsClassifyFragment);
        fragments.add(shopFragment);
        // List order defines page indices: 0 is GoodsClassifyFragment and 1 is ShopFragment, the
        // same indices selectedIndex switches on.
        viewPager.setAdapter(new BasePageAdapter(getChildFragmentManager(), fragments, getActivity()));
        String city_name = PreferenceManager.getPreference("city_name");
        btnLocation.setText(city_name);
    }

    @Override
    protected TitleBuilder initBuilerTitle(android.view.View TitleView) throws RuntimeException {
        // No title builder is returned for this screen.
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void onClickDoubleListener(android.view.View view) throws RuntimeException {
        switch (view.getId()) {
            case R.id.btn_equipment:
                selectedIndex(0);
                return;
            case R.id.btn_shop:
                selectedIndex(1);
                return;
            case R.id.btn_location:
                CityLocationActivity.startActivity(getActivity(), CityLocationActivity.class);
                return;
        }
    }

    @Override
    protected void setListener() throws RuntimeException {
        btnEquipment.setOnClickListener(this::onClickDoubleListener);
        btnShop.setOnClickListener(this::onClickDoubleListener);
        btnLocation.setOnClickListener(this::onClickDoubleListener);
        // Makes swipes update the tabs and location button through onPageSelected, just as tab
        // taps do.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void setPresenter(ClassifyConstract.Presenter presenter) {
        // The cast means only a ClassifyPresenter is accepted; any other Presenter implementation
        // throws ClassCastException.
        mPresenter = checkNotNull((ClassifyPresenter) presenter);

    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void switchCity() {
        // Reads the city from preferences, not from the event. The label therefore shows whatever
        // city_name is stored when the event arrives.
        btnLocation.setText(PreferenceManager.getPreference("city_name"));
    }


    @Override
    public void onPageSelected(int position) {
        selectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
