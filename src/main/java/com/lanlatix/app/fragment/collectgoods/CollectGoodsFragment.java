/*
 * Shows the user's collected goods in a pull-to-refresh list backed by CollectGoodsPresenter. The
 * fragment builds the adapter, asks for page 1 on start, and turns refresh, load-more and
 * row-button taps into presenter calls. The presenter answers through showCollectList,
 * showCollectMoreList, showAddShoppingCart or showErrorMessage, which stop the matching indicator
 * and update the adapter.
 */
package com.lanlatix.app.fragment.collectgoods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.ui.mine.adapter.MyCollectGoodsAdapter;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class CollectGoodsFragment extends BaseFragment<CollectGoodsPresenter> implements CollectGoodsConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener  {


    @BindView(R.id.fragment_collect_goods_rv)
    RecyclerView fragmentCollectGoodsRv;
    @BindView(R.id.fragment_collect_goods_smart)
    SmartRefreshLayout fragmentCollectGoodsSmart;
    /**
     * Created in initData; setListener dereferences it, so initData must run before setListener.
     */
    private MyCollectGoodsAdapter myCollectGoodsAdapter;

    @Override
    protected CollectGoodsPresenter createPresenter() {
        // Builds the presenter with this fragment as its view and binds it to the host activity
        // through bulider; the cast narrows what bulider returns back to the presenter type.
        return (CollectGoodsPresenter) new CollectGoodsPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        myCollectGoodsAdapter=new MyCollectGoodsAdapter();
        fragmentCollectGoodsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentCollectGoodsRv.setAdapter(myCollectGoodsAdapter);
        // Requests page 1 as a full replace (refresh type 1); the presenter's own counter also
        // starts at 1, so the first load-more asks for page 2.
        mPresenter.getCollectGoods(1,1);
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentCollectGoodsSmart.setOnRefreshLoadmoreListener(this);
        myCollectGoodsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onClickDoubleListener(android.view.View v) throws RuntimeException {

    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected TitleBuilder initBuilerTitle(android.view.View parentView) throws RuntimeException {

        return null;
    }

    @Override
    public void setPresenter(CollectGoodsConstract.Presenter presenter) {
        mPresenter = (CollectGoodsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        // Like the shop list, this finishes the refresh and load-more animation, so a failed
        // request does not leave the indicator running.
        fragmentCollectGoodsSmart.finishRefresh();
        fragmentCollectGoodsSmart.finishLoadmore();
        ToastUtils.showShort(message);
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
    public void showCollectList(PageBean<MyCollectBean.DataBean> cate) {
        fragmentCollectGoodsSmart.finishRefresh();
        // Clears a no-more-data state left by an earlier load-more, so pulling up after a refresh
        // fetches again.
        fragmentCollectGoodsSmart.resetNoMoreData();
        // Replaces every row, so a refresh after deleting a favourite drops the removed item.
        myCollectGoodsAdapter.setNewData(cate.getData());
    }

    @Override
    public void showCollectMoreList(PageBean<MyCollectBean.DataBean> cate) {
        // A non-empty page is appended and the footer is reset for another pull; an empty page
        // marks the end. Example: pages 1 and 2 hold items and page 3 comes back empty, so the
        // footer stays in no-more-data until the next refresh.
        if (!ArrayUtils.isEmpty(cate.getData())) {
            fragmentCollectGoodsSmart.finishLoadmore();
            myCollectGoodsAdapter.addData(cate.getData());
        } else {
            fragmentCollectGoodsSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showAddShoppingCart() {
        ToastUtils.showShort("添加成功！");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        // The RecyclerView is passed along because the presenter needs it to find the tapped row's
        // swipe layout.
        mPresenter.onItemChildClick(adapter,view,position,fragmentCollectGoodsRv);
    }
}
