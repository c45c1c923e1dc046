/*
 * Search entry screen with two tabs, goods and shop. Each tab is backed by a fragment in the same
 * container, and switching shows one fragment and hides the other. The goods tab's selected state
 * is the only record of the active tab: selectedIndex sets it, and the search button reads it.
 * Depending on that state, the trimmed keyword opens either the goods search or the supplier
 * search.
 */
package com.lanlatix.app.activity.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodssearch.GoodsSearchActivity;
import com.lanlatix.app.activity.suppliersearch.SupplierSearchActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.fragment.goodsearch.GoodsSearchFragment;
import com.lanlatix.app.fragment.shopsearch.ShopSearchFragment;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * Search entry: the goods tab and the shop tab each show their history and hot words; the keyword
 * searches goods or shops after the chosen tab.
 */
public class SearchActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.activity_search_edt)
    EditText activitySearchEdt;
    @BindView(R.id.activity_search_tv_search)
    TextView activitySearchTvSearch;
    @BindView(R.id.activity_search_tv_goods)
    TextView activitySearchTvGoods;
    @BindView(R.id.activity_search_tv_shop)
    TextView activitySearchTvShop;

    /**
     * Both fragments stay added for the life of the screen; only their visibility changes.
     */
    private GoodsSearchFragment goodsSearchFragment;
    private ShopSearchFragment shopSearchFragment;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("搜索")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected BasePresenter createPresenter() throws RuntimeException {
        // Nothing is requested here; the two fragments have their own presenters.
        return null;
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // After the activity is recreated, the fragment manager has already restored fragments
        // under these tags. They are looked up first and created only when absent, which keeps one
        // of each in the container.
        goodsSearchFragment = (GoodsSearchFragment) getSupportFragmentManager().findFragmentByTag("goods");
        shopSearchFragment = (ShopSearchFragment) getSupportFragmentManager().findFragmentByTag("shop");
        if (goodsSearchFragment == null) {
            goodsSearchFragment = new GoodsSearchFragment();
            // commitNow adds the fragment at once, so the show and hide in selectedIndex find it
            // already attached.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_search_frame, goodsSearchFragment, "goods")
                    .commitNow();
        }
        if (shopSearchFragment == null) {
            shopSearchFragment = new ShopSearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_search_frame, shopSearchFragment, "shop")
                    .commitNow();
        }
        selectedIndex(0);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activitySearchTvGoods.setOnClickListener(this::onClickDoubleListener);
        activitySearchTvShop.setOnClickListener(this::onClickDoubleListener);
        activitySearchTvSearch.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_search_tv_goods:
                selectedIndex(0);
                break;
            case R.id.activity_search_tv_shop:
                selectedIndex(1);
                break;
            case R.id.activity_search_tv_search:
                String keyword = activitySearchEdt.getText().toString().trim();
                // An empty or whitespace-only keyword only shows a prompt and opens nothing.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索内容");
                } else if (activitySearchTvGoods.isSelected()) {
                    GoodsSearchActivity.startActivity(this, GoodsSearchActivity.class, keyword);
                } else {
                    SupplierSearchActivity.startActivity(this, SupplierSearchActivity.class, keyword);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    /**
     * 0 shows the goods tab, 1 the shop tab.
     */
    private void selectedIndex(int index) {
        // Index 0 selects the goods tab and 1 the shop tab, with the hint and visible fragment
        // following, so the search button's check matches what is shown.
        activitySearchTvGoods.setSelected(index == 0);
        activitySearchTvShop.setSelected(index == 1);
        activitySearchEdt.setHint(index == 0 ? "搜索商品" : "搜索店铺");
        Fragment show = index == 0 ? goodsSearchFragment : shopSearchFragment;
        Fragment hide = index == 0 ? shopSearchFragment : goodsSearchFragment;
        // Showing and hiding in one immediate transaction switches the fragment before this method
        // returns.
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commitNow();
    }
}
