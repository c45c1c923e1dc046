/*
 * Shows one supplier's page: a header with the supplier's details, a category list on the left and
 * a paged goods list on the right. A presenter does all loading and reports back through the show
 * methods here. initData reads the supplier id from the launch intent, sets up both lists and the
 * tabs, then asks for the supplier info. When that info arrives it fills the header and, on the
 * first load only, requests the categories using the supplier's city id. A category tap loads that
 * category's goods, and refresh and load-more are passed on to the presenter.
 */
package com.lanlatix.app.activity.supplierdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CustomTabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.shopcartlist.ShopCartListActivity;
import com.lanlatix.app.adapter.SupplierGoodsClassifyAdapter;
import com.lanlatix.app.adapter.SupplierGoodsListAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCategoryBean;
import com.lanlatix.app.model.SupplierModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.lanlatix.app.widget.HDCheckedTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * Acts as the presenter's view and as the listener for category taps, taps on controls inside
 * goods rows, and the refresh layout's pull-to-refresh and load-more.
 */
public class SupplierDetailActivity extends BaseActivity<SupplierDetailPresenter> implements SupplierDetailConstract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadmoreListener {
    @BindView(R.id.activity_supplier_details_img_portrait)
    RoundImageView activitySupplierDetailsImgPortrait;
    @BindView(R.id.activity_supplier_details_tv_nickname)
    TextView activitySupplierDetailsTvNickname;
    @BindView(R.id.activity_supplier_details_btn_add_favorite)
    FrameLayout activitySupplierDetailsBtnAddFavorite;
    @BindView(R.id.activity_supplier_details_rel_back)
    RelativeLayout activitySupplierDetailsRelBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.activity_supplier_details_tabLayout)
    CustomTabLayout activitySupplierDetailsTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.activity_supplier_details_rx_left)
    RecyclerView activitySupplierDetailsRxLeft;
    @BindView(R.id.activity_supplier_details_rx_right)
    RecyclerView activitySupplierDetailsRxRight;
    @BindView(R.id.activity_supplier_details_smart)
    SmartRefreshLayout activitySupplierDetailsSmart;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.activity_supplier_details_tv_opentime)
    TextView activitySupplierDetailsTvOpentime;
    @BindView(R.id.activity_supplier_details_tv_address)
    TextView activitySupplierDetailsTvAddress;
    @BindView(R.id.activity_supplier_details_tv_checked)
    HDCheckedTextView activitySupplierDetailsTvChecked;
    @BindView(R.id.activity_supplier_details_img_shop_car_num)
    TextView activitySupplierDetailsImgShopCarNum;
    @BindView(R.id.activity_supplier_details_tv_go_shop)
    TextView activitySupplierDetailsTvGoShop;
    @BindView(R.id.activity_supplier_details_btn_submit_order)
    Button activitySupplierDetailsBtnSubmitOrder;
    /**
     * Read from the launch intent in initData and passed to every presenter request; null if the
     * intent had no "supplier_id" extra.
     */
    private String supplierId;
    private SupplierGoodsClassifyAdapter supplierGoodsClassifyAdapter;
    private SupplierGoodsListAdapter supplierGoodsListAdapter;
    /**
     * Null until the first showSupplierInfoModel; the favorite click and showCollectModel
     * dereference it, so both expect supplier info to have loaded already.
     */
    private SupplierModel shopInfoBean;
    @BindView(R.id.activity_supplier_details_tv_introduction)
    TextView activitySupplierDetailsTvIntroduction;
    @BindView(R.id.activity_supplier_details_img_shop_car)
    ImageView activitySupplierDetailsImgShopCar;
    /**
     * 是否在加载供应商信息后获取商品分类
     */
    private boolean isAddCart = true;

    /**
     * 跳转页面
     *
     * @param mContext
     */
    public static void startActivity(Context mContext, Class<SupplierDetailActivity> mActivity, String shopId) {
        // The "supplier_id" key must match the one initData reads; mActivity is the class the
        // Intent targets, so callers pass SupplierDetailActivity.class.
        Intent intent = new Intent(mContext, mActivity);
        intent.putExtra("supplier_id", shopId);
        mContext.startActivity(intent);
    }

    @Override
    protected SupplierDetailPresenter createPresenter() throws RuntimeException {
        // The presenter is given this activity as its view; the result of bulider is cast back to
        // the concrete presenter type.
        return (SupplierDetailPresenter) new SupplierDetailPresenter(this).bulider(this);
    }

    @Override
    public void setPresenter(SupplierDetailConstract.Presenter presenter) {
        // checkNotNull rejects a null presenter here rather than at the first later use of
        // mPresenter.
        mPresenter = (SupplierDetailPresenter) checkNotNull(presenter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        immersionBar.transparentStatusBar().statusBarDarkFont(false).init();
        // The presenter is subscribed before any request below is issued.
        mPresenter.onSubscibe();
        supplierId = getIntent().getStringExtra("supplier_id");
        supplierGoodsClassifyAdapter = new SupplierGoodsClassifyAdapter();
        activitySupplierDetailsRxLeft.setLayoutManager(new LinearLayoutManager(this));
        activitySupplierDetailsRxLeft.setAdapter(supplierGoodsClassifyAdapter);
        supplierGoodsListAdapter = new SupplierGoodsListAdapter(this);
        activitySupplierDetailsRxRight.setLayoutManager(new LinearLayoutManager(this));
        // addListener dereferences both adapters, so it relies on them having been created here
        // first.
        activitySupplierDetailsRxRight.setAdapter(supplierGoodsListAdapter);
        mPresenter.setTabLayoutData(activitySupplierDetailsTabLayout);
        // The first supplier info request; its reply continues in showSupplierInfoModel, which
        // then requests the categories.
        mPresenter.getSupplierInfo(supplierId);
    }

    @Override
    protected void addListener() throws RuntimeException {
        supplierGoodsClassifyAdapter.setOnItemClickListener(this);
        supplierGoodsListAdapter.setOnItemChildClickListener(this);
        activitySupplierDetailsSmart.setOnRefreshLoadmoreListener(this);
        // All four click targets go through onClickDoubleListener, which tells them apart by view
        // id.
        activitySupplierDetailsBtnAddFavorite.setOnClickListener(this::onClickDoubleListener);
        // The submit-order button opens the cart, as the cart icon does; the order is placed from
        // there.
        activitySupplierDetailsBtnSubmitOrder.setOnClickListener(this::onClickDoubleListener);
        activitySupplierDetailsRelBack.setOnClickListener(this::onClickDoubleListener);
        activitySupplierDetailsImgShopCar.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_supplier_details_rel_back:
                // 关闭页面
                finish();
                break;
            case R.id.activity_supplier_details_btn_add_favorite:
                // 收藏供应商
                if (!AccountHelper.shouldLogin(this)) {
                    mPresenter.addCollectSupplier(supplierId, shopInfoBean.getFavor_status());
                }
                break;
            case R.id.activity_supplier_details_btn_submit_order:
            // Both the submit-order button and the cart icon fall through to the same branch,
            // which opens the cart list after the same login check.
            case R.id.activity_supplier_details_img_shop_car:
                if (!AccountHelper.shouldLogin(SupplierDetailActivity.this)) {
                    ShopCartListActivity.startActivity(SupplierDetailActivity.this, ShopCartListActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_supplier_details;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // Returning null means no title bar is built from a TitleBuilder; the layout supplies its
        // own back control, handled in onClickDoubleListener.
        return null;
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void showErrorMessage(String message) {
        // Both spinners are stopped because the error can follow either a refresh or a load-more
        // request.
        activitySupplierDetailsSmart.finishRefresh();
        activitySupplierDetailsSmart.finishLoadmore();
        ToastUtils.showShort(message);
    }

    @Override
    public void showSupplierInfoModel(SupplierModel shopInfoBean) {
        // Kept so later favorite toggles and showCollectModel can reuse and update it.
        this.shopInfoBean = shopInfoBean;
        // 设置供应商信息
        mPresenter.settingSupplierInfo(shopInfoBean, activitySupplierDetailsImgPortrait,
                activitySupplierDetailsTvNickname, activitySupplierDetailsTvOpentime,
                activitySupplierDetailsTvAddress, activitySupplierDetailsTvChecked,
                activitySupplierDetailsImgShopCarNum, activitySupplierDetailsTvGoShop,
                activitySupplierDetailsTvIntroduction);
        // isAddCart is true only until showAddCart or showSubmitOrder clears it, so reloading
        // supplier info after a cart change redraws the header without refetching categories. The
        // city id is converted to a string and sent as the area id.
        if (isAddCart)
            mPresenter.getSupplierGoodsTypeCategory(supplierId, String.valueOf(shopInfoBean.getCity_id()));
    }

    @Override
    public void showSupplierGoodsTypeCategoryList(List<GoodsCategoryBean> goodsCategoryBeans) {
        // Replaces the whole category list with the new data.
        supplierGoodsClassifyAdapter.setNewData(goodsCategoryBeans);
    }


    @Override
    public void showSupplierGoodsList(PageBean<GoodsBean> pageBeans) {
        activitySupplierDetailsSmart.finishRefresh();
        // resetNoMoreData re-enables load-more after a refresh, even if an earlier load-more had
        // reached the end.
        activitySupplierDetailsSmart.resetNoMoreData();
        supplierGoodsListAdapter.setNewData(pageBeans.getData());
    }

    @Override
    public void showSupplierMoreGoodsList(PageBean<GoodsBean> pageBeans) {
        // A page with data is appended and load-more stays enabled. An empty page instead marks
        // the list as finished, so no further load-more is triggered until a refresh resets it.
        if (!ArrayUtils.isEmpty(pageBeans.getData())) {
            activitySupplierDetailsSmart.finishLoadmore();
            supplierGoodsListAdapter.addData(pageBeans.getData());
        } else {
            activitySupplierDetailsSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showCollectModel(int favorStatus) {
        // Only the stored favor status changes; the whole header is then redrawn from the same
        // supplier object so it shows the new status.
        shopInfoBean.setFavor_status(favorStatus);
        mPresenter.settingSupplierInfo(shopInfoBean, activitySupplierDetailsImgPortrait,
                activitySupplierDetailsTvNickname, activitySupplierDetailsTvOpentime,
                activitySupplierDetailsTvAddress, activitySupplierDetailsTvChecked,
                activitySupplierDetailsImgShopCarNum, activitySupplierDetailsTvGoShop,
                activitySupplierDetailsTvIntroduction);
    }


    @Override
    public void showAddCart() {
        // No code sets isAddCart back to true, so every later supplier reload skips the category
        // request.
        isAddCart = false;
        mPresenter.getSupplierInfo(supplierId);
        ToastUtils.showShort("添加成功");
    }

    @Override
    public void showSubmitOrder() {
        // Same reload as after adding to the cart, but without the toast.
        isAddCart = false;
        mPresenter.getSupplierInfo(supplierId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 改变选中
        GoodsCategoryBean bean = (GoodsCategoryBean) adapter.getItem(position);
        // The tapped category is marked selected by id, then its goods are requested, replacing
        // the current list through showSupplierGoodsList.
        supplierGoodsClassifyAdapter.setSelected(bean.getId());
        // 获取商品列表
        mPresenter.getSupplierGoodsList(bean.getId(), supplierId, 1, 10, 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 商品操作
        mPresenter.onItemChildClick(adapter, view, position);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Only the supplier id is passed here, so any category or page position for load-more and
        // refresh must be tracked by the presenter itself.
        mPresenter.onLoadMore(supplierId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.onRefresh(supplierId);
    }
}
