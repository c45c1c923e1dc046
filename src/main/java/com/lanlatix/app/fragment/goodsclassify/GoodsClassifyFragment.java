/*
 * Shows product categories and a two-column grid of goods, with pull-to-refresh, paging and a
 * per-item add-to-cart action. The fragment keeps no page counter: refresh and load-more only
 * delegate to the presenter. Results come back through showGoodsList, which replaces the grid, and
 * showGoodsListLoadMore, which appends to it. initData fetches categories, and showCategory hands
 * the list back to the presenter together with recyclerType so the presenter can fill it. A city
 * change reloads the categories and the first page of goods for the stored city_id.
 */
package com.lanlatix.app.fragment.goodsclassify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.adapter.GoodsAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.PreferenceManager;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 商品分类
 */
public class GoodsClassifyFragment extends BaseFragment<GoodsClassifyPresenter>
        implements OnRefreshLoadmoreListener, GoodsClassifyConstract.View
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.swipeRefreshView)
    RecyclerView swipeRefreshView;
    @BindView(R.id.fragment_smart)
    SmartRefreshLayout fragmentSmart;
    private GoodsAdapter goodsAdapter;
    /**
     * Shown in place of the refresh layout when a first page comes back empty.
     */
    @BindView(R.id.activity_empty_frame)
    FrameLayout activityEmptyFrame;

    @Override
    protected TitleBuilder initBuilerTitle(View root) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_goods_classify;
    }

    @Override
    protected GoodsClassifyPresenter createPresenter() {
        return (GoodsClassifyPresenter) new GoodsClassifyPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        goodsAdapter = new GoodsAdapter();
        swipeRefreshView.setAdapter(goodsAdapter);
        // Two columns, so items are laid out in rows of two.
        swipeRefreshView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mPresenter.getCategories();
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentSmart.setOnRefreshLoadmoreListener(this);
        goodsAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.onRefresh();
    }

    @Override
    public void setPresenter(GoodsClassifyConstract.Presenter presenter) {
        mPresenter = (GoodsClassifyPresenter) checkNotNull(presenter);
    }

    /**
     * Both animations are finished because the fragment cannot tell whether a refresh or a
     * load-more failed. No paging state is rolled back here.
     */
    @Override
    public void showErrorMessage(String msg) {
        if (fragmentSmart != null) {
            fragmentSmart.finishRefresh();
            fragmentSmart.finishLoadmore();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void showCategory(List<CategoryBean> list) {
        // The presenter fills recyclerType itself, using the activity as context.
        mPresenter.settingCategory(list, recyclerType, getActivity());
    }

    @Override
    public void showGoodsList(PageBean<GoodsBean> goodsBeanPageBean) {
        // A non-empty page makes the refresh layout visible again after an earlier empty result.
        // resetNoMoreData lets paging resume.
        if (!ArrayUtils.isEmpty(goodsBeanPageBean.getData())) {
            activityEmptyFrame.setVisibility(View.GONE);
            if (fragmentSmart != null) {
                fragmentSmart.setVisibility(View.VISIBLE);
                fragmentSmart.finishRefresh();
                fragmentSmart.resetNoMoreData();
            }
            goodsAdapter.setNewData(goodsBeanPageBean.getData());
        } else {
            // An empty first page swaps the grid for the empty-state frame.
            activityEmptyFrame.setVisibility(View.VISIBLE);
            if (fragmentSmart != null) {
                fragmentSmart.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showGoodsListLoadMore(PageBean<GoodsBean> goodsBeanPageBean) {
        // An empty further page switches the footer to no-more-data until the next refresh calls
        // resetNoMoreData.
        if (!ArrayUtils.isEmpty(goodsBeanPageBean.getData())) {
            if (fragmentSmart != null) {
                fragmentSmart.finishLoadmore();
            }
            goodsAdapter.addData(goodsBeanPageBean.getData());

        } else {
            if (fragmentSmart != null) {
                fragmentSmart.finishLoadmoreWithNoMoreData();
            }

        }

    }

    @Override
    public void showAddShoppingCart() {
        // Posts the string event "delete_shop_cart" on RxBus for any subscribers, then confirms
        // the addition with a toast.
        RxBus.get().post("delete_shop_cart");
        ToastUtils.showShort("添加成功");
    }

    @Override
    public void showSwitchCity() {
        mPresenter.getCategories();
        // Requests page 1 with 10 items and an empty keyword. The city_id preference goes in the
        // cid position and 1 is passed as rankType.
        mPresenter.goodsList(PreferenceManager.getPreference("city_id"), "", 1, 10, 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsDetailsActivity.startActivity(getContext(), GoodsDetailsActivity.class, goodsAdapter.getItem(position).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stops here when AccountHelper.shouldLogin returns true, so no cart request is sent in
        // that case.
        if (AccountHelper.shouldLogin(getContext())) {
            return;
        }
        // Any child view click adds the item, since the view id is not checked. The quantity is
        // "1" and the spec id and description are empty.
        mPresenter.addshoppingCart(goodsAdapter.getData().get(position).getId(),"1","","");
    }
}
